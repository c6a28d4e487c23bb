// Stand-in for eightbitlab.com.blurview.BlurView of BlurView (not served by any registry): a plain
// FrameLayout; the background is not blurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  public BlurView(Context context) {
    this(context, null);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlurViewFacade setupWith(ViewGroup rootView) {
    return new BlurViewFacade();
  }
}
