/*
 * Resolves simple class names relative to a reference class's package through one class loader,
 * and keeps one JavaPackage per package name, in which each resolved class is recorded.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// The resolver context, and resolver, of the packages it makes.
public class PackageProvider implements JavaClassResolver {
   public final JavaClassResolver resolver = this;
   private final ClassLoader classLoader;
   private final HashMap<String, JavaPackage> packages = new HashMap<>();

   public PackageProvider(ClassLoader classLoader) {
      this.classLoader = classLoader;
   }

   public Collection<JavaPackage> getPackages(QualifiedName name) {
      return Collections.singleton(this.packages.computeIfAbsent(name.name, packageName -> new JavaPackage(packageName, this)));
   }

   @Override
   public ClassDescriptorRef resolveClass(String name, JavaClassRef classRef) {
      QualifiedName packageName = classRef.getFqName().parent();
      Class klass;
      try {
         // Loads the class without running its static initializers; for example, name HolderTest
         // with reference unnamed.HolderTest tries unnamed.HolderTest, and in the default package
         // it tries just the name.
         klass = Class.forName(packageName.name.isEmpty() ? name : packageName.name + "." + name, false, this.classLoader);
      } catch (ClassNotFoundException e) {
         return null;
      }

      ClassDescriptorRef descriptor = new ClassDescriptorRef(klass);
      // getPackages returns the cached package, whose lazily made class map then records the
      // descriptor, so every class resolved in a package accumulates there.
      JavaPackage javaPackage = this.getPackages(packageName).iterator().next();
      ((Map)DelegateSupport.getValue(javaPackage.classesDelegate, JavaPackage.properties[0])).put(name, descriptor);
      return descriptor;
   }
}
