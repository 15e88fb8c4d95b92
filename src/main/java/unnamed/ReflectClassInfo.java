/*
 * Holds the Class that a reflective read was made for.
 */
package unnamed;

public class ReflectClassInfo {
   public final Class klass;

   public ReflectClassInfo(Class klass) {
      this.klass = klass;
   }
}
