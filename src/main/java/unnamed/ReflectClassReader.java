/*
 * Produces class info for a Class, returning null for array classes.
 */
package unnamed;

public class ReflectClassReader {
   // An array class has no class file of its own.
   public static ReflectClassInfo read(Class klass) {
      return klass.isArray() ? null : new ReflectClassInfo(klass);
   }
}
