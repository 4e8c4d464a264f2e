package com.calreren.sdk.util

/** The relative luminance of an ARGB colour, from 0 (black) to 1 (white). */
fun luminance(color: Int): Float = android.graphics.Color.luminance(color)
