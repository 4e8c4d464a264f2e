// Stand-in for Compose UI's ComposeView (Google Maven) under its R8 name: a view that keeps its
// content and parent composition; nothing is composed or drawn.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class g1_2 extends FrameLayout {
    public Object content;
    public Object parentCompositionContext;

    public g1_2(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
