package unnamed;

public class ErrorSupport {
   public static void illegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }
}
