/*
 * Body run inside a BoxWithConstraints scope. It composes the layout's constraint side effects and
 * a modal drawer whose side pane is ModalDrawerContent and whose main pane is CalrerenRootContent.
 * It also composes the loading overlay and, when the layout has no bottom nav bar and a root
 * exists, a navigation bar scrim. It then starts two effects with the local focus manager: one
 * watches the drawer's open value, and one is keyed on the current root.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.fork.ModalDrawerWithModifierKt.ModalDrawerWrapContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalFocusManager
import com.calreren.sdk.ui.compose.CalrerenLoadingOverlay
import com.calreren.sdk.ui.AppRoot
import com.calreren.sdk.ui.JGOTraySceneViewModel
import com.calreren.sdk.ui.OverlayState

internal class LayoutContent(
    private val layout: JGOMainComposeLayout,
    private val appViewState: AppViewState,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var changed = changed
        // When the scope bits in the flags are all zero, the composer's changed(scope) check sets
        // one of two bits here. The skip test below then reads the merged flags.
        if ((changed and 0b1110) == 0) {
            changed = changed or if ((composer as ComposerImpl).changed(scope)) 0b0100 else 0b0010
        }
        if ((changed and 0b01011011) == 0b00010010) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // Runs before the drawer on every composition that is not skipped, using the constraints
        // measured for this scope.
        layout.rootLayoutSideEffects(scope.constraints, composer, 64)

        val drawerState = appViewState.drawerState
        // With no tray scene set, trayWidth is Float.NaN rather than a width taken from a scene.
        val trayWidth = (appViewState.trayScene.value as JGOTraySceneViewModel?)?.width ?: Float.NaN
        // The value of trayOpen is passed as the gestures argument; the cast throws if that value
        // is anything but a Boolean.
        val gesturesEnabled = appViewState.trayOpen.value as Boolean
        ModalDrawerWrapContent(
            composableLambda(composer, -1764681234, ModalDrawerContent(layout, appViewState)),
            null,
            drawerState,
            gesturesEnabled,
            null,
            0.0f,
            0L,
            0L,
            trayWidth,
            0L,
            composableLambda(composer, 2129787701, CalrerenRootContent(appViewState)),
            composer,
            6,
            6,
            754,
        )

        CalrerenLoadingOverlay(appViewState.loadingIndicator.value as OverlayState)

        val appRoot = appViewState.root.value as AppRoot?
        val impl = composer as ComposerImpl
        // The replaceable group keeps the slot layout consistent whether the scrim branch is
        // composed or not.
        impl.startReplaceableGroup(687152776)
        if (!layout.hasBottomNavBar && appRoot != null) {
            // The scrim's theme comes from the current root, and the scope bits of the flags are
            // forwarded with an extra flag added.
            layout.navBarScrim(scope, appRoot.navigationBarTheme(), impl, changed and 0b1110 or 0x200)
        }
        impl.endReplaceableGroup()

        // Read once per composition and captured by both effects below.
        val focusManager = impl.consume(LocalFocusManager)

        // Keyed on drawerState, so the collector keeps running across recompositions. It restarts
        // only if AppViewState supplies a different drawer state object.
        LaunchedEffect(drawerState, {
            collectDrawerOpen(
                drawerState = drawerState,
                focusManager = focusManager, layout = layout
            )
        }, impl)

        // Keyed on appRoot: a new root cancels and restarts the collector.
        LaunchedEffect(appRoot, { collectRootFocus(appRoot, focusManager) }, impl)
    }
}
