// Stand-in for Compose runtime's autoSaver (Google Maven) under its R8 name; nothing is saved here
// (see a_2), so it holds no save or restore.
package androidx.compose.runtime.saveable;

public final class m_2 {
    public static final l_2 a = new l_2(null, null);
}
