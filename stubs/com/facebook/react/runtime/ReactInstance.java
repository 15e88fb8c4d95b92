// Stand-in for React Native's ReactInstance: only its view manager resolver.
package com.facebook.react.runtime;

import java.util.Collections;
import java.util.HashSet;

public class ReactInstance {
   public final ViewManagerResolver viewManagerResolver = new ViewManagerResolver();

   /**
    * Unlike React Native's constructor, this takes only view manager names.
    */
   public ReactInstance(String... viewManagerNames) {
      Collections.addAll(this.viewManagerResolver.names, viewManagerNames);
   }

   public static class ViewManagerResolver {
      private final HashSet<String> names = new HashSet<>();

      public HashSet<String> getViewManagerNames() {
         return this.names;
      }
   }
}
