// Stand-in for React Native's ReactInstance: only `d`, the shrunk build's view-manager registry.
package com.facebook.react.runtime;

import java.util.Collections;
import java.util.HashSet;

public class ReactInstance {
   public final Registry d = new Registry();

   public ReactInstance(String... viewManagerNames) {
      Collections.addAll(this.d.names, viewManagerNames);
   }

   public static class Registry {
      private final HashSet<String> names = new HashSet<>();

      public HashSet<String> A() {
         return this.names;
      }
   }
}
