/*
 * Decodes an encoded picture, scales it down to fit the requested box when resizing is enabled,
 * rotates it, and writes the result as JPEG at quality 85 to the output stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;

import java.io.OutputStream;

public class PictureTranscoder {
   private final boolean resizingEnabled;

   public PictureTranscoder(boolean resizingEnabled) {
      this.resizingEnabled = resizingEnabled;
   }

   public TranscodeResult transcode(EncodedPicture picture, OutputStream output, RotationSettings rotation, ResizeSettings resize, ColorSpace hint) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredColorSpace = hint;
      Bitmap bitmap = picture.decode(options);
      if (bitmap == null) {
         // Undecodable input yields status 2 with no format, and nothing is written.
         return new TranscodeResult(2, null);
      }

      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scale = 1.0F;
      if (this.resizingEnabled && resize != null) {
         // The scale never exceeds 1, so pictures are never enlarged: 400x200 into a 100x100 box
         // gives min(0.25, 0.5) = 0.25, which is 100x50.
         scale = Math.min(scale, Math.min((float)resize.width / width, (float)resize.height / height));
      }

      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      matrix.postRotate(rotation.degrees);
      Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true).compress(Bitmap.CompressFormat.JPEG, 85, output);
      return new TranscodeResult(scale < 1.0F ? 0 : 1, PictureFormat.JPEG);
   }

   public String getIdentifier() {
      return "PictureTranscoder";
   }
}
