package com.calreren.sdk.android.ui

import android.content.Intent

/**
 * An activity result with the request code it answers, as ActivityInteractor hands it to its first
 * result listeners.
 */
data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
