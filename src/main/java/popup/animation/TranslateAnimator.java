/*
 * Slides a popup view in from, or out to, one edge of its parent with no fade. initPosition,
 * unless initialized is set, saves the current translation as the enter target and shifts the view
 * past the chosen edge. animateEnter runs back to that target on the matching axis. animateExit
 * recomputes its target from the view's layout bounds rather than reusing the saved one, and runs
 * at 80% of the duration. Animation values other than the four Translate kinds create no animator,
 * so neither method moves the view.
 */
package popup.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 移动的动画实现类
 */
public class TranslateAnimator extends PopupViewAnimator {

    public float enterTranslationX, enterTranslationY, exitTranslationX, exitTranslationY;


    public TranslateAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }


    @Override
    public void animateExit() {
        if(animating ){
            return;
        }
        ViewPropertyAnimator orientAnimator = null;
        switch (popupAnimation) {
            case TranslateFromLeft:
                // A translation of -right puts the view's right edge at the parent's x = 0; with
                // right = 400 it is -400.
                exitTranslationX= -targetView.getRight();
                orientAnimator = targetView.animate().translationX(exitTranslationX);
                break;
            case TranslateFromTop:
                exitTranslationY=-targetView.getBottom();
                orientAnimator = targetView.animate().translationY(exitTranslationY);
                break;
            case TranslateFromRight:
                // Parent width minus left puts the view's left edge on the parent's right edge;
                // with width 1080 and left 200 it is 880.
                exitTranslationX=((View) targetView.getParent()).getMeasuredWidth() - targetView.getLeft();
                orientAnimator = targetView.animate().translationX(exitTranslationX);
                break;
            case TranslateFromBottom:
                exitTranslationY=((View) targetView.getParent()).getMeasuredHeight() - targetView.getTop();
                orientAnimator = targetView.animate().translationY(exitTranslationY);
                break;
        }
        if(orientAnimator!=null){
            observeAnimator(orientAnimator.setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration((long)(animationDuration*0.8))
                    .withLayer()).start();
        }
    }

    @Override
    public void animateEnter() {
        ViewPropertyAnimator orientAnimator = null;
        switch (popupAnimation) {
            case TranslateFromLeft:
                orientAnimator = targetView.animate().translationX(enterTranslationX);
                break;
            case TranslateFromTop:
                orientAnimator = targetView.animate().translationY(enterTranslationY);
                break;
            case TranslateFromRight:
                orientAnimator = targetView.animate().translationX(enterTranslationX);
                break;
            case TranslateFromBottom:
                orientAnimator = targetView.animate().translationY(enterTranslationY);
                break;
        }
        if(orientAnimator!=null) {
            orientAnimator.setInterpolator(new FastOutSlowInInterpolator()).setDuration(animationDuration)
                    .withLayer().start();
        }
        Log.e("part","start: "+targetView.getTranslationY()+"  endy: "+enterTranslationY);
    }

    //在执行动画之前，要先把View位置设置好
    @Override
    public void initPosition() {
        // When initialized is already set, the saved targets and the starting offset are left
        // untouched.
        if (!initialized) {
            //入场动画结束时回到这个位置
            enterTranslationX = targetView.getTranslationX();
            enterTranslationY = targetView.getTranslationY();
            //把View移动到恰好不可见的位置
            adjustStartOffset();
            exitTranslationX = targetView.getTranslationX();
            exitTranslationY = targetView.getTranslationY();
        }
    }

    //把View移动到屏幕外面去，也就是恰好看不见
    public final void adjustStartOffset() {
        switch (popupAnimation) {
            case TranslateFromLeft:
                // Unlike the exit path, this adds the current translation, so it shifts relative
                // to it: right = 400 with translation 20 gives -380.
                targetView.setTranslationX(-targetView.getRight() + targetView.getTranslationX() );
                break;
            case TranslateFromTop:
                targetView.setTranslationY(-targetView.getBottom() + targetView.getTranslationY() );
                break;
            case TranslateFromRight:
                targetView.setTranslationX(((View) targetView.getParent()).getMeasuredWidth() - targetView.getLeft() + targetView.getTranslationX() );
                break;
            case TranslateFromBottom:
                targetView.setTranslationY(((View) targetView.getParent()).getMeasuredHeight() - targetView.getTop() + targetView.getTranslationY());
                break;
        }
    }

}
