/*
 * Marker interface for disk cache implementations such as FileDiskCache.
 */
package unnamed;

public interface DiskCacheStore {
}
