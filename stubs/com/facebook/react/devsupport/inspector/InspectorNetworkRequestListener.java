// Stand-in for React Native's InspectorNetworkRequestListener: keeps what the debugger receives.
package com.facebook.react.devsupport.inspector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InspectorNetworkRequestListener {
   /**
    * Records each callback; React Native's class passes them to native code instead.
    */
   public final List<String> events = new ArrayList<>();
   public Map<String, String> headers;

   public void onHeaders(int code, Map<String, String> headers) {
      this.headers = headers;
      this.events.add("headers " + code);
   }

   public void onData(String data) {
      this.events.add(data);
   }

   public void onError(String message) {
      this.events.add("error " + message);
   }

   public void onCompletion() {
      this.events.add("completion");
   }
}
