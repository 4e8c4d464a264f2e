package com.calreren.sdk.box;

/**
 * A hardware button box: it draws nothing and only holds its spec's actions.
 */
public final class HardwareButtonBox extends ActionBox {
    public HardwareButtonBox(BoxParameters params) {
        super(params);
    }
}
