/*
 * Holds a queue of pending fragment launches and a store of active fragments.
 */
package unnamed;

import java.util.ArrayDeque;

public class FragmentHost {
   public final ArrayDeque<LaunchedFragment> pendingLaunches = new ArrayDeque<>();
   public final FragmentStore fragmentStore = new FragmentStore();
}
