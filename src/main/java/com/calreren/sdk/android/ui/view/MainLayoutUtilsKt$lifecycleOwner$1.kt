package com.calreren.sdk.android.ui.view

import android.content.Context
import androidx.lifecycle.v_2

/**
 * The context as a lifecycle owner, or null when it is not one.
 */
object `MainLayoutUtilsKt$lifecycleOwner$1` : (Context) -> v_2? {
    override fun invoke(context: Context): v_2? = context as? v_2
}
