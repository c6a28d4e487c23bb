/*
 * Listeners given this executor, as in TaskAwaiter, run on the thread that completes the task.
 */
package app.task

import java.util.concurrent.Executor

/** 在调用线程上直接执行任务 */
object DirectExecutor : Executor {

    override fun execute(r: Runnable) = r.run()

}
