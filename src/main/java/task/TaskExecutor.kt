package task

import bolts.Task
import java.util.concurrent.Callable

/** Background work on bolts' background executor. */
object TaskExecutor {

    @JvmStatic
    fun <T> submit(callable: Callable<T>): Task<T> = Task.callInBackground(callable)

    @JvmStatic
    fun execute(runnable: Runnable) {
        Task.BACKGROUND_EXECUTOR.execute(runnable)
    }
}
