// Stand-in for an R8-renamed key interface (a library internal): hands out a handle to its key.
package keyapi;

public interface KeyOwner {
    keyimpl.KeyHandle keyHandle();
}
