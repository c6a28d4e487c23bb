package task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs submitted jobs one at a time on a background thread, in order, and hands each job to its
 * listener there. cancel drops the jobs still waiting and the result of the one running.
 */
public class TaskQueue<T> {

    public interface Listener<T> {
        void onTaskResult(T task);
    }

    public final LinkedBlockingQueue<Runnable> pending = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, pending);
    public final AtomicInteger generation = new AtomicInteger();

    public void submit(final T task, final Listener<T> listener) {
        final int submitted = generation.get();
        executor.execute(() -> {
            if (submitted == generation.get()) {
                listener.onTaskResult(task);
            }
        });
    }

    public void cancel() {
        generation.incrementAndGet();
        pending.clear();
    }

    public void shutdown() {
        cancel();
        executor.shutdownNow();
    }
}
