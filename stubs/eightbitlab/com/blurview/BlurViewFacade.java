// Stand-in for eightbitlab.com.blurview.BlurViewFacade of BlurView (not served by any registry): the
// settings are taken and ignored, as nothing is blurred.
package eightbitlab.com.blurview;

public class BlurViewFacade {
  private float blurRadius;

  public BlurViewFacade setBlurRadius(float radius) {
    blurRadius = radius;
    return this;
  }
}
