// Stand-in for androidx.lifecycle.LifecycleOwner (AndroidX, Google Maven) under its R8 name; none
// of its members is called here.
package androidx.lifecycle;

public interface v_2 {
}
