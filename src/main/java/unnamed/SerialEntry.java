/*
 * Serializable wrapper carrying one arbitrary payload object.
 */
package unnamed;

import java.io.Serializable;

public class SerialEntry implements Serializable {
   public final Object payload;

   public SerialEntry(Object payload) {
      this.payload = payload;
   }
}
