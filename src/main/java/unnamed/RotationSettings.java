/*
 * Rotation in degrees applied to a picture after any scaling.
 */
package unnamed;

public class RotationSettings {
   public final int degrees;

   public RotationSettings(int degrees) {
      this.degrees = degrees;
   }
}
