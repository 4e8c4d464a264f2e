/*
 * Lays out a Material slider for a slider view model. Its value and enabled flag come from the
 * shared SheetState, and its colors, range and steps come from the SliderStyle. Vertical sliders
 * are sized and rotated inside BoxWithConstraints. Changes go through sliderValueChange, which
 * writes back into the same SheetState.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import com.calreren.sdk.box.`JGOSliderBox$Orientation`
import com.calreren.sdk.box.SliderStyle
import com.calreren.sdk.ui.JGOSliderViewModel

@Composable
internal fun JGOSliderViewModel.SliderBoxContent(
    sheetState: SheetState,
    style: SliderStyle,
) = BoxWithConstraints {
    // sheetOffset must hold a Float; it is the slider's current position.
    val sliderValue = sheetState.sheetOffset.value as Float
    val sliderModifier = when (style.orientation) {
        `JGOSliderBox$Orientation`.VERTICAL -> {
            // The slider is rotated, so its width and height take the parent's swapped bounds
            val density = LocalDensity.current
            // For example, a parent 100 px wide and 400 px tall gives a slider 400 px wide and 100
            // px tall. The -90 degree turn and the centering then fit it back into the parent.
            Modifier
                .width(
                    width = with(density) { constraints.maxHeight.toDp() },
                )
                .height(
                    height = with(density) { constraints.maxWidth.toDp() },
                )
                .graphicsLayer(rotationZ = -90f)
                .align(alignment = Alignment.Center)
        }
        // Horizontal sliders keep their natural size and direction.
        `JGOSliderBox$Orientation`.HORIZONTAL -> Modifier
    }

    val sliderColors = SliderDefaults.colors(
        thumbColor = toComposeColor(style.thumbColor),
        activeTrackColor = toComposeColor(style.minTrackColor),
        inactiveTrackColor = toComposeColor(style.maxTrackColor),
    )

    // enabled follows sheetVisible, which must hold a Boolean.
    Slider(
        value = sliderValue,
        onValueChange = sliderValueChange(sheetState),
        modifier = sliderModifier,
        enabled = sheetState.sheetVisible.value as Boolean,
        valueRange = style.minValue..style.maxValue,
        steps = style.steps,
        colors = sliderColors,
    )
}
