// Stand-in for Compose UI text style values (Google Maven): alignment, decoration and line height style.
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End }

data class TextDecoration(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

data class LineHeightStyle(val alignment: Alignment, val trim: Trim) {
    enum class Alignment { Top, Center, Proportional, Bottom }

    enum class Trim { FirstLineTop, LastLineBottom, Both, None }
}
