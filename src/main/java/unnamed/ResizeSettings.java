/*
 * Width and height of the box a picture is fit inside when resized.
 */
package unnamed;

public class ResizeSettings {
   public final int width;
   public final int height;

   public ResizeSettings(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
