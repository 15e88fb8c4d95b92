/*
 * Receives either a status with an encoded picture or a failure.
 */
package unnamed;

public interface PictureConsumer {
   void deliverResult(int status, EncodedPicture picture);

   void deliverFailure(Throwable error);
}
