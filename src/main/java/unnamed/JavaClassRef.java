/*
 * Wraps a Class; its qualified name is null for classes without a canonical name, such as
 * anonymous classes, and getName gives the simple name.
 */
package unnamed;

public class JavaClassRef {
   public final Class klass;

   public JavaClassRef(Class klass) {
      this.klass = klass;
   }

   public QualifiedName getFqName() {
      String name = this.klass.getCanonicalName();
      return name == null ? null : new QualifiedName(name);
   }

   public String getName() {
      return this.klass.getSimpleName();
   }
}
