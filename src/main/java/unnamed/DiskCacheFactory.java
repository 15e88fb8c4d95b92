/*
 * Contract for building a disk cache store on request.
 */
package unnamed;

public interface DiskCacheFactory {
   DiskCacheStore buildDiskCache();
}
