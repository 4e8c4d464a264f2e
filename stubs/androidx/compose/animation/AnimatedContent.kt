// Stand-in for Compose animation's AnimatedContent (Google Maven): no animation runs; the content
// is run for the target state, and the transitions are plain values.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class EnterTransition(val fade: Boolean) {
    companion object {
        val None = EnterTransition(false)
    }
}

open class ExitTransition(val fade: Boolean) {
    companion object {
        val None = ExitTransition(false)
    }
}

fun fadeIn(): EnterTransition = EnterTransition(true)

fun fadeOut(): ExitTransition = ExitTransition(true)

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

interface AnimatedContentTransitionScope<S> {
    val initialState: S
    val targetState: S
}

@Composable
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    // transitionSpec and modifier are ignored, and only the target content is composed once; the
    // library keeps the old content composed while it animates out.
    object : AnimatedContentScope {}.content(targetState)
}
