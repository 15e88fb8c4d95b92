/*
 * Marker interface for the menu listener that a presenter host keeps.
 */
package unnamed;

public interface MenuItemListener {
}
