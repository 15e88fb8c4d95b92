/*
 * Empty options type with no settings, passed to bitmap transforms.
 */
package unnamed;

public class TransformOptions {
}
