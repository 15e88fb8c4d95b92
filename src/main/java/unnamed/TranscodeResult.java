/*
 * Outcome of one transcode: a status code and the format written, which is null when nothing was
 * written.
 */
package unnamed;

public class TranscodeResult {
   // 0 when scaled, 1 when not, 2 when the picture could not be decoded.
   public final int status;
   public final PictureFormat outputFormat;

   public TranscodeResult(int status, PictureFormat outputFormat) {
      this.status = status;
      this.outputFormat = outputFormat;
   }
}
