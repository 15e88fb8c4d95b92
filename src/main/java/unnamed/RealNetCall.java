/*
 * Network call with a public canceled flag that callers set directly.
 */
package unnamed;

public class RealNetCall implements NetCall {
   public boolean canceled;
}
