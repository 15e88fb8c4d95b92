/*
 * Immutable wrapper holding a single Throwable as a failure value.
 */
package unnamed;

public class FailureResult {
   public final Throwable error;

   public FailureResult(Throwable error) {
      this.error = error;
   }
}
