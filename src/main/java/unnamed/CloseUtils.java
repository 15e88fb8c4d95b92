/*
 * Closes a resource at the end of a block that may already be failing, so a close error never
 * replaces the original one.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
   // With a cause, a failure to close is added to it as suppressed instead of being thrown.
   public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
      if (closeable == null) {
         return;
      }

      // With no pending error, a close failure propagates directly.
      if (cause == null) {
         closeable.close();
         return;
      }

      try {
         closeable.close();
      } catch (Throwable thrown) {
         cause.addSuppressed(thrown);
      }
   }
}
