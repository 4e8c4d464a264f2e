// Stand-in for Compose foundation's LazyListItemInfo (Google Maven) under its R8 name.
package androidx.compose.foundation.lazy;

public interface j_2 {
}
