/*
 * Checks the order in which ViewTreeLifecycleOwners.findLifecycleOwner searches. An owner set on
 * the view tree under h0_2.TAG comes first. Next comes the nearest v_2 found by unwrapping the
 * view's ContextWrapper chain. With neither, it throws IllegalStateException.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.h0_2
import androidx.lifecycle.v_2
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifecycleOwnerLookupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A context that is also a v_2, so the lookup can find it by unwrapping.
     */
    private class OwnerContext(base: Context) : ContextWrapper(base), v_2

    @Test
    fun theViewTreeOwnerComesFirstThenTheNearestOwnerAmongTheWrappedContexts() {
        val owner = OwnerContext(app)
        // The theme wrapper puts one wrapping layer between the view and the owner context.
        val view = View(ContextThemeWrapper(owner, android.R.style.Theme_DeviceDefault))
        assertSame(owner, ViewTreeLifecycleOwners.findLifecycleOwner(view))

        val treeOwner = object : v_2 {}
        // The parent's tag wins over the context owner that the view still has.
        val parent = FrameLayout(app).apply { setTag(h0_2.TAG, treeOwner) }
        parent.addView(view)
        assertSame(treeOwner, ViewTreeLifecycleOwners.findLifecycleOwner(view))

        // A view on the plain application context, with no parent, has no owner anywhere.
        assertThrows(IllegalStateException::class.java) { ViewTreeLifecycleOwners.findLifecycleOwner(View(app)) }
    }
}
