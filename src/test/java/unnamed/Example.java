/*
 * Smoke test under Robolectric that prints results instead of asserting them: the system region
 * for the UK locale, what the inspector listener received from a plain-text 200 response, and the
 * class resolved for Map.Entry through a package provider.
 */
package unnamed;

import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener;

import java.io.ByteArrayInputStream;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() {
      System.out.println("Region: " + RegionUtils.getRegionFromSystem(Locale.UK));
      InspectorNetworkRequestListener listener = new InspectorNetworkRequestListener();
      ResponseBodyData body = new ResponseBodyData(new ByteArrayInputStream("hello".getBytes()));
      // A null call is passed, so only the response drives the listener.
      new DelegatingHolder(1, listener).onResponse(null, new NetResponse(200, new HeaderList("Content-Type", "text/plain"), body));
      System.out.println("Inspector got: " + listener.headers + " " + listener.events);
      PackageProvider provider = new PackageProvider(Example.class.getClassLoader());
      System.out.println("Resolved: " + new DelegatingHolder(1, provider).resolveDeclaredClass(new JavaClassRef(Map.Entry.class)).klass);
   }
}
