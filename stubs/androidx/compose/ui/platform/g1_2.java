// Stand-in for Compose UI's ComposeView (Google Maven) under its R8 name: a view that keeps its
// content and parent composition, and composes the content once when it is set, with the stand-in
// composer and its own context, configuration and density as the composition locals; nothing is
// drawn and nothing recomposes.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.CurrentComposerKt;
import androidx.compose.runtime.ProduceStateKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.unit.UnitsKt;

public class g1_2 extends FrameLayout {
    public Object content;
    public Object parentCompositionContext;

    public g1_2(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    @SuppressWarnings("unchecked")
    public void setContent(Object content) {
        this.content = content;
        Context context = getContext();
        ProduceStateKt.CompositionLocalProvider(new ProvidedValue[] {
                LocalContextKt.getLocalContext().provides(context),
                CompositionLocalsKt.getLocalConfiguration().provides(context.getResources().getConfiguration()),
                CompositionLocalsKt.getLocalDensity().provides(UnitsKt.Density(context)) }, () -> {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) ((androidx.compose.runtime.internal.b_2) content).block)
                    .invoke(CurrentComposerKt.getCurrentComposer(), 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
