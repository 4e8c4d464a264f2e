// Stand-in for Compose foundation's BoxScope (Google Maven) under its R8 name: a = align.
package androidx.compose.foundation.layout;

public interface o_2 {
    androidx.compose.ui.Modifier a(androidx.compose.ui.Modifier modifier, Object alignment);
}
