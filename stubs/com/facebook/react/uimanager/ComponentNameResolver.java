// Stand-in for React Native's ComponentNameResolver, which cannot serve here.
package com.facebook.react.uimanager;

public interface ComponentNameResolver {
   String[] getComponentNames();
}
