/*
 * Returns the first element of a list, or null when the list is empty.
 */
package unnamed;

import java.util.List;

public class IterableHelpers {
   public static Object firstOrNull(List items) {
      return items.isEmpty() ? null : items.get(0);
   }
}
