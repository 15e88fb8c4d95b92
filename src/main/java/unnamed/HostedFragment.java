/*
 * Base fragment whose activity result callback does nothing unless overridden.
 */
package unnamed;

import android.content.Intent;

public class HostedFragment {
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
   }
}
