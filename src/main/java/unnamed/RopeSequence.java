/*
 * Concatenation node over two byte sequences that tracks total size and tree depth, so it can
 * judge balance against a Fibonacci length table.
 */
package unnamed;

public class RopeSequence extends ByteSequence {
   // 1, 1, 2, 3, 5, 8, ... while it fits in an int, then Integer.MAX_VALUE.
   public static final int[] minLengthByDepth = new int[47];
   public final ByteSequence left;
   public final ByteSequence right;
   public final int totalLength;
   private final int depth;

   static {
      minLengthByDepth[0] = minLengthByDepth[1] = 1;
      for(int depth = 2; depth < 46; ++depth) {
         minLengthByDepth[depth] = minLengthByDepth[depth - 1] + minLengthByDepth[depth - 2];
      }

      // Entry 46 would overflow an int, so it is capped to keep every depth lookup valid.
      minLengthByDepth[46] = Integer.MAX_VALUE;
   }

   public RopeSequence(ByteSequence left, ByteSequence right) {
      this.left = left;
      this.right = right;
      this.totalLength = left.size() + right.size();
      this.depth = Math.max(left.depth(), right.depth()) + 1;
   }

   @Override
   public int size() {
      return this.totalLength;
   }

   @Override
   public int depth() {
      return this.depth;
   }

   @Override
   public boolean isBalanced() {
      // Example: nine single-byte appends to a one-byte literal give depth 9 and length 10, but
      // minLengthByDepth[9] is 55, so the rope is not balanced.
      return this.totalLength >= minLengthByDepth[this.depth];
   }
}
