/*
 * Searches a fixed array of nested classes for one whose simple name equals the given name,
 * returning the first match wrapped as a ClassDescriptorRef, or null when none matches.
 */
package unnamed;

public class ClassMemberScope {
   private final Class[] nestedClasses;

   public ClassMemberScope(Class[] nestedClasses) {
      this.nestedClasses = nestedClasses;
   }

   public ClassifierRef findClassifier(String name, LookupSource source) {
      for(Class nested : this.nestedClasses) {
         if (nested.getSimpleName().equals(name)) {
            return new ClassDescriptorRef(nested);
         }
      }

      return null;
   }
}
