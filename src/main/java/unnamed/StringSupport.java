package unnamed;

public class StringSupport {
   public static String appendAndBuild(StringBuilder builder, String first, String second) {
      return builder.append(first).append(second).toString();
   }
}
