/*
 * Immutable single-value holder for an arbitrary object.
 */
package unnamed;

public class SimpleHolder {
   public final Object content;

   public SimpleHolder(Object content) {
      this.content = content;
   }
}
