package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
   int getCount();

   int getRemainingCount();

   int getLeftWithMargin(View view);

   int getRightWithMargin(View view);

   View getChildAt(int index);
}
