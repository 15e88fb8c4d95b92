/*
 * Writes a warning-level message to the Android log under a tag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
   public static void warn(String tag, String message) {
      Log.w(tag, message);
   }
}
