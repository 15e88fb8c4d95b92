/*
 * Contract for processing one encoded picture together with an int status.
 */
package unnamed;

public interface EncodedImageJob {
   void runJob(EncodedPicture picture, int status);
}
