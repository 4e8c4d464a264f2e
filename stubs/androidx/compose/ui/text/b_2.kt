// Stand-in for Compose UI text's TextLayoutResult (Google Maven) under its R8 name b_2: a is its
// multi-paragraph, whose b() and c() give the width the text was laid out to; d() and b() are the
// layout's width and height.
package androidx.compose.ui.text

class b_2(@JvmField val a: Paragraphs, private val height: Float = 0f) {
    class Paragraphs(private val width: Float) {
        fun b(): Float = width
        fun c(): Float = width
    }

    fun d(): Float = a.b()
    fun b(): Float = height
}
