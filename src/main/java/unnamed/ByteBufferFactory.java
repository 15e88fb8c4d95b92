/*
 * Mutable holder exposing a ChunkPool, which callers set before use.
 */
package unnamed;

public class ByteBufferFactory {
   public ChunkPool pool;
}
