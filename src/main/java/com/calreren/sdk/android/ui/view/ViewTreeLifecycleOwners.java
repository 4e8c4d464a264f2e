/*
 * Finds a v_2 for a view and throws if there is none. It first tries h0_2.d on the view itself. If
 * that gives nothing, it walks a sequence built from the view's context and takes the first
 * non-null mapped element. If both fail, it throws IllegalStateException naming the context.
 */
package com.calreren.sdk.android.ui.view;

import android.content.Context;
import android.view.View;

import androidx.core.view.l1_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.v_2;

import com.calreren.sdk.ui.Preconditions2;

public abstract class ViewTreeLifecycleOwners {
    public static final v_2 findLifecycleOwner(View view) {
        Preconditions2.checkNotNullParameter(view, "<this>");
        v_2 lifecycleOwner = h0_2.d(view);
        if (lifecycleOwner != null) {
            return lifecycleOwner;
        }
        Context context = view.getContext();
        Preconditions2.checkNotNullExpressionValue(context, "getContext(...)");
        MainLayoutUtilsKt$all$1 iterator = new MainLayoutUtilsKt$all$1(context, null);
        // mapNotNull drops elements that give no owner, so firstOrNull returns null only when no
        // element yields one.
        v_2 lifecycleOwner2 = (v_2) kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.mapNotNull(new l1_2(iterator, 13), MainLayoutUtilsKt$lifecycleOwner$1.INSTANCE));
        if (lifecycleOwner2 != null) {
            return lifecycleOwner2;
        }
        throw new IllegalStateException("Requires LifecycleOwner but context is " + view.getContext());
    }
}
