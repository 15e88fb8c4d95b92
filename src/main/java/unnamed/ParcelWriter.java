/*
 * Contract that writes a serializable value to an untyped output target.
 */
package unnamed;

import java.io.Serializable;

public interface ParcelWriter {
   void writeParcel(Serializable serializable, Object output);
}
