/*
 * Marker interface identifying a network call in callbacks.
 */
package unnamed;

public interface NetCall {
}
