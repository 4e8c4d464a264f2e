package com.calreren.sdk.ui

// The companions that the value classes of this package hold; none of their members is called.

/** CaptureOptions' companion. */
class TypeListParser

/** BorderParams' companion. */
class BorderParamsCompanion

/** JGOImageCaptureScale's companion. */
class ImageCaptureScaleCompanion

/** TimePickerConfig's companion. */
class TimePickerConfigCompanion
