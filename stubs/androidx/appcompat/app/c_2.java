// Stand-in for an appcompat (Google Maven) interface under its R8 name that app.mlkit.ObjectWrapper
// implements; no member is called.
package androidx.appcompat.app;

public interface c_2 {
}
