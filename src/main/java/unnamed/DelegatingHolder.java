/*
 * Holds a single shared value field and uses an integer type tag to decide which of several
 * unrelated callback interfaces that value serves, so each overridden method casts value to the
 * class it expects and works on it. Calling a method that belongs to another type tag fails with a
 * ClassCastException. The no-value constructor builds a default container for the tag, while the
 * other constructors attach a caller-supplied or platform-chosen object. Static helpers for
 * character replacement and style codes, a byte-sequence stack balancer, class resolution and
 * image and network callbacks all share this one dispatch object.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.ComponentNameResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Stack;
import java.util.TreeSet;

public final class DelegatingHolder implements ActivityResultHandler, ChildBoundsCallback, EncodedImageJob, NetworkCallback, DiskCacheFactory, ParcelWriter, MenuCallback, BundleCallback, ComponentNameResolver, BitmapTranscoder, ClassNameFinder, DeclaredClassResolver {
   public final int type;
   public Object value;

   /**
    * Tag 19 leaves value null, tags 14, 27 and 28 get their own container, and every other tag
    * gets a LinkedHashMap whose third argument true makes iteration follow access order rather
    * than insertion order.
    */
   public DelegatingHolder(int type) {
      this.type = type;
      switch(type) {
      case 14:
         this.value = new IntervalCache(500L);
         break;
      case 19:
         break;
      case 27:
         this.value = new Stack<>();
         break;
      case 28:
         this.value = new LinkedHashSet<>();
         break;
      default:
         this.value = new LinkedHashMap<>(0, 0.75F, true);
      }

   }

   public DelegatingHolder(int type, Object value) {
      this.type = type;
      this.value = value;
   }

   /**
    * Tag 6 wraps the context, which buildDiskCache later unwraps through SimpleHolder.content.
    */
   public DelegatingHolder(Context context) {
      this.type = 6;
      this.value = new SimpleHolder(context);
   }

   public DelegatingHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.type = 4;
      // API 25 (N_MR1) and later get the API-specific content holder, and older releases fall back
      // to the base holder built with tag 4.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         this.value = new ContentInfoApi25(contentUri, description, linkUri);
      } else {
         this.value = new ContentInfoBase(contentUri, description, linkUri, 4);
      }

   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked after erasure, so a checked throwable escapes without a throws
      // clause, and callers write throw sneakyThrow(...) only so the compiler accepts the end of
      // the method.
      throw (T) thrown;
   }

   /**
    * Each character that equals any entry in targets is replaced in place. The inner break stops
    * at the first match, and an empty targets array leaves the builder unchanged.
    */
   public static void replaceChars(StringBuilder builder, char[] targets, char replacement) {
      for(int index = 0; index < builder.length(); ++index) {
         for(char target : targets) {
            if (builder.charAt(index) == target) {
               builder.setCharAt(index, replacement);
               break;
            }
         }
      }

   }

   /**
    * Maps ordinals 0 through 3 to the same integers and throws a CodedException with code 5 for
    * any other ordinal. A null style fails on ordinal(), and the catch rethrows everything
    * unchanged.
    */
   public static int toDateStyleCode(DateStyle style) {
      try {
         int ordinal = style.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     throw new CodedException("Invalid DateStyle: " + style.toString(), 5);
                  } else {
                     return 3;
                  }
               } else {
                  return 2;
               }
            } else {
               return 1;
            }
         } else {
            return 0;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Uses the same ordinal-to-code mapping and error code 5 as toDateStyleCode, applied to
    * DateFormatStyle.
    */
   public static int toDateFormatStyleCode(DateFormatStyle style) {
      try {
         int ordinal = style.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     throw new CodedException("Invalid DateStyle: " + style.toString(), 5);
                  } else {
                     return 3;
                  }
               } else {
                  return 2;
               }
            } else {
               return 1;
            }
         } else {
            return 0;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int getParentStart() {
      return ((LayoutManagerBase)this.value).getLeftPadding();
   }

   @Override
   public int getLeftWithMargin(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      // The edge includes decoration insets and margins, so a left of 100 with inset 8 and margin
      // 4 gives 88.
      return view.getLeft() - params.decorInsets.left - params.leftMargin;
   }

   @Override
   public int getParentEnd() {
      LayoutManagerBase manager = (LayoutManagerBase)this.value;
      // The end edge is the manager's full width minus its right padding, so a width of 1080 with
      // padding 16 gives 1064.
      return manager.width - manager.getRightPadding();
   }

   @Override
   public int getRightWithMargin(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      return view.getRight() + params.decorInsets.right + params.rightMargin;
   }

   @Override
   public View getChildAt(int index) {
      return ((LayoutManagerBase)this.value).childAt(index);
   }

   @Override
   public String[] getComponentNames() {
      HashSet<String> names = ((ReactInstance)this.value).viewManagerResolver.getViewManagerNames();
      // An empty resolver result logs a warning and returns a zero-length array instead of
      // failing.
      if (names.isEmpty()) {
         DebugLog.warn("ReactInstance", "No ViewManager names found");
         return new String[0];
      } else {
         return names.toArray(new String[0]);
      }
   }

   @Override
   public void onActivityResult(Object result) {
      ResultData resultData = (ResultData)result;
      FragmentHost host = (FragmentHost)this.value;
      // Takes the most recently added pending launch, so results are matched to launches in
      // last-in, first-out order, and an empty queue only logs.
      LaunchedFragment launched = host.pendingLaunches.pollLast();
      if (launched == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
      } else {
         String who = launched.who;
         // The fragment is looked up by its stored who key, so a fragment removed since the launch
         // only produces a warning.
         HostedFragment fragment = host.fragmentStore.findByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
         } else {
            fragment.onActivityResult(launched.requestCode, resultData.resultCode, resultData.data);
         }
      }

   }

   /**
    * Walks outward through declaring classes by recursion. A nested class is found by simple name
    * in its outer descriptor's member scope, and a top-level class is resolved through the first
    * package returned for its parent name. Returns null if any step finds nothing or the
    * classifier is not a class descriptor.
    */
   public ClassDescriptorRef resolveDeclaredClass(JavaClassRef classRef) {
      QualifiedName qualifiedName = classRef.getFqName();
      Class declaringClass = classRef.klass.getDeclaringClass();
      JavaClassRef outerClassRef;
      if (declaringClass != null) {
         outerClassRef = new JavaClassRef(declaringClass);
      } else {
         outerClassRef = null;
      }

      if (outerClassRef != null) {
         ClassDescriptorRef outerDescriptor = this.resolveDeclaredClass(outerClassRef);
         ClassMemberScope scope;
         if (outerDescriptor != null) {
            scope = outerDescriptor.getMemberScope();
         } else {
            scope = null;
         }

         ClassifierRef classifier;
         if (scope != null) {
            classifier = scope.findClassifier(classRef.getName(), LookupSource.FROM_JAVA_LOADER);
         } else {
            classifier = null;
         }

         if (classifier instanceof ClassDescriptorRef) {
            return (ClassDescriptorRef)classifier;
         }
      } else if (qualifiedName != null) {
         JavaPackage javaPackage = (JavaPackage)IterableHelpers.firstOrNull(CollectionConversions.toList(((PackageProvider)this.value).getPackages(qualifiedName.parent())));
         if (javaPackage != null) {
            JavaClassResolver resolver = javaPackage.resolverContext.resolver;
            return resolver.resolveClass(classRef.getName(), classRef);
         }
      }

      return null;
   }

   @Override
   public DiskCacheStore buildDiskCache() {
      File cacheDir = ((Context)((SimpleHolder)this.value).content).getCacheDir();
      File file;
      if (cacheDir == null) {
         file = null;
      } else {
         file = new File(cacheDir, "image_manager_disk_cache");
      }

      // Returns null when there is no cache directory, or when the folder is absent and mkdirs
      // cannot create it.
      if (file == null || !file.isDirectory() && !file.mkdirs()) {
         return null;
      }

      return new FileDiskCache(file);
   }

   @Override
   public ResourceHandle transformBitmap(ResourceHandle resource, TransformOptions options) {
      BitmapSource source = (BitmapSource)resource.get();

      try {
         Bitmap bitmap = source.decodeBitmap();
         // Decoding failures print the stack trace and return null instead of throwing, so callers
         // must handle a null handle.
         return BitmapResources.obtain((BitmapPoolRef)this.value, bitmap);
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public String toString() {
      switch(this.type) {
      case 9:
         JavaPackage javaPackage = (JavaPackage)this.value;
         // Tag 9 prints the package followed by the key set of the map read through its classes
         // delegate.
         return javaPackage + ": " + ((Map)DelegateSupport.getValue(javaPackage.classesDelegate, JavaPackage.properties[0])).keySet();
      default:
         return super.toString();
      }
   }

   @Override
   public void writeParcel(Serializable serializable, Object output) {
      SerialEntry entry = (SerialEntry)serializable;
      SerialOutput serialOutput = (SerialOutput)output;
      SerialWriter.writeEntry((SerialWriter)this.value, serialOutput, entry.payload);
   }

   public SimpleHolder loadClass(String binaryName) {
      ClassLoader classLoader = (ClassLoader)this.value;
      Class loaded = null;

      try {
         // Passing false for initialize loads the class without running its static initializers. A
         // class the loader cannot find leaves loaded null, and the method returns null.
         loaded = Class.forName(binaryName, false, classLoader);
      } catch (ClassNotFoundException e) {
         // Not available through this loader.
      }

      if (loaded != null) {
         ReflectClassInfo info = ReflectClassReader.read(loaded);
         if (info != null) {
            return new SimpleHolder(info);
         }
      }

      return null;
   }

   @Override
   public void runJob(EncodedPicture picture, int status) {
      try {
         TranscodingConsumer transcodingConsumer = (TranscodingConsumer)this.value;
         PictureConsumer consumer = transcodingConsumer.consumer;
         ExtraMap extraMap = null;
         // A null picture is forwarded with the same status and no transcoding.
         if (picture == null) {
            consumer.deliverResult(status, null);
            return;
         }

         picture.ensureParsed();
         PictureTranscoder transcoder = transcodingConsumer.transcoderFactory.createImageTranscoder(picture.format, transcodingConsumer.resizingEnabled);
         RequestContext context = transcodingConsumer.context;
         StageListener listener = context.listener;
         listener.onStageStart(context, "ResizeAndRotateProducer");
         PictureRequest request = context.request;
         ChunkPool pool = transcodingConsumer.producer.bufferFactory.pool;
         // The output stream starts with the pool's first bucket size and is always closed in the
         // finally block below.
         PooledOutputStream outputStream = new PooledOutputStream(pool, pool.bucketSizes[0]);

         try {
            picture.ensureParsed();
            TranscodeResult result = transcoder.transcode(picture, outputStream, request.rotationSettings, request.resizeSettings, picture.outputHint);
            int resultStatus = result.status;
            // A result status of 2 is turned into an exception, so it reaches onStageFailure
            // below.
            if (resultStatus == 2) {
               throw new RuntimeException("Error while transcoding the image");
            }

            extraMap = transcodingConsumer.buildExtraMap(picture, request.resizeSettings, result, transcoder.getIdentifier());
            CloseableRef bufferRef = CloseableRef.of(outputStream.toBuffer());

            try {
               EncodedPicture transcoded = new EncodedPicture(bufferRef);
               transcoded.format = result.outputFormat;

               try {
                  transcoded.parseMetadata();
                  listener.onStageSuccess(context, "ResizeAndRotateProducer", extraMap);
                  // Any result status other than 1 adds bit 0x10 to the status passed on with the
                  // transcoded picture.
                  if (resultStatus != 1) {
                     status |= 0x10;
                  }

                  consumer.deliverResult(status, transcoded);
               } finally {
                  // The transcoded picture is closed after delivery, and the buffer reference is
                  // closed on both the success and the failure path.
                  transcoded.close();
               }
            } catch (Throwable thrown) {
               CloseableRef.closeSafely(bufferRef);
               throw thrown;
            }

            bufferRef.close();
         } catch (Exception e) {
            listener.onStageFailure(context, "ResizeAndRotateProducer", e, extraMap);
            // Failures are only reported for the last result.
            if ((status & 1) == 1) {
               consumer.deliverFailure(e);
            }
         } finally {
            outputStream.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onFailure(NetCall call, IOException error) {
      // Failures on canceled calls are dropped without notifying the listener.
      if (((RealNetCall)call).canceled) {
         return;
      }

      ((InspectorNetworkRequestListener)this.value).onError(error.getMessage());
   }

   @Override
   public void onResponse(NetCall call, NetResponse response) {
      try {
         InspectorNetworkRequestListener listener = (InspectorNetworkRequestListener)this.value;
         HeaderList headers = response.headers;
         HashMap<String, String> headerMap = new HashMap<>();
         // The case-insensitive TreeSet merges header names that differ only in case, so each name
         // is looked up once through headers.get.
         TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
         int size = headers.size();

         for(int index = 0; index < size; ++index) {
            names.add(headers.name(index));
         }

         for(String name : names) {
            headerMap.put(name, headers.get(name));
         }

         listener.onHeaders(response.code, headerMap);

         try {
            ResponseBodyData body = response.body;

            try {
               if (body != null) {
                  InputStream stream = body.byteStream();
                  // The body is streamed in chunks of up to 8192 bytes, and each chunk is decoded
                  // with TextCharsets.DEFAULT and passed to onData separately.
                  byte[] buffer = new byte[8192];

                  try {
                     while(true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        listener.onData(new String(buffer, 0, read, TextCharsets.DEFAULT));
                     }
                  } catch (Throwable thrown) {
                     CloseUtils.closeFinally(stream, thrown);
                     throw thrown;
                  }

                  stream.close();
               }

               // onCompletion runs even when the response has no body. An IOException during
               // reading goes to onError instead.
               listener.onCompletion();
            } catch (Throwable thrown) {
               CloseUtils.closeFinally(body, thrown);
               throw thrown;
            }

            CloseUtils.closeFinally(body, null);
         } catch (IOException e) {
            listener.onError(e.getMessage());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      MenuItemListener listener = ((MenuPresenterHost)this.value).menuListener;
      // Returns false when no menu listener is set, and otherwise returns the toolbar's handling
      // result for the item.
      return listener != null && ToolbarController.handleMenuItem(((MenuListenerImpl)listener).target, item);
   }

   @Override
   public void onMenuModeChange(MenuModel menu) {
   }

   @Override
   public void restoreState(Bundle bundle) {
      ((BundlePromise)this.value).resolve(bundle);
   }

   /**
    * Keeps the stack ordered so that deeper entries are longer. Unbalanced ropes are split
    * recursively, left before right, and each balanced piece is pushed, merging with shorter
    * entries on top.
    */
   public void pushByteString(ByteSequence sequence) {
      if (sequence.isBalanced()) {
         int size = sequence.size();
         int[] minLengths = RopeSequence.minLengthByDepth;
         int depth = Arrays.binarySearch(minLengths, size);
         // For a missing size, binarySearch returns minus the insertion point minus one, and these
         // two steps turn that into the insertion point minus one. So a size between minLengths[k]
         // and minLengths[k+1] gives depth k, and an exact match keeps its own index.
         if (depth < 0) {
            depth++;
            depth = -depth - 1;
         }

         int nextMinLength = minLengths[depth + 1];
         Stack stack = (Stack)this.value;
         if (!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < nextMinLength) {
            // Merge the shorter sequences on top of the stack before adding this one.
            int minLength = minLengths[depth];
            ByteSequence merged = (ByteSequence)stack.pop();

            while(!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < minLength) {
               ByteSequence left = (ByteSequence)stack.pop();
               // Popped entries go on the left, so the concatenation keeps the original byte
               // order.
               merged = new RopeSequence(left, merged);
            }

            RopeSequence rope = new RopeSequence(merged, sequence);

            while(!stack.isEmpty()) {
               int ropeDepth = Arrays.binarySearch(minLengths, rope.totalLength);
               if (ropeDepth < 0) {
                  ropeDepth++;
                  ropeDepth = -ropeDepth - 1;
               }

               // The rope keeps absorbing stack tops shorter than the minimum length for one depth
               // above its own, which keeps the stack entries growing in size from top to bottom.
               ropeDepth++;
               int limit = minLengths[ropeDepth];
               if (((ByteSequence)stack.peek()).size() >= limit) {
                  break;
               }

               ByteSequence left = (ByteSequence)stack.pop();
               rope = new RopeSequence(left, rope);
            }

            stack.push(rope);
            return;
         }

         stack.push(sequence);
      } else {
         if (sequence instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence)sequence;
            this.pushByteString(rope.left);
            this.pushByteString(rope.right);
            return;
         }

         // Only RopeSequence can be unbalanced here, and any other unbalanced class is rejected.
         throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + sequence.getClass());
      }

   }
}
