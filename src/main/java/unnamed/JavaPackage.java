/*
 * Named package bound to the provider that created it, with a map of resolved classes that
 * classesDelegate creates on first access.
 */
package unnamed;

import java.util.HashMap;

public class JavaPackage {
   public static final String[] properties = {"classes"};
   public final String name;
   public final PackageProvider resolverContext;
   public final DelegateSupport classesDelegate = new DelegateSupport(HashMap::new);

   public JavaPackage(String name, PackageProvider resolverContext) {
      this.name = name;
      this.resolverContext = resolverContext;
   }

   @Override
   public String toString() {
      return "package " + this.name;
   }
}
