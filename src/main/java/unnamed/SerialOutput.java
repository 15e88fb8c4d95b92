/*
 * Wraps the Android Parcel that serialized values are written into.
 */
package unnamed;

import android.os.Parcel;

public class SerialOutput {
   public final Parcel parcel;

   public SerialOutput(Parcel parcel) {
      this.parcel = parcel;
   }
}
