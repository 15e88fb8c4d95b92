/*
 * Exposes a mutable buffer factory field for callers to configure before use.
 */
package unnamed;

public class ResizeAndRotateProducer {
   public ByteBufferFactory bufferFactory;
}
