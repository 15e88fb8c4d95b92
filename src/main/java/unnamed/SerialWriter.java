/*
 * Writes a payload into the output's parcel with Parcel.writeValue.
 */
package unnamed;

public class SerialWriter {
   public static void writeEntry(SerialWriter writer, SerialOutput output, Object payload) {
      output.parcel.writeValue(payload);
   }
}
