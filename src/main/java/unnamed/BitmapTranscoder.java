/*
 * Contract that turns one bitmap resource handle into another, given transform options.
 */
package unnamed;

public interface BitmapTranscoder {
   ResourceHandle transformBitmap(ResourceHandle resource, TransformOptions options);
}
