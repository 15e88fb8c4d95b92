/*
 * Empty class with no state or behavior, used only as a typed argument.
 */
package unnamed;

public class BitmapPoolRef {
}
