package com.calreren.sdk.ui;

import callbacks.PairCallback;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

public final class SingleNodeApplier implements AttributeListener {
    public final BindingTarget content;
    public final JGOBox box;

    public SingleNodeApplier(BindingTarget bindingTarget, JGOBox jGOBox) {
        this.content = bindingTarget;
        this.box = jGOBox;
    }

    @Override // com.calreren.sdk.ui.AttributeListener
    public final void observe(JGONodeAttributeKey[] jGONodeAttributeKeyArr, PairCallback function1) {
        Preconditions2.checkNotNullParameter(function1, "applier");
        function1.invoke(this.content, this.box);
    }
}
