/*
 * Copies any collection into a new mutable ArrayList in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionConversions {
   public static List toList(Collection items) {
      return new ArrayList(items);
   }
}
