// Stand-in for Google Play services' Task API (Task, OnCompleteListener, Tasks.forResult/forException):
// the stand-ins that hand out tasks here finish them before returning, so a listener added later is
// called at once with the finished task.
package com.google.android.gms.tasks

abstract class Task<TResult> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val isCanceled: Boolean

    /** The result of a successful task; reading it from a failed one throws its exception. */
    abstract val result: TResult
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

object Tasks {
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> = CompletedTask(result, null)

    @JvmStatic
    fun <TResult> forException(exception: Exception): Task<TResult> = CompletedTask(null, exception)
}

private class CompletedTask<TResult>(
    private val value: TResult?,
    override val exception: Exception?,
) : Task<TResult>() {
    override val isComplete: Boolean get() = true
    override val isSuccessful: Boolean get() = exception == null
    override val isCanceled: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    override val result: TResult
        get() = if (exception == null) value as TResult else throw RuntimeExecutionException(exception)

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
