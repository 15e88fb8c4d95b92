/*
 * Holds an optional menu listener, which stays null until a caller sets it.
 */
package unnamed;

public class MenuPresenterHost {
   public MenuItemListener menuListener;
}
