// Its own facade name: JGOPDFLayerKt is the Java class beside it, which would replace this file's class.
@file:JvmName("JGOPDFLayerCalls")

package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.calreren.sdk.ui.JGOPDFViewModel

/** The PDF layer as Kotlin layers call it: JGOPDFLayerKt's, given the current composer. */
@Composable
fun JGOPDFLayer(viewModel: JGOPDFViewModel) = JGOPDFLayerKt.JGOPDFLayer(viewModel, currentComposer, 0)
