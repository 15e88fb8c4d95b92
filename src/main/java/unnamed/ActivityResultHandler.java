/*
 * Callback contract that receives one activity result as an untyped object.
 */
package unnamed;

public interface ActivityResultHandler {
   void onActivityResult(Object result);
}
