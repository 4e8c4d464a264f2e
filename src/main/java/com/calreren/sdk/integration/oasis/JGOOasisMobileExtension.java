package com.calreren.sdk.integration.oasis;

import com.calreren.sdk.infra.ExtensionContext;

public final class JGOOasisMobileExtension extends JGOOasisMobileExtensionBase {
    public JGOOasisMobileExtension(ExtensionContext context) {
        // context is null-checked by the base constructor.
        super(context);
    }
}
