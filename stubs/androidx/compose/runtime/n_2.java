// Stand-in for Compose runtime's Composer (Google Maven) under its R8 name: e0 = startReplaceGroup,
// c = changed/cache call, T = changed(int), s = changed(boolean), J = rememberedValue.
package androidx.compose.runtime;

public interface n_2 {
    void e0(int key);

    void c(int key, Object value);

    boolean T(int value);

    boolean s(boolean value);

    Object J();
}
