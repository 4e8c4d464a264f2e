package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The server-sent event streams observed, by key (the stream's URL): each key's stream is read on
 * the monitor's scope and its events go to the key's observer. The reading stops when every view
 * stops and starts again for each observed key when the content resumes (TaskLifecycleListener, tag 0).
 */
class EventSourceMonitor internal constructor(
    @JvmField internal val executor: TaskExecutor,
    @JvmField internal val logger: JGOLogger,
    private val fenceRepository: FenceRepository,
    lifecycleEvents: LifecycleEvents,
) {
    @JvmField internal val scope = CoroutineScope(executor.scope.coroutineContext + SupervisorJob(executor.job))
    @JvmField internal val lock = ReentrantLock()
    @JvmField internal val observers = HashMap<String, suspend (MessageEvent) -> Unit>()
    private val readers = HashMap<String, Job>()

    init {
        lifecycleEvents.addLifecycleListener(TaskLifecycleListener(this, 0))
    }

    /** Reads the stream at [key], handing each event to [observer], until [stopObserving]. */
    fun observe(key: String, observer: suspend (MessageEvent) -> Unit) {
        lock.withLock { observers[key] = observer }
        startObservingIfNeeded(key)
    }

    fun stopObserving(key: String) {
        lock.withLock {
            observers.remove(key)
            readers.remove(key)
        }?.cancel()
    }

    /** Starts reading the key's stream, unless nobody observes it or it is being read. */
    fun startObservingIfNeeded(key: String) {
        if (lock.withLock { key in observers && readers[key]?.isActive != true }) {
            executor.launch(scope, `JGOEventSourceMonitor$startObservingIfNeeded$1`(this, key, null))
        }
    }

    /** Reads the key's stream as its one reader: a reader started before for the key is cancelled. */
    internal suspend fun read(key: String) {
        val job = currentCoroutineContext().job
        val observer = lock.withLock { observers[key]?.also { readers.put(key, job)?.takeIf { it !== job }?.cancel() } } ?: return
        fenceRepository.events(key).collect { observer(it) }
    }
}
