/*
 * Immutable wrapper around an arbitrary resource object, returned by get.
 */
package unnamed;

public class ResourceHandle {
   private final Object resource;

   public ResourceHandle(Object resource) {
      this.resource = resource;
   }

   public Object get() {
      return this.resource;
   }
}
