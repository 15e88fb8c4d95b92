/*
 * Keeps encoded image bytes and decodes them on each call, turning BitmapFactory's null result for
 * undecodable data into an IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class BitmapSource {
   private final byte[] bytes;

   public BitmapSource(byte[] bytes) {
      this.bytes = bytes;
   }

   public Bitmap decodeBitmap() throws IOException {
      Bitmap bitmap = BitmapFactory.decodeByteArray(this.bytes, 0, this.bytes.length);
      if (bitmap == null) {
         throw new IOException("Not an image");
      }

      return bitmap;
   }
}
