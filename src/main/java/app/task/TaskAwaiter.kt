package app.task

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

//挂起等待task完成：正常时返回结果，异常的时候抛出异常
suspend fun <T> awaitWithToken(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (task.isComplete) { // 如果task已经执行完成，直接返回结果
        // An exception takes precedence over the isCanceled check, so a task with both reports the
        // exception.
        val e = task.exception
        if (e != null) {//如果task执行过程中发生异常，那么抛出异常
            throw e
        } else if (task.isCanceled) {//如果task被取消，抛出异常
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            // Reached only when exception is null and isCanceled is false.
            return task.result
        }
    }

    // slow path - register continuation on task
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor) { task1 ->
            val e = task1.exception
            // The same order as the fast path: exception first, then isCanceled, then the result.
            if (e == null) {//task执行成功
                if (task1.isCanceled) { //task被取消，会抛出Cancellation Exception
                    // Cancelling the continuation makes the awaiting coroutine throw
                    // CancellationException.
                    cont.cancel()
                } else {//task执行成功，返回结果
                    cont.resume(task1.result)
                }
            } else {
                // 异常返回，协程内try{}catch{}都是可以捕获这个异常的，这个异常会被中断执行，不断往上抛
                cont.resumeWithException(e)
            }
        }
        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}

/**
 * Same as awaitWithToken with no token source passed.
 */
suspend fun <T> await(task: Task<T>) = awaitWithToken(task, null)
