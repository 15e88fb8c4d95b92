/*
 * Recycles byte arrays: take reuses the first free chunk at least the requested size, else
 * allocates exactly that size; release returns chunks for reuse.
 */
package unnamed;

import java.util.ArrayList;

public class ChunkPool {
   public final int[] bucketSizes;
   private final ArrayList<byte[]> free = new ArrayList<>();

   public ChunkPool(int... bucketSizes) {
      this.bucketSizes = bucketSizes;
   }

   public byte[] take(int size) {
      for(byte[] chunk : this.free) {
         if (chunk.length >= size) {
            // Returning right after removing keeps the for-each from continuing over a modified
            // list.
            this.free.remove(chunk);
            return chunk;
         }
      }

      return new byte[size];
   }

   public void release(byte[] chunk) {
      this.free.add(chunk);
   }
}
