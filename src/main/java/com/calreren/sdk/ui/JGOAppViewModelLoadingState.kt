package com.calreren.sdk.ui

/** Shows no loading indicator while the root is a [SplashRoot]. */
internal val JGOAppViewModelLoadingState: suspend (LoadingIndicator, AppRoot) -> LoadingIndicator =
    { indicator, root ->
        if (root is SplashRoot) HiddenLoadingIndicator else indicator
    }
