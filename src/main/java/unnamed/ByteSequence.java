/*
 * Base of byte sequences; flat subclasses keep these defaults, while ropes override depth and
 * balance.
 */
package unnamed;

public abstract class ByteSequence {
   public abstract int size();

   // The depth of the sequence's tree: a flat sequence has depth 0 and is balanced.
   public int depth() {
      return 0;
   }

   public boolean isBalanced() {
      return true;
   }
}
