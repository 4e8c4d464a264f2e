// Stand-in for Compose runtime's rememberSaveable (Google Maven) under its R8 name: nothing is saved
// or restored here, so the value is made by init.
package androidx.compose.runtime.saveable;

public final class a_2 {
    public static Object b(Object[] inputs, l_2 saver, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.n_2 composer, int changed) {
        return init.invoke();
    }
}
