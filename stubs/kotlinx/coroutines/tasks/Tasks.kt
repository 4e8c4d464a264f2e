// Stand-in for kotlinx-coroutines-play-services' Task.await() (kotlinx.coroutines.tasks), on the
// finished tasks of the Task stand-in.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

@Suppress("RedundantSuspendModifier")
suspend fun <T> Task<T>.await(): T {
    exception?.let { throw it }
    return result
}
