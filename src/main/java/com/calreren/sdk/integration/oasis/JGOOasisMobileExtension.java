package com.calreren.sdk.integration.oasis;

import com.calreren.sdk.infra.ExtensionContext;
import com.calreren.sdk.ui.Preconditions2;

public final class JGOOasisMobileExtension extends JGOOasisMobileExtensionBase {
    public JGOOasisMobileExtension(ExtensionContext context) {
        // context is null-checked before it reaches the base constructor.
        Preconditions2.checkNotNull(context, "context");
        super(context);
    }
}
