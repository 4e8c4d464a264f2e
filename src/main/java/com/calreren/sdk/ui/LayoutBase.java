package com.calreren.sdk.ui;

/**
 * A box's frame as its layer places it: AbsoluteLayout (position and size) or RelativeLayout
 * (size constraints, gravity and margins), each with the padding of its content.
 */
public abstract class LayoutBase {
    public abstract Edges getPadding();
}
