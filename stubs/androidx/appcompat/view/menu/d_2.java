// Stand-in for an R8-merged base class (Google Maven) that app.mlkit.Analyzer extends.
package androidx.appcompat.view.menu;

public abstract class d_2 {
}
