package com.calreren.sdk.ui.compose

import android.widget.FrameLayout
import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.calreren.sdk.android.ui.view.JGOVideoView

// The video's state under the names the view reads, held in the fields VideoBoxBindings sets:
// checked is autoplay, indeterminate loop, pressed controls, opacity volume and label the source.
@Suppress("UNCHECKED_CAST") internal val CheckboxState.autoplay get() = checked as ParcelableSnapshotMutableState<Boolean>
@Suppress("UNCHECKED_CAST") internal val CheckboxState.loop get() = indeterminate as ParcelableSnapshotMutableState<Boolean>
@Suppress("UNCHECKED_CAST") internal val CheckboxState.useController get() = pressed as ParcelableSnapshotMutableState<Boolean>
@Suppress("UNCHECKED_CAST") internal val CheckboxState.volume get() = opacity as ParcelableSnapshotMutableState<Float>
@Suppress("UNCHECKED_CAST") internal val CheckboxState.source get() = label as ParcelableSnapshotMutableState<String>

/** The video layer's frame holds one video view, made on the first update; each update brings it up to the state. */
internal fun CheckboxState.attachView(frame: FrameLayout) {
    val videoView = frame.getChildAt(0) as? JGOVideoView ?: JGOVideoViewFactory(frame.context).also { frame.addView(it) }
    JGOVideoViewUpdater(this)(videoView)
}
