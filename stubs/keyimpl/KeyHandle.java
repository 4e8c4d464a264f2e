// Stand-in for an R8-renamed key handle (a library internal): its owner and kind.
package keyimpl;

public final class KeyHandle {
    public final Object owner;
    public final int kind;

    public KeyHandle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
