// Stand-in for Compose runtime's autoSaver (Google Maven) under its R8 name: saves a value as it is.
package androidx.compose.runtime.saveable;

public final class m_2 {
    public static final l_2 a = new l_2((scope, value) -> value, value -> value);
}
