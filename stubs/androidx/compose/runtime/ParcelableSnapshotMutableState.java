// Stand-in for Compose runtime's ParcelableSnapshotMutableState (Google Maven), the state that
// mutableStateOf makes for Java callers: a plain value holder, with no snapshot system behind it.
package androidx.compose.runtime;

public final class ParcelableSnapshotMutableState<T> implements MutableState<T> {
    private T value;

    public ParcelableSnapshotMutableState(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
