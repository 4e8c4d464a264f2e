// Stand-in for R8's short name of kotlinx.coroutines.channels.ProducerScope.
package kotlinx.coroutines.channels

interface n_2<E> : ProducerScope<E>
