/*
 * Configuration for one transcoding job, covering where results go, how transcoders are made,
 * whether resizing is on, the request and the producer; buildExtraMap summarizes a run for stage
 * listeners.
 */
package unnamed;

public class TranscodingConsumer {
   public PictureConsumer consumer;
   public TranscoderFactory transcoderFactory;
   public boolean resizingEnabled;
   public RequestContext context;
   public ResizeAndRotateProducer producer;

   public ExtraMap buildExtraMap(EncodedPicture picture, ResizeSettings resizeSettings, TranscodeResult result, String transcoderId) {
      ExtraMap extras = new ExtraMap();
      extras.put("Original size", picture.width + "x" + picture.height);
      // Null resize settings are reported as Unspecified; sizes render as width x height, for
      // example 400x200.
      extras.put("Requested size", resizeSettings == null ? "Unspecified" : resizeSettings.width + "x" + resizeSettings.height);
      extras.put("Transcoding result", String.valueOf(result.status));
      extras.put("Transcoder id", transcoderId);
      return extras;
   }
}
