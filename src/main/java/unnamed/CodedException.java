/*
 * Checked exception carrying a numeric code alongside its message.
 */
package unnamed;

public class CodedException extends Exception {
   public final int code;

   public CodedException(String message, int code) {
      super(message);
      this.code = code;
   }
}
