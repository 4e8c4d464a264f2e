package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints

/** The layout's content, as the extension its Java form (the static content) was compiled from. */
internal fun JGOMainComposeLayout.content(viewState: AppViewState, composer: Composer, changed: Int) =
    JGOMainComposeLayout.content(this, viewState, composer, changed)

/** The root side effects for the given constraints, packed as the Java form reads them (max width high, max height low). */
internal fun JGOMainComposeLayout.rootLayoutSideEffects(constraints: Constraints, composer: Composer, changed: Int) =
    rootLayoutSideEffects((constraints.maxWidth.toLong() shl 32) or (constraints.maxHeight.toLong() and 0xffffffffL), composer, changed)
