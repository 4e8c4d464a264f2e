// Stand-in for Compose UI's platform composition locals (Google Maven): fixed defaults, as no
// window provides them (density 1, no configuration, no autofill service, a focus manager with nothing focused).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f) }

val LocalConfiguration: ProvidableCompositionLocal<android.content.res.Configuration> =
    staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

val LocalAutofill: ProvidableCompositionLocal<Autofill?> = staticCompositionLocalOf { null }

private val autofillTree = AutofillTree()

val LocalAutofillTree: ProvidableCompositionLocal<AutofillTree> = staticCompositionLocalOf { autofillTree }

val LocalFocusManager: ProvidableCompositionLocal<FocusManager> = staticCompositionLocalOf {
    object : FocusManager {
        override fun clearFocus(force: Boolean) {}
    }
}
