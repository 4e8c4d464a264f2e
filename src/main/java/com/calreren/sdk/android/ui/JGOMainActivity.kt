package com.calreren.sdk.android.ui

import android.app.Activity

/**
 * The SDK's main activity, which shows the current scene. So far it has only what the compiled
 * files use of it (its window, startActivity); MainActivityComponent and its presenter join it
 * with the core group.
 */
open class JGOMainActivity : Activity()
