/*
 * Disk cache store identified only by its directory.
 */
package unnamed;

import java.io.File;

public class FileDiskCache implements DiskCacheStore {
   public final File directory;

   public FileDiskCache(File directory) {
      this.directory = directory;
   }
}
