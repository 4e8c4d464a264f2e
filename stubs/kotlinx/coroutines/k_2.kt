// Stand-in for R8's short name of kotlinx.coroutines.CancellableContinuationImpl: a cancellable
// continuation that hands everything on to the one it wraps.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines

import kotlin.coroutines.Continuation

class k_2<T>(private val continuation: CancellableContinuation<T>) : j_2<T>, CancellableContinuation<T> by continuation {
    /** new CancellableContinuationImpl(delegate, resumeMode); Java's dialogs pass mode 1, cancellable. */
    constructor(mode: Int, delegate: Continuation<T>) : this(CancellableContinuationImpl(delegate, mode))

    /** initCancellability. */
    fun t() = (continuation as CancellableContinuationImpl<T>).initCancellability()

    /** getResult: the value, or COROUTINE_SUSPENDED until the dialog resumes it. */
    fun r(): Any? = (continuation as CancellableContinuationImpl<T>).getResult()
}
