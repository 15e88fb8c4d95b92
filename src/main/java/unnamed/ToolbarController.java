/*
 * Forwards menu item clicks to an optional listener; when no listener is set, the item counts as
 * unhandled.
 */
package unnamed;

import android.view.MenuItem;

public class ToolbarController {
   public MenuItem.OnMenuItemClickListener clickListener;

   public static boolean handleMenuItem(ToolbarController controller, MenuItem item) {
      return controller.clickListener != null && controller.clickListener.onMenuItemClick(item);
   }
}
