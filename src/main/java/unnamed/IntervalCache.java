/*
 * Holds a fixed interval in milliseconds, set at construction.
 */
package unnamed;

public class IntervalCache {
   public final long intervalMillis;

   public IntervalCache(long intervalMillis) {
      this.intervalMillis = intervalMillis;
   }
}
