// Stand-in for Compose UI text's FontWeight (androidx.compose.ui.text.font, Google Maven) under its
// R8 name: a weight from 1 to 1000.
package androidx.compose.ui.text.font;

public final class d0_2 {
    public final int weight;

    public d0_2(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d0_2 && ((d0_2) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
