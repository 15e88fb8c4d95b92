/*
 * Pairs a fragment's who string with the request code it was launched with.
 */
package unnamed;

public class LaunchedFragment {
   public final String who;
   public final int requestCode;

   public LaunchedFragment(String who, int requestCode) {
      this.who = who;
      this.requestCode = requestCode;
   }
}
