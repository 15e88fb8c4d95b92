/*
 * Observes a named processing stage: its start, then its success or failure with extra details.
 */
package unnamed;

public interface StageListener {
   void onStageStart(RequestContext context, String stage);

   void onStageSuccess(RequestContext context, String stage, ExtraMap extras);

   void onStageFailure(RequestContext context, String stage, Throwable error, ExtraMap extras);
}
