/*
 * Contract that loads a class by binary name into a SimpleHolder.
 */
package unnamed;

public interface ClassNameFinder {
   SimpleHolder loadClass(String binaryName);
}
