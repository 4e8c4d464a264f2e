package com.calreren.sdk.android

import androidx.activity.result.ActivityResult
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.infra.ActivityInteractor

/**
 * Runs launch on the main activity and suspends until the activity it started returns its result
 * (ActivityInteractor.awaitActivityResult; a canceled result when no main activity is attached).
 */
suspend fun ActivityInteractor.startForResult(launch: (JGOMainActivity) -> Unit): ActivityResult =
    awaitActivityResult(launch) as ActivityResult

/** startForResult with the main activity as the block's receiver (block calls its launch(intent)). */
suspend fun ActivityInteractor.launch(block: JGOMainActivity.() -> Unit): ActivityResult = startForResult(block)
