// Stand-in for Compose runtime's restart scope (Google Maven) under its R8 name: d = the block that
// recomposes the group.
package androidx.compose.runtime;

public final class p1_2 {
    public kotlin.jvm.functions.Function2 d;
}
