/*
 * Creates a picture transcoder with the given resizing setting, whatever the format.
 */
package unnamed;

public class TranscoderFactory {
   public PictureTranscoder createImageTranscoder(PictureFormat format, boolean resizingEnabled) {
      return new PictureTranscoder(resizingEnabled);
   }
}
