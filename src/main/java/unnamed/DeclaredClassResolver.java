/*
 * Contract that resolves a Java class reference to a class descriptor.
 */
package unnamed;

public interface DeclaredClassResolver {
   ClassDescriptorRef resolveDeclaredClass(JavaClassRef classRef);
}
