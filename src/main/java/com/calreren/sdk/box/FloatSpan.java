package com.calreren.sdk.box;

/**
 * A Lottie animation property value, set by name on the animation: a colour (ColorValue) or a
 * number (FloatValue).
 */
public interface FloatSpan {
}
