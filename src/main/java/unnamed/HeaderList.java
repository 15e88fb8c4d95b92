/*
 * Headers stored in one flat array of alternating names and values, so entry i sits at 2i and
 * 2i+1.
 */
package unnamed;

public class HeaderList {
   private final String[] namesAndValues;

   public HeaderList(String... namesAndValues) {
      this.namesAndValues = namesAndValues;
   }

   public int size() {
      return this.namesAndValues.length / 2;
   }

   public String name(int index) {
      return this.namesAndValues[index * 2];
   }

   // The last value whose name matches ignoring case, or null.
   public String get(String name) {
      // Walking back from the last name makes later duplicates win: X-Id set to 1 and then x-id
      // set to 2 gives 2.
      for(int index = this.namesAndValues.length - 2; index >= 0; index -= 2) {
         if (name.equalsIgnoreCase(this.namesAndValues[index])) {
            return this.namesAndValues[index + 1];
         }
      }

      return null;
   }
}
