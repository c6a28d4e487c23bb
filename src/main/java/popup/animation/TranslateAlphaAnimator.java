/*
 * Animates a popup view sliding along one edge while fading. initPosition records the current
 * translation as the enter target, makes the view fully transparent, shifts it by its measured
 * size for the chosen edge, and records that as the exit target. animateEnter and animateExit then
 * run between those two states, so initPosition must run after measurement and before either of
 * them.
 */
package popup.animation;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 平移动画和透明度动画
 */
public class TranslateAlphaAnimator extends PopupViewAnimator {
    public float enterTranslationX, enterTranslationY, exitTranslationX, exitTranslationY;


    public TranslateAlphaAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }

    @Override
    public void animateExit() {
        // Exit does nothing while animating is set.
        if(animating ){
            return;
        }
        observeAnimator(targetView.animate()
                .translationX(exitTranslationX)
                .translationY(exitTranslationY)
                .alpha(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(animationDuration)
                .withLayer()).start();
    }

    @Override
    public void animateEnter() {
        targetView.animate().translationX(enterTranslationX).translationY(enterTranslationY).alpha(1f).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(animationDuration).withLayer().start();

    }

    @Override
    public void initPosition() {
        enterTranslationX = targetView.getTranslationX();
        enterTranslationY = targetView.getTranslationY();
        targetView.setAlpha(0f);
        // This sets the translation outright rather than adding to it: a measured width of 300
        // with TranslateAlphaFromLeft gives -300. Other animation values leave the view in place,
        // so the exit target equals the enter target.
        translateOffscreen();
        exitTranslationX = targetView.getTranslationX();
        exitTranslationY = targetView.getTranslationY();
    }

    public final void translateOffscreen() {
        switch (popupAnimation) {
            case TranslateAlphaFromLeft:
                targetView.setTranslationX(-targetView.getMeasuredWidth());
                break;
            case TranslateAlphaFromTop:
                targetView.setTranslationY(-targetView.getMeasuredHeight());
                break;
            case TranslateAlphaFromRight:
                targetView.setTranslationX(targetView.getMeasuredWidth());
                break;
            case TranslateAlphaFromBottom:
                targetView.setTranslationY(targetView.getMeasuredHeight());
                break;
        }
    }

}
