/*
 * Immutable request pairing rotation settings with optional resize settings for one picture.
 */
package unnamed;

public class PictureRequest {
   public final RotationSettings rotationSettings;
   public final ResizeSettings resizeSettings;

   public PictureRequest(RotationSettings rotationSettings, ResizeSettings resizeSettings) {
      this.rotationSettings = rotationSettings;
      this.resizeSettings = resizeSettings;
   }
}
