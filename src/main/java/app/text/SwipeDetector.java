/*
 * Classifies a touch gesture as none (0), horizontal (2) or vertical (4) from the down point, with
 * a 30-unit dead zone. Callers feed every event with its coordinates, and once a direction is
 * chosen it holds until the next down or up resets it to 0.
 */
package app.text;

import android.view.MotionEvent;

public class SwipeDetector {

    public float downX;
    public float downY;

    public int direction = 0;

    public int detectDirection(MotionEvent e, float moveX, float moveY) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = moveY;
                downX = moveX;
                direction = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float absY = Math.abs(moveY - downY);
                float absX = Math.abs(moveX - downX);
                if (direction != 4 && absX > absY && absX > 30) {
                    direction = 2;
                } else if (direction != 2 && absX < absY && absY > 30) {
                    direction = 4;
                }
                break;

            case MotionEvent.ACTION_UP:
                direction = 0;
                break;
        }

        return direction;
    }
}
