/*
 * Robolectric tests, run with native graphics so that bitmaps really encode and decode, that drive
 * DelegatingHolder wrappers around the classes above and check their results. The test class
 * itself acts as the stage listener and the picture consumer, appending every callback to one
 * events list that runJob clears and returns. It also keeps the last delivered picture so that
 * tests can inspect its buffer afterwards. Because the tests share that list, each job run resets
 * it before starting.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;

import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener;
import com.facebook.react.runtime.ReactInstance;

import java.io.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HolderTest implements StageListener, PictureConsumer {
   /**
    * Ordered log of stage and consumer callbacks, which the asserted lists must match exactly.
    */
   private final List<String> events = new ArrayList<>();
   private EncodedPicture delivered;

   public void onStageStart(RequestContext context, String stage) {
      events.add(stage);
   }

   public void onStageSuccess(RequestContext context, String stage, ExtraMap extras) {
      // Records only the original size and the transcode status, for example success 400x200 0
      // when the picture shrank.
      events.add("success " + extras.get("Original size") + " " + extras.get("Transcoding result"));
   }

   public void onStageFailure(RequestContext context, String stage, Throwable error, ExtraMap extras) {
      // A null extras map is recorded as failure null, which the failure cases expect.
      events.add("failure " + extras);
   }

   public void deliverResult(int status, EncodedPicture picture) {
      this.delivered = picture;
      // A null picture records the bare status; otherwise the entry holds the status, format and
      // size, for example 17 JPEG 50x100.
      events.add(status + (picture == null ? "" : " " + picture.format + " " + picture.width + "x" + picture.height));
   }

   public void deliverFailure(Throwable error) {
      events.add(error.getMessage());
   }

   /**
    * Encodes a blank ARGB bitmap of the given size at quality 90 into memory.
    */
   private static ByteArrayOutputStream encode(int width, int height, Bitmap.CompressFormat format) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, bytes);
      return bytes;
   }

   private List<String> runJob(ByteArrayOutputStream bytes, boolean resizingEnabled, int status) {
      events.clear();
      TranscodingConsumer job = new TranscodingConsumer();
      job.consumer = this;
      job.transcoderFactory = new TranscoderFactory();
      job.resizingEnabled = resizingEnabled;
      // Every run asks for a 90-degree turn into a 100x100 box, with a producer whose pool is
      // built from a single 1024 bucket size.
      job.context = new RequestContext(this, new PictureRequest(new RotationSettings(90), new ResizeSettings(100, 100)));
      job.producer = new ResizeAndRotateProducer();
      job.producer.bufferFactory = new ByteBufferFactory();
      job.producer.bufferFactory.pool = new ChunkPool(1024);
      // Passing null bytes sends a null picture, which exercises the status-only path.
      EncodedPicture picture = bytes == null ? null : new EncodedPicture(CloseableRef.of(bytes));
      holder(job).runJob(picture, status);
      return events;
   }

   /**
    * Expects the holder to create the cache directory under the app cache dir, to reuse it on a
    * second build, and to return null once a plain file occupies that path.
    */
   @Test
   public void diskCache() throws IOException {
      Context context = RuntimeEnvironment.getApplication();
      DelegatingHolder holder = new DelegatingHolder(context);
      File directory = new File(context.getCacheDir(), "image_manager_disk_cache");
      assertEquals(directory, ((FileDiskCache)holder.buildDiskCache()).directory);
      assertTrue(directory.isDirectory());
      assertEquals(directory, ((FileDiskCache)holder.buildDiskCache()).directory);
      directory.delete();
      directory.createNewFile();
      assertNull(holder.buildDiskCache());
   }

   /**
    * A 30x20 PNG decodes back at its own size, while two junk bytes make the holder return null
    * instead of throwing.
    */
   @Test
   public void transformBitmap() {
      DelegatingHolder holder = holder(new BitmapPoolRef());
      Bitmap bitmap = (Bitmap)holder.transformBitmap(new ResourceHandle(new BitmapSource(encode(30, 20, Bitmap.CompressFormat.PNG).toByteArray())), null).get();
      assertEquals(List.of(30, 20), List.of(bitmap.getWidth(), bitmap.getHeight()));
      assertNull(holder.transformBitmap(new ResourceHandle(new BitmapSource(new byte[]{1, 2})), null));
   }

   @Test
   public void resizeAndRotate() {
      ByteArrayOutputStream jpeg = encode(400, 200, Bitmap.CompressFormat.JPEG);
      // With resizing on, 400x200 into a 100x100 box scales by min(100/400, 100/200) = 0.25 to
      // 100x50, and the 90-degree turn delivers 50x100; transcode status 0 marks the shrink.
      assertEquals(List.of("ResizeAndRotateProducer", "success 400x200 0", "17 JPEG 50x100"), runJob(jpeg, true, 1));
      // After delivery the picture's ref has been closed, so get returns null.
      assertNull(this.delivered.ref.get());
      // With resizing off the scale stays 1 and only rotation applies, so 400x200 comes out as
      // 200x400.
      assertEquals("1 JPEG 200x400", runJob(jpeg, false, 1).get(2));
      ByteArrayOutputStream junk = new ByteArrayOutputStream();
      // An empty stream cannot be decoded, so the stage fails with null extras and the consumer
      // receives the transcoding error message.
      assertEquals(List.of("ResizeAndRotateProducer", "failure null", "Error while transcoding the image"), runJob(junk, true, 1));
      // With input status 0, the same failure reaches the stage listener, but nothing reaches the
      // consumer.
      assertEquals(List.of("ResizeAndRotateProducer", "failure null"), runJob(junk, true, 0));
      // With no picture, status 5 goes straight to the consumer and no stage runs.
      assertEquals(List.of("5"), runJob(null, true, 5));
   }

   /**
    * Set only by Loaded's static initializer, so it shows whether loadClass ran class
    * initialization.
    */
   static boolean initialized;

   static class Loaded {
      static {
         initialized = true;
      }

      /**
       * Second-level nested class, used as a resolution target in declaredClasses.
       */
      static class Inner {
      }
   }

   /**
    * Wraps a value with the constructor's first argument fixed at 1, as most tests need.
    */
   private static DelegatingHolder holder(Object value) {
      return new DelegatingHolder(1, value);
   }

   @Test
   public void regionCodes() {
      assertEquals("US", RegionUtils.getCountryCode(Locale.US));
      // A language-only locale has no country, so the lookup gives null.
      assertNull(RegionUtils.getCountryCode(new Locale("en")));
      assertEquals("US", RegionUtils.getRegionFromSystem(Locale.US));
      // Once the system property is overridden, its value takes precedence over the locale's
      // country.
      ShadowSystemProperties.override("ro.miui.region", "IN");
      assertEquals("IN", RegionUtils.getRegionFromSystem(Locale.US));
   }

   @Test
   public void holderDefaults() {
      // Kind 14 is expected to hold an interval cache of 500 ms.
      assertEquals(500L, ((IntervalCache)new DelegatingHolder(14).value).intervalMillis);
      // The kind-27 value compares equal to List.of() because it is an empty list; ropeStack uses
      // that same kind as a Stack.
      assertEquals(Arrays.asList(null, List.of(), Set.of()), Arrays.asList(new DelegatingHolder(19).value, new DelegatingHolder(27).value, new DelegatingHolder(28).value));
      Map<String, Integer> map = (Map)new DelegatingHolder(0).value;
      map.put("a", 1);
      map.put("b", 2);
      map.get("a");
      // Reading a moved it behind b, so the kind-0 map is ordered by access rather than by
      // insertion.
      assertEquals("[b, a]", map.keySet().toString());
   }

   /**
    * The three-argument construction is expected to wrap an InputContentInfo holding the same URIs
    * and description, with type 4.
    */
   @Test
   public void contentInfo() {
      Uri content = Uri.parse("content://images/1");
      Uri link = Uri.parse("https://example.com/1");
      ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
      DelegatingHolder holder = new DelegatingHolder(content, description, link);
      InputContentInfo info = ((ContentInfoApi25)holder.value).info;
      assertEquals(List.of(4, content, link, description), List.of(holder.type, info.getContentUri(), info.getLinkUri(), info.getDescription()));
   }

   /**
    * Each listed character is replaced in place; an empty set changes nothing, so a-b_c ends as a
    * b c.
    */
   @Test
   public void replaceChars() {
      StringBuilder builder = new StringBuilder("a-b_c");
      DelegatingHolder.replaceChars(builder, new char[]{'-', '_'}, ' ');
      DelegatingHolder.replaceChars(builder, new char[0], '*');
      assertEquals("a b c", builder.toString());
   }

   /**
    * Each defined style maps to its ordinal, 0 to 3, in both enums.
    */
   @Test
   public void dateStyleCodes() {
      for(int ordinal = 0; ordinal < 4; ++ordinal) {
         assertEquals(ordinal, DelegatingHolder.toDateStyleCode(DateStyle.values()[ordinal]));
         assertEquals(ordinal, DelegatingHolder.toDateFormatStyleCode(DateFormatStyle.values()[ordinal]));
      }

      // UNDEFINED is rejected with a CodedException carrying code 5, and a null style throws
      // NullPointerException.
      CodedException error = assertThrows(CodedException.class, () -> DelegatingHolder.toDateFormatStyleCode(DateFormatStyle.UNDEFINED));
      assertEquals("Invalid DateStyle: UNDEFINED 5", error.getMessage() + " " + error.code);
      assertThrows(NullPointerException.class, () -> DelegatingHolder.toDateStyleCode(null));
   }

   @Test
   public void childBounds() {
      FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
      parent.setPadding(24, 0, 16, 0);
      View child = new View(parent.getContext());
      parent.addView(new View(parent.getContext()));
      parent.addView(child);
      ItemLayoutParams params = new ItemLayoutParams(100, 50);
      params.setMargins(5, 0, 7, 0);
      params.decorInsets.set(2, 0, 3, 0);
      child.setLayoutParams(params);
      child.layout(30, 0, 130, 50);
      LayoutManagerBase manager = new LayoutManagerBase(parent);
      manager.width = 1080;
      DelegatingHolder holder = holder(manager);
      // Start is the left padding 24, and end is 1080 - 16 = 1064; the child spans 30 to 130, so
      // 30 - 5 margin - 2 inset = 23 and 130 + 7 + 3 = 140.
      assertEquals(List.of(24, 1064, 23, 140), List.of(holder.getParentStart(), holder.getParentEnd(), holder.getLeftWithMargin(child), holder.getRightWithMargin(child)));
      // Index 1 is the second child added, after the plain view.
      assertSame(child, holder.getChildAt(1));
   }

   @Test
   public void activityResult() {
      FragmentHost host = new FragmentHost();
      List<String> received = new ArrayList<>();
      host.pendingLaunches.add(new LaunchedFragment("gone", 3));
      for(String who : new String[]{"a", "b"}) {
         host.fragmentStore.active.put(who, new HostedFragment() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
               received.add(who + requestCode + resultCode + data.getAction());
            }
         });
         // Request codes follow the queue size, so a gets 1 and b gets 2, queued behind gone's 3.
         host.pendingLaunches.add(new LaunchedFragment(who, host.pendingLaunches.size()));
      }

      // Four results for three launches: the expected output shows the newest launch answered
      // first, then a, then the unknown gone, then an empty queue.
      for(int call = 0; call < 4; ++call) {
         holder(host).onActivityResult(new ResultData(-1, new Intent("x")));
      }

      // Each entry joins who, the request code, result code -1 and the intent action x.
      assertEquals(List.of("b2-1x", "a1-1x"), received);
      List<ShadowLog.LogItem> warnings = ShadowLog.getLogsForTag("FragmentManager");
      // The unknown fragment and the empty queue each produce a FragmentManager warning instead of
      // a delivery.
      assertEquals("Activity result delivered for unknown Fragment gone", warnings.get(0).msg);
      assertTrue(warnings.get(1).msg.startsWith("No Activities were started for result"));
   }

   /**
    * Restoring state is expected to resolve the promise with the very bundle passed in.
    */
   @Test
   public void restoreState() {
      BundlePromise promise = new BundlePromise();
      Bundle bundle = new Bundle();
      holder(promise).restoreState(bundle);
      assertSame(bundle, promise.getNow(null));
   }

   /**
    * With no listener the selection is unhandled; a click listener receives the item and decides
    * the result, so one returning false leaves the selection unhandled.
    */
   @Test
   public void menuItemSelected() {
      MenuPresenterHost host = new MenuPresenterHost();
      MenuItem item = new RoboMenuItem();
      assertFalse(holder(host).onMenuItemSelected(null, item));
      ToolbarController toolbar = new ToolbarController();
      host.menuListener = new MenuListenerImpl(toolbar);
      List<MenuItem> handled = new ArrayList<>();
      toolbar.clickListener = handled::add;
      assertTrue(holder(host).onMenuItemSelected(null, item));
      assertEquals(List.of(item), handled);
      toolbar.clickListener = unhandled -> false;
      assertFalse(holder(host).onMenuItemSelected(null, item));
   }

   /**
    * Names come from the instance; an instance with none gives an empty array and logs a message
    * under its own tag.
    */
   @Test
   public void componentNames() {
      assertEquals(Set.of("RCTView", "RCTText"), Set.of(holder(new ReactInstance("RCTView", "RCTText")).getComponentNames()));
      assertEquals(0, holder(new ReactInstance()).getComponentNames().length);
      assertEquals("No ViewManager names found", ShadowLog.getLogsForTag("ReactInstance").get(0).msg);
   }

   @Test
   public void networkCallbacks() throws IOException {
      InspectorNetworkRequestListener listener = new InspectorNetworkRequestListener();
      List<String> events = listener.events;
      // The duplicate X-Id names differ only in case, so they merge, keeping the first spelling
      // and the later value 2.
      HeaderList headers = new HeaderList("Content-Type", "text/plain", "X-Id", "1", "x-id", "2");
      String text = "0123456789".repeat(1000);
      holder(listener).onResponse(null, new NetResponse(200, headers, new ResponseBodyData(new ByteArrayInputStream(text.getBytes()))));
      // The 10,000-character body must reach the listener intact and in order, between the headers
      // and completion events.
      assertEquals(Map.of("Content-Type", "text/plain", "X-Id", "2"), listener.headers);
      assertEquals("headers 200" + text + "completion", String.join("", events));
      events.clear();
      // A null body still reports the headers, followed at once by completion.
      holder(listener).onResponse(null, new NetResponse(204, headers, null));
      // Closing a BufferedInputStream makes later reads throw IOException with the message Stream
      // closed, which then shows up as an error event.
      InputStream failing = new BufferedInputStream(null);
      failing.close();
      holder(listener).onResponse(null, new NetResponse(200, headers, new ResponseBodyData(failing)));
      RealNetCall canceled = new RealNetCall();
      holder(listener).onFailure(canceled, new IOException("timeout"));
      canceled.canceled = true;
      // A failure on a canceled call is expected to be dropped, so late never appears.
      holder(listener).onFailure(canceled, new IOException("late"));
      assertEquals(List.of("headers 204", "completion", "headers 200", "error Stream closed", "error timeout"), events);
   }

   /**
    * Top-level and nested classes resolve through the provider; an anonymous class has no
    * canonical name and gives null.
    */
   @Test
   public void declaredClasses() {
      PackageProvider provider = new PackageProvider(this.getClass().getClassLoader());
      assertSame(HolderTest.class, holder(provider).resolveDeclaredClass(new JavaClassRef(HolderTest.class)).klass);
      assertSame(Loaded.Inner.class, holder(provider).resolveDeclaredClass(new JavaClassRef(Loaded.Inner.class)).klass);
      assertNull(holder(provider).resolveDeclaredClass(new JavaClassRef(new Object() {}.getClass())));
      // A loader with only the bootstrap parent cannot see test classes, so resolution gives null.
      assertNull(holder(new PackageProvider(new ClassLoader(null) {})).resolveDeclaredClass(new JavaClassRef(HolderTest.class)));
      Object javaPackage = provider.getPackages(new QualifiedName("unnamed")).iterator().next();
      // The printed form joins the package's toString with the class names recorded in it, here
      // just HolderTest.
      assertEquals("package unnamed: [HolderTest]", new DelegatingHolder(9, javaPackage).toString());
   }

   /**
    * Loading by binary name returns class info without initializing the class, so initialized
    * stays false.
    */
   @Test
   public void loadClass() {
      DelegatingHolder holder = holder(this.getClass().getClassLoader());
      assertEquals(Loaded.class.getName(), ((ReflectClassInfo)holder.loadClass("unnamed.HolderTest$Loaded").content).klass.getName());
      assertFalse(initialized);
      assertNull(holder.loadClass("unnamed.Missing"));
      // Missing names and array names both give null.
      assertNull(holder.loadClass("[Ljava.lang.String;"));
   }

   /**
    * Flattens a sequence tree left to right into a string; anything that is not a rope must be a
    * literal.
    */
   private static String text(ByteSequence sequence) {
      if (sequence instanceof RopeSequence) {
         return text(((RopeSequence)sequence).left) + text(((RopeSequence)sequence).right);
      }

      return new String(((LiteralSequence)sequence).bytes);
   }

   /**
    * Concatenates the kind-27 stack from bottom to top, asserting that every entry is balanced.
    */
   private static String stackText(DelegatingHolder holder) {
      String text = "";
      for(Object sequence : (Stack)holder.value) {
         assertTrue(((ByteSequence)sequence).isBalanced());
         text += text((ByteSequence)sequence);
      }

      return text;
   }

   @Test
   public void ropeStack() {
      String letters = "abcdefghijklmnopqrst";
      DelegatingHolder holder = new DelegatingHolder(27);
      // The piece lengths 1, 1, 2, 3, 5 and 8 follow the Fibonacci table, giving a, b, cd, efg,
      // hijkl and mnopqrst.
      int[] bounds = {0, 1, 2, 4, 7, 12, 20};
      for(int index = 1; index < bounds.length; ++index) {
         holder.pushByteString(new LiteralSequence(letters.substring(bounds[index - 1], bounds[index]).getBytes()));
      }

      assertEquals(letters, stackText(holder));
      // Pushing all six pieces collapses them into a single balanced entry holding all 20 letters.
      assertEquals(1, ((Stack)holder.value).size());
      ByteSequence rope = new LiteralSequence("a".getBytes());
      // Appending nine single letters to a builds a left-deep rope of depth 9 and length 10, below
      // the 55 that its depth requires.
      for(int index = 1; index < 10; ++index) {
         rope = new RopeSequence(rope, new LiteralSequence(letters.substring(index, index + 1).getBytes()));
      }

      assertFalse(rope.isBalanced());
      DelegatingHolder split = new DelegatingHolder(27);
      split.pushByteString(rope);
      assertEquals("abcdefghij", stackText(split));
      ByteSequence other = new ByteSequence() {
         public int size() {
            return 1;
         }

         public boolean isBalanced() {
            return false;
         }
      };
      // A sequence that is neither literal nor rope and reports itself unbalanced is rejected with
      // IllegalArgumentException naming its class.
      String message = assertThrows(IllegalArgumentException.class, () -> holder.pushByteString(other)).getMessage();
      assertEquals("Has a new type of ByteString been created? Found " + other.getClass(), message);
   }

   /**
    * The entry's payload is written to the parcel and reads back as text after rewinding.
    */
   @Test
   public void writeParcel() {
      Parcel parcel = Parcel.obtain();
      holder(new SerialWriter()).writeParcel(new SerialEntry("text"), new SerialOutput(parcel));
      parcel.setDataPosition(0);
      assertEquals("text", parcel.readValue(null));
   }
}
