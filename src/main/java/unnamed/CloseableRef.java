/*
 * Owns one Closeable and closes it at most once; after close, get returns null and further closes
 * do nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class CloseableRef implements Closeable {
   private Closeable target;

   private CloseableRef(Closeable target) {
      this.target = target;
   }

   public static CloseableRef of(Closeable target) {
      return new CloseableRef(target);
   }

   public Closeable get() {
      return this.target;
   }

   @Override
   public void close() throws IOException {
      Closeable target = this.target;
      // The reference is cleared before closing, so even a close that throws leaves nothing to
      // close twice.
      this.target = null;
      if (target != null) {
         target.close();
      }
   }

   public static void closeSafely(CloseableRef ref) {
      try {
         // A null ref is skipped, and close errors are discarded here.
         CloseUtils.closeFinally(ref, null);
      } catch (IOException e) {
      }
   }
}
