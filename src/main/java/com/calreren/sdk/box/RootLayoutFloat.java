package com.calreren.sdk.box;

/**
 * BoxParent that ignores the box argument. measureWidth returns the fixed value, and measureHeight
 * returns the screen height resolved in the context, or 0 when it does not resolve.
 */
public final class RootLayoutFloat implements BoxParent {
    public final ScreenMetrics rootLayoutSpec;

    public final float value;

    public RootLayoutFloat(float value, ScreenMetrics rootLayoutSpec) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(
                rootLayoutSpec, "rootLayoutSpec"
                                           );
        this.value = value;
        this.rootLayoutSpec = rootLayoutSpec;
    }

    @Override
    public final float measureWidth(JGOBox box, com.calreren.sdk.parsers.ParserState context) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(
                context, "context"
                                           );
        return this.value;
    }

    @Override
    public final float measureHeight(JGOBox box, com.calreren.sdk.parsers.ParserState context) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(
                context, "context"
                                           );
        ScreenMetrics metrics = this.rootLayoutSpec;
        metrics.getClass();
        Float resolvedHeight = com.bugsnag.android.b0_2.J(metrics.height.readValue(context));
        return resolvedHeight != null ? resolvedHeight.floatValue() : 0.0f;
    }
}
