// Stand-in for an R8-renamed key handle (a library internal); only made here.
package keyimpl;

public final class KeyHandle {
    public KeyHandle(Object owner, int kind) {
    }
}
