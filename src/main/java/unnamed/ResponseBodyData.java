/*
 * Response body as a filter over one input stream; byteStream exposes that raw stream directly.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

// Closing the body closes its stream.
public class ResponseBodyData extends FilterInputStream {
   public ResponseBodyData(InputStream stream) {
      super(stream);
   }

   public InputStream byteStream() {
      return this.in;
   }
}
