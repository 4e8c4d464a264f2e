// Stand-in for Compose runtime's Saver (Google Maven) under its R8 name: a = save, b = restore.
package androidx.compose.runtime.saveable;

public final class l_2 {
    public final qa.e_2 a;
    public final qa.c_2 b;

    public l_2(qa.e_2 save, qa.c_2 restore) {
        this.a = save;
        this.b = restore;
    }
}
