// Stand-in for Compose foundation's ColumnScope (Google Maven) under its R8 name.
package androidx.compose.foundation.layout;

public interface t_2 {
}
