package com.calreren.sdk.box

/** A measured text size in dp. */
data class MeasuredSize(val width: Float, val height: Float)
