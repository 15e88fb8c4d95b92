/*
 * Contract for reading a parent's horizontal content bounds and a child's margin-inclusive edges.
 */
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
   int getParentStart();

   int getParentEnd();

   int getLeftWithMargin(View view);

   int getRightWithMargin(View view);

   View getChildAt(int index);
}
