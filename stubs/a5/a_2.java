// Stand-in for R8-outlined runs of Compose composer calls (Google Maven): w = set the composite key
// hash on the node, y = close the groups a layout opened. With no node and no groups, they do nothing.
package a5;

public final class a_2 {
    public static void w(int hash, androidx.compose.runtime.n_2 composer, int key, kotlin.jvm.functions.Function2 block) {
    }

    public static void y(androidx.compose.runtime.n_2 composer, boolean a, boolean b, boolean c, boolean d) {
    }
}
