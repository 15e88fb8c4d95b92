/*
 * Wraps a non-null bitmap in a ResourceHandle and maps null to null.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapResources {
   public static ResourceHandle obtain(BitmapPoolRef pool, Bitmap bitmap) {
      return bitmap == null ? null : new ResourceHandle(bitmap);
   }
}
