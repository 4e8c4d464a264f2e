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

/** AbsoluteLayout's companion. */
class AbsoluteLayoutCompanion

/** JGODatePickerMode's companion. */
class DatePickerModeCompanion

/** JGOTray's companion. */
class TrayCompanion
