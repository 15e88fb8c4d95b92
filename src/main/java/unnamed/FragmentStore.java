/*
 * Maps each active fragment's who string to it; unknown keys return null.
 */
package unnamed;

import java.util.HashMap;

public class FragmentStore {
   public final HashMap<String, HostedFragment> active = new HashMap<>();

   public HostedFragment findByWho(String who) {
      return this.active.get(who);
   }
}
