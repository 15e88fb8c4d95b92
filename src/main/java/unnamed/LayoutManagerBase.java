/*
 * Thin view over a parent ViewGroup that exposes its horizontal padding and its children by index,
 * plus a width field that callers set themselves.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManagerBase {
   private final ViewGroup parent;
   public int width;

   public LayoutManagerBase(ViewGroup parent) {
      this.parent = parent;
   }

   public int getLeftPadding() {
      return this.parent.getPaddingLeft();
   }

   public int getRightPadding() {
      return this.parent.getPaddingRight();
   }

   public View childAt(int index) {
      return this.parent.getChildAt(index);
   }
}
