/*
 * Tags where a classifier lookup originates; only the Java loader exists.
 */
package unnamed;

public enum LookupSource {
   FROM_JAVA_LOADER
}
