/*
 * Classifier reference wrapping a Class; its member scope looks up the class's declared nested
 * classes by simple name.
 */
package unnamed;

public class ClassDescriptorRef implements ClassifierRef {
   public final Class klass;

   public ClassDescriptorRef(Class klass) {
      this.klass = klass;
   }

   public ClassMemberScope getMemberScope() {
      return new ClassMemberScope(this.klass.getDeclaredClasses());
   }
}
