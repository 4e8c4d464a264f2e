// Stand-in for Compose runtime's Saver (Google Maven) under its R8 name, made of save and restore;
// nothing is saved here (see a_2), so neither is kept.
package androidx.compose.runtime.saveable;

public final class l_2 {
    public l_2(kotlin.jvm.functions.Function2 save, kotlin.jvm.functions.Function1 restore) {
    }
}
