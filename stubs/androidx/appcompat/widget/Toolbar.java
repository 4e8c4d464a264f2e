// Stand-in for androidx.appcompat's Toolbar (Google Maven): a view group with a navigation icon and
// its click listener; it draws nothing.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Toolbar extends ViewGroup {
    private int navigationIcon;
    private View.OnClickListener navigationOnClickListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationIcon(int resId) {
        navigationIcon = resId;
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationOnClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
