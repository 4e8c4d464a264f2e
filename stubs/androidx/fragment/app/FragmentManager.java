// Stand-in for androidx.fragment's FragmentManager (Google Maven): the activity's fragment host that
// dialog fragments are shown in; it holds no fragments here.
package androidx.fragment.app;

public class FragmentManager {
}
