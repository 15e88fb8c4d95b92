/*
 * Future of a Bundle that resolve completes; once completed, later resolves leave the value
 * unchanged.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CompletableFuture;

public class BundlePromise extends CompletableFuture<Bundle> {
   public void resolve(Bundle bundle) {
      this.complete(bundle);
   }
}
