// Stand-in for the certificate-transparency library's DataSource (com.babylon, not served): a
// value source that can be put in front of another (compose), mapped, and shared while a get runs.
package com.babylon.certificatetransparency.datasource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

interface DataSource<Value> {
    val coroutineContext: CoroutineContext

    suspend fun get(): Value?

    suspend fun set(value: Value)

    /** This source first; on a miss, [other], whose value is then kept here too. */
    fun compose(other: DataSource<Value>): DataSource<Value> = object : DataSource<Value> {
        override val coroutineContext = this@DataSource.coroutineContext
        override suspend fun get(): Value? = this@DataSource.get() ?: other.get()?.also { this@DataSource.set(it) }
        override suspend fun set(value: Value) {
            this@DataSource.set(value)
            other.set(value)
        }
    }

    fun <Mapped : Any> oneWayTransform(transform: (Value) -> Mapped): DataSource<Mapped> = object : DataSource<Mapped> {
        override val coroutineContext = this@DataSource.coroutineContext
        override suspend fun get(): Mapped? = this@DataSource.get()?.let(transform)
        override suspend fun set(value: Mapped) = Unit
    }

    /** Concurrent gets share the one that is running. */
    fun reuseInflight(): DataSource<Value> = object : DataSource<Value> {
        private val lock = Mutex()
        private var inflight: CompletableDeferred<Value?>? = null
        override val coroutineContext = this@DataSource.coroutineContext
        override suspend fun get(): Value? {
            val (deferred, owner) = lock.withLock {
                inflight?.let { it to false } ?: CompletableDeferred<Value?>().also { inflight = it }.let { it to true }
            }
            if (owner) {
                try {
                    deferred.complete(this@DataSource.get())
                } catch (e: Throwable) {
                    deferred.completeExceptionally(e)
                } finally {
                    lock.withLock { inflight = null }
                }
            }
            return deferred.await()
        }
        override suspend fun set(value: Value) = this@DataSource.set(value)
    }
}
