// Stand-in for Compose UI's ComposeUiNode.Companion members (Google Maven) under their R8 name: b =
// Constructor, f = SetMeasurePolicy, e = SetResolvedCompositionLocals, i = SetCompositeKeyHash. There
// is no layout node, so none of them makes or sets anything.
package androidx.compose.ui.node;

public final class f_2 {
    public static final kotlin.jvm.functions.Function0 b = () -> null;
    public static final kotlin.jvm.functions.Function2 f = (node, value) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2 e = (node, value) -> kotlin.Unit.INSTANCE;
    public static final kotlin.jvm.functions.Function2 i = (node, value) -> kotlin.Unit.INSTANCE;
}
