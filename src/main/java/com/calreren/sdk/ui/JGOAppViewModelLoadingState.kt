package com.calreren.sdk.ui

/** Shows no loading indicator while the root is a [SplashConfig]. */
internal val JGOAppViewModelLoadingState: suspend (OverlayState, AppRoot) -> OverlayState =
    { indicator, root ->
        if (root is SplashConfig) NoOverlay.INSTANCE else indicator
    }
