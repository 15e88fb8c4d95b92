/*
 * Bundles the stage listener to notify with the picture request being processed.
 */
package unnamed;

public class RequestContext {
   public final StageListener listener;
   public final PictureRequest request;

   public RequestContext(StageListener listener, PictureRequest request) {
      this.listener = listener;
      this.request = request;
   }
}
