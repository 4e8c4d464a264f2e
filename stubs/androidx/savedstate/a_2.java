// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (AndroidX, Google Maven) under
// its R8 name: a = get(view), b = set(view, owner), kept as a tag on the view.
package androidx.savedstate;

import android.view.View;

public final class a_2 {
    /** The key AndroidX keeps the owner under (its R.id.view_tree_saved_state_registry_owner). */
    public static final int TAG = 0x7f0a0002;

    public static Object a(View view) {
        return view.getTag(TAG);
    }

    public static void b(View view, Object owner) {
        view.setTag(TAG, owner);
    }
}
