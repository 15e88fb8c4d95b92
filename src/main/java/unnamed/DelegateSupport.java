/*
 * Lazy value: the first getValue runs the supplier once and caches its result for every later
 * read.
 */
package unnamed;

import java.util.function.Supplier;

public class DelegateSupport {
   private Supplier initializer;
   private Object value;

   public DelegateSupport(Supplier initializer) {
      this.initializer = initializer;
   }

   public static Object getValue(DelegateSupport delegate, Object property) {
      if (delegate.initializer != null) {
         delegate.value = delegate.initializer.get();
         // Nulling the initializer marks the value as computed, even when the supplier returned
         // null.
         delegate.initializer = null;
      }

      return delegate.value;
   }
}
