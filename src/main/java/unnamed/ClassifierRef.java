/*
 * Marker interface for the classifier references that member scope lookups return.
 */
package unnamed;

public interface ClassifierRef {
}
