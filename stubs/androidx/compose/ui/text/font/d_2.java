// Stand-in for Compose UI text's AndroidFont (androidx.compose.ui.text.font, Google Maven) under its
// R8 name: a font whose typeface its loader gives; a() is its weight, b() its style.
package androidx.compose.ui.text.font;

public abstract class d_2 {
    public final c_2 typefaceLoader;
    public final FontVariation.Settings variationSettings;

    protected d_2(c_2 typefaceLoader, FontVariation.Settings variationSettings) {
        this.typefaceLoader = typefaceLoader;
        this.variationSettings = variationSettings;
    }

    public abstract d0_2 a();

    public abstract int b();
}
