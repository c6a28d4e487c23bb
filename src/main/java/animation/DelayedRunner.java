package animation;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves one entry from its old to its new state: after the delay the listener gets the new
 * state at its position. A newer change restarts the wait; end delivers the pending one at once.
 */
public class DelayedRunner<T> {

    public interface Listener<T> {
        void updateItem(int position, T item);
    }

    public final Listener<T> listener;
    public final long delayMillis;
    public final Handler handler = new Handler(Looper.myLooper());
    public T from;
    public T to;
    public int position;
    public boolean running = false;
    public final Runnable finish = this::end;

    public DelayedRunner(Listener<T> listener, long delayMillis) {
        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    public void animate(T from, T to, int position) {
        handler.removeCallbacks(finish);
        this.from = from;
        this.to = to;
        this.position = position;
        running = true;
        handler.postDelayed(finish, delayMillis);
    }

    public boolean isRunning() {
        return running;
    }

    public void end() {
        handler.removeCallbacks(finish);
        if (!running) {
            return;
        }
        running = false;
        listener.updateItem(position, to);
    }
}
