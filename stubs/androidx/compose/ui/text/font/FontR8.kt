// Stand-in for Compose UI text's font classes (Google Maven) under their R8 names: p_2 = Font
// (a() its weight, b() its style), a_2 = the asset font Font(path, assets, weight, style),
// u_2 = FontListFontFamily (a family made of fonts), e0_2 = FontFamily, r_2 = the generic families.
package androidx.compose.ui.text.font

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

interface p_2 {
    fun a(): FontWeight
    fun b(): Int
}

/** f: the typeface was loaded once; g: that typeface; c loads it from the assets. */
class a_2(
    private val assets: AssetManager,
    private val path: String,
    private val weight: FontWeight,
    private val style: Int,
    val variationSettings: FontVariation.Settings,
) : p_2 {
    @JvmField var f = false
    @JvmField var g: Typeface? = null

    fun c(context: Context): Typeface? = Typeface.createFromAsset(assets, path)

    override fun a() = weight
    override fun b() = style
}

class u_2(fonts: List<p_2>) : FontFamily(), List<p_2> by fonts

typealias e0_2 = FontFamily

object r_2 {
    @JvmField val b = FontFamily.SansSerif
    @JvmField val c = FontFamily.Serif
    @JvmField val d = FontFamily.Monospace
}
