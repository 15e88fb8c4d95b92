/*
 * String-to-string map type used for stage listener extras.
 */
package unnamed;

import java.util.HashMap;

public class ExtraMap extends HashMap<String, String> {
}
