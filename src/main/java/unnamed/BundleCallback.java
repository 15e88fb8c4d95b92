/*
 * Callback contract that receives a saved Bundle to restore state from.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
   void restoreState(Bundle bundle);
}
