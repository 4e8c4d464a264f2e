/*
 * Attribute listener bound to one target and one box, which applies each applier at once instead
 * of storing it.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import kotlin.jvm.functions.Function2;

public final class SingleNodeApplier implements AttributeListener {
    public final BindingTarget content;
    public final JGOBox box;

    public SingleNodeApplier(BindingTarget bindingTarget, JGOBox jGOBox) {
        this.content = bindingTarget;
        this.box = jGOBox;
    }

    @Override // com.calreren.sdk.ui.AttributeListener
    public final void observe(JGONodeAttributeKey[] jGONodeAttributeKeyArr, Function2 function1) {
        Preconditions2.checkNotNullParameter(function1, "applier");
        function1.invoke(this.content, this.box);
    }
}
