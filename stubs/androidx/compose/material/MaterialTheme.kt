// Stand-in for Compose Material's MaterialTheme function in its composer form (Google Maven): the
// theme's colours, type and shapes are the defaults, and the content runs at once.
package androidx.compose.material

import androidx.compose.runtime.Composer

fun MaterialTheme(colors: Any?, typography: Any?, shapes: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
    content.invoke(composer, changed)
}
