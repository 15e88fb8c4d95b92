/*
 * Contract that receives either a failure or a response for a call.
 */
package unnamed;

import java.io.IOException;

public interface NetworkCallback {
   void onFailure(NetCall call, IOException error);

   void onResponse(NetCall call, NetResponse response);
}
