// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (AndroidX, Google Maven) under its R8
// name: d is get(view), the owner set on the view or the nearest parent under the view-tree
// owner tag. Nothing here sets one (AndroidX's ComponentActivity does, for its content view).
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

public final class h0_2 {
    /** The key AndroidX keeps the owner under (its R.id.view_tree_lifecycle_owner). */
    public static final int TAG = 0x7f0a0000;

    public static v_2 d(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(TAG);
            if (owner instanceof v_2) {
                return (v_2) owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }

    /** The key of the view-model store owner (AndroidX's R.id.view_tree_view_model_store_owner). */
    public static final int STORE_TAG = 0x7f0a0001;

    /** g = ViewTreeLifecycleOwner.set(view, owner). */
    public static void g(View view, Object owner) {
        view.setTag(TAG, owner);
    }

    /** e = ViewTreeViewModelStoreOwner.get(view): the owner set on the view itself. */
    public static Object e(View view) {
        return view.getTag(STORE_TAG);
    }

    /** h = ViewTreeViewModelStoreOwner.set(view, owner). */
    public static void h(View view, Object owner) {
        view.setTag(STORE_TAG, owner);
    }
}
