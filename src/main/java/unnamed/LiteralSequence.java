/*
 * Flat byte sequence backed by an array; its size is the array length.
 */
package unnamed;

public class LiteralSequence extends ByteSequence {
   public final byte[] bytes;

   public LiteralSequence(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public int size() {
      return this.bytes.length;
   }
}
