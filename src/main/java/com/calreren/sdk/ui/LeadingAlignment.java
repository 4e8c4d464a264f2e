/*
 * Leading alignment parameter with two separate shared instances, each passing 0 to LayoutParam.
 */
package com.calreren.sdk.ui;

import layout.LayoutParam;

public final class LeadingAlignment extends LayoutParam {
    public static final LeadingAlignment LEADING = new LeadingAlignment();
    public static final LeadingAlignment LEADING_ALT = new LeadingAlignment();

    protected LeadingAlignment() {
        super(0);
    }
}
