// Stand-in for Compose UI text's FontVariation (androidx.compose.ui.text.font, Google Maven): its
// Settings, the variation axes a font is drawn with (here weight and style).
package androidx.compose.ui.text.font;

public final class FontVariation {
    public static final class Settings {
        public final d0_2 weight;
        public final int style;

        public Settings(d0_2 weight, int style) {
            this.weight = weight;
            this.style = style;
        }
    }
}
