package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.calreren.sdk.infra.JGOLogger

/** The logger the layout provides to the composables under it (ActivityContentRoot). */
val LocalLogger: ProvidableCompositionLocal<JGOLogger> = staticCompositionLocalOf { error("CompositionLocal LocalLogger not present") }
