/*
 * Encoded image bytes owned through a CloseableRef, with format and dimensions filled in lazily by
 * a bounds-only decode before callers read them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class EncodedPicture {
   public final CloseableRef ref;
   public PictureFormat format;
   public int width;
   public int height;
   public ColorSpace outputHint;

   public EncodedPicture(CloseableRef ref) {
      this.ref = ref;
   }

   public Bitmap decode(BitmapFactory.Options options) {
      // Requires the ref to still hold a ByteArrayOutputStream; after close, get returns null.
      byte[] bytes = ((ByteArrayOutputStream)this.ref.get()).toByteArray();
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
   }

   public void parseMetadata() {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      this.decode(options);
      // Non-JPEG or undecodable input yields UNKNOWN, and a failed decode leaves the sizes at -1.
      this.format = "image/jpeg".equals(options.outMimeType) ? PictureFormat.JPEG : PictureFormat.UNKNOWN;
      this.width = options.outWidth;
      this.height = options.outHeight;
   }

   public void ensureParsed() {
      // A non-null format means parseMetadata has already run.
      if (this.format == null) {
         this.parseMetadata();
      }
   }

   public void close() throws IOException {
      this.ref.close();
   }
}
