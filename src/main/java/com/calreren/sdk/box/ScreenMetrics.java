/*
 * Root BoxParent that exposes screen and device state as variables in a JGOVariableRepository. The
 * constructor registers each variable under a fixed name with an initial value. measureWidth and
 * measureHeight read the width and height variables for any child. updateWideMode derives the
 * landscape and wide-mode flags from the stored width. When a box's parent is a ScreenMetrics,
 * BoxMeasure resolves that box's fill and percent widths against this width variable.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.BooleanVariableType;
import com.calreren.sdk.monitor.JGONumberValueType;
import com.calreren.sdk.monitor.ObjectVariableType;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ScreenMetrics implements BoxParent {
    public static final ScreenMetricsCompanion Companion = new ScreenMetricsCompanion();
    public final JGOVariable fontScale;
    public final JGOVariable height;
    public final JGOVariable insetBottom;
    public final JGOVariable insetLeft;
    public final JGOVariable insetRight;
    public final JGOVariable insetTop;
    public final JGOVariable isIphoneX;
    public final JGOVariable isLandscape;
    public final JGOVariable isWideMode;
    public final JGOVariable scalingFactor;
    public final JGOVariable softKeyboardVisible;
    public final JGOVariable statusBarHeight;
    public final JGOVariable width;
    public final JGOVariable darkMode;
    public final JGOVariable lightMode;

    public ScreenMetrics(JGOLogger logger, JGOVariableRepository repo) {
        Preconditions2.checkNotNull(logger, "logger");
        // Each variable is created with a repository name, a value type and an initial value. The
        // repository name can differ from the field name, as "is_iphone_x" does for isIphoneX.
        this.softKeyboardVisible = JGOVariableRepository.createInstanceVariable(repo, "softKeyboardVisible", BooleanVariableType.instance, false);
        JGOVariableRepository.createInstanceVariable(repo, "left", JGONumberValueType.INSTANCE, 0);
        JGOVariableRepository.createInstanceVariable(repo, "top", JGONumberValueType.INSTANCE, 0);
        // Size, status bar and insets start at 0, while scalingFactor and fontScale start at 1.
        this.width = JGOVariableRepository.createInstanceVariable(repo, "width", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.height = JGOVariableRepository.createInstanceVariable(repo, "height", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.scalingFactor = JGOVariableRepository.createInstanceVariable(repo, "scalingFactor", JGONumberValueType.INSTANCE, Float.valueOf(1.0f));
        this.fontScale = JGOVariableRepository.createInstanceVariable(repo, "fontScale", JGONumberValueType.INSTANCE, Float.valueOf(1.0f));
        this.statusBarHeight = JGOVariableRepository.createInstanceVariable(repo, "statusBarHeight", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetTop = JGOVariableRepository.createInstanceVariable(repo, "insetTop", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetBottom = JGOVariableRepository.createInstanceVariable(repo, "insetBottom", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetLeft = JGOVariableRepository.createInstanceVariable(repo, "insetLeft", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.insetRight = JGOVariableRepository.createInstanceVariable(repo, "insetRight", JGONumberValueType.INSTANCE, Float.valueOf(0.0f));
        this.isIphoneX = JGOVariableRepository.createInstanceVariable(repo, "is_iphone_x", BooleanVariableType.instance, false);
        this.isLandscape = JGOVariableRepository.createInstanceVariable(repo, "isLandscape", BooleanVariableType.instance, false);
        JGOVariableRepository.createInstanceVariable(repo, "isTablet", BooleanVariableType.instance, false);
        this.isWideMode = JGOVariableRepository.createInstanceVariable(repo, "isWideMode", BooleanVariableType.instance, false);
        // Dark and light mode use the object variable type and start as null.
        this.darkMode = JGOVariableRepository.createInstanceVariable(repo, "darkMode", ObjectVariableType.instance, null);
        this.lightMode = JGOVariableRepository.createInstanceVariable(repo, "lightMode", ObjectVariableType.instance, null);
    }

    @Override
    public final float measureWidth(JGOBox node, ParserState context) {
        // The node argument is never read, so every child gets the same width. A null node is
        // accepted, which updateWideMode relies on.
        Preconditions2.checkNotNull(context, "context");
        Float value = com.bugsnag.android.b0_2.J(this.width.readValue(context));
        // A null converted value reads as a width of 0.
        return value != null ? value.floatValue() : 0.0f;
    }

    @Override
    public final float measureHeight(JGOBox node, ParserState context) {
        Preconditions2.checkNotNull(context, "context");
        Float value = com.bugsnag.android.b0_2.J(this.height.readValue(context));
        // Likewise, height is 0 when the converted value is null.
        return value != null ? value.floatValue() : 0.0f;
    }

    public final void readFontScale(ParserState context) {
        Preconditions2.checkNotNull(context, "context");
        Float value = com.bugsnag.android.b0_2.J(this.fontScale.readValue(context));
        if (value != null) {
            value.floatValue();
        }
    }

    // Wide mode means landscape with a width of at least 1024.
    public final void updateWideMode(boolean landscape) {
        // isLandscape is stored before wide mode is computed. The width used is whatever the width
        // variable holds under ParserState.EMPTY.
        this.isLandscape.setValue(Boolean.valueOf(landscape), true, true);
        boolean z = false;
        // Example: landscape at width 1280 is wide, and exactly 1024 also counts. Landscape at
        // 800, or portrait at any width, is not.
        if (landscape && measureWidth(null, ParserState.EMPTY) >= 1024.0f) {
            z = true;
        }
        this.isWideMode.setValue(Boolean.valueOf(z), true, true);
    }
}
