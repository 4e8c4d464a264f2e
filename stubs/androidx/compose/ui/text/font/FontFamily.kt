// Stand-in for Compose UI text's FontFamily, FontStyle and FontWeight (Google Maven) under their
// real names (the R8-named d0_2 stands for FontWeight in Java callers).
package androidx.compose.ui.text.font

open class FontFamily {
    interface Resolver

    companion object {
        val Default = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
        val Monospace = FontFamily()
        val Cursive = FontFamily()
    }
}

/** The platform's font resolver; this stand-in resolves nothing. */
fun createFontFamilyResolver(context: android.content.Context): FontFamily.Resolver = object : FontFamily.Resolver {}

enum class FontStyle { Normal, Italic }

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
    }
}
