/*
 * Dotted name whose parent drops the last segment, so a.b.C gives a.b and a dotless name gives the
 * empty name.
 */
package unnamed;

public class QualifiedName {
   public final String name;

   public QualifiedName(String name) {
      this.name = name;
   }

   public QualifiedName parent() {
      return new QualifiedName(this.name.substring(0, Math.max(this.name.lastIndexOf('.'), 0)));
   }
}
