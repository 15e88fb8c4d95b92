/*
 * Byte output stream whose backing array comes from a ChunkPool and goes back to it on close.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class PooledOutputStream extends ByteArrayOutputStream {
   private final ChunkPool pool;

   public PooledOutputStream(ChunkPool pool, int initialSize) {
      // super(0) avoids allocating an array that the pooled chunk replaces at once.
      super(0);
      this.pool = pool;
      this.buf = pool.take(initialSize);
   }

   // A copy of what was written, which gives its chunk back when closed.
   public PooledOutputStream toBuffer() {
      PooledOutputStream copy = new PooledOutputStream(this.pool, this.count);
      copy.write(this.buf, 0, this.count);
      return copy;
   }

   @Override
   public void close() {
      this.pool.release(this.buf);
   }
}
