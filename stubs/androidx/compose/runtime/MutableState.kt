// Stand-in for Compose runtime's MutableState (Google Maven): a value holder.
package androidx.compose.runtime

interface MutableState<T> : State<T> {
    override var value: T
}
