/*
 * Contract that resolves a simple class name relative to a reference class.
 */
package unnamed;

public interface JavaClassResolver {
   ClassDescriptorRef resolveClass(String name, JavaClassRef classRef);
}
