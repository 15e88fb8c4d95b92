/*
 * Menu listener bound to one toolbar controller at construction.
 */
package unnamed;

public class MenuListenerImpl implements MenuItemListener {
   public final ToolbarController target;

   public MenuListenerImpl(ToolbarController target) {
      this.target = target;
   }
}
