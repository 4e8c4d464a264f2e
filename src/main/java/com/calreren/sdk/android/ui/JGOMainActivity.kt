package com.calreren.sdk.android.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * The SDK's main activity, which shows the current scene. So far it has only what the compiled
 * files use of it (its window, startActivity); MainActivityComponent and its presenter join it
 * with the core group.
 */
open class JGOMainActivity : FragmentActivity() {
    /** Starts the intent for a result, which comes back under the SDK's request code 368. */
    fun launch(intent: Intent) = startActivityForResult(intent, 368)
}
