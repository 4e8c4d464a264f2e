/*
 * Form field box for a switch. It builds the on and off thumb and track colors from a
 * JGOSwitchBoxModel and answers lookups for those four keys. It turns its string value into "true"
 * or "false" and reports a fixed 38 by 24 content size. Binding attaches a JGOSwitchView through
 * ViewSupport.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOSwitchBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.JGOSwitchView;
import com.calreren.sdk.ui.JGOSwitchViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.UiNodeMarker;

public final class SwitchBoxLayout extends FormFieldBox2 implements JGOSwitchViewModel {
    public final NodeAttribute offThumbColor;
    public final NodeAttribute offTrackColor;
    public final NodeAttribute onThumbColor;
    public final NodeAttribute onTrackColor;

    public SwitchBoxLayout(BoxParameters params) {
        super(params);
        v7.BoxProperty onThumbProp;
        // params.spec must be a JGOSwitchBoxModel or this cast throws. super has already run with
        // the same params.
        JGOSwitchBoxModel spec = (JGOSwitchBoxModel) params.spec;
        onThumbProp = spec.getOnThumbColor();
        // All four colors share one value type and have a null default.
        onThumbColor = createParam(onThumbProp, JGONodeAttributeKey.SWITCHBOX_ON_THUMB_COLOR, com.google.android.gms.wearable.internal.h0_2.c, null);
        offThumbColor = createParam(spec.getOffThumbColor(), JGONodeAttributeKey.SWITCHBOX_OFF_THUMB_COLOR, com.google.android.gms.wearable.internal.h0_2.c, null);
        onTrackColor = createParam(spec.getOnTrackColor(), JGONodeAttributeKey.SWITCHBOX_ON_TRACK_COLOR, com.google.android.gms.wearable.internal.h0_2.c, null);
        offTrackColor = createParam(spec.getOffTrackColor(), JGONodeAttributeKey.SWITCHBOX_OFF_TRACK_COLOR, com.google.android.gms.wearable.internal.h0_2.c, null);
    }

    @Override
    public final String filterValue(String value) {
        // When b0_2.F returns null the value becomes "false"; otherwise its Boolean is used.
        // Either way the result is only ever "true" or "false".
        Boolean bool = com.bugsnag.android.b0_2.F(value);
        return String.valueOf(bool == null ? false : bool.booleanValue());
    }

    // Fixed switch height.
    @Override
    public final float provideContentHeight(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNull(size, "size");
        Preconditions2.checkNotNull(context, "context");
        // The size argument does not change the result.
        return 24.0f;
    }

    // Fixed switch width.
    @Override
    public final float provideContentWidth(JGOContentSize size, ParserState context) {
        Preconditions2.checkNotNull(size, "size");
        Preconditions2.checkNotNull(context, "context");
        return 38.0f;
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case SWITCHBOX_OFF_THUMB_COLOR:
                return this.offThumbColor;
            case SWITCHBOX_OFF_TRACK_COLOR:
                return this.offTrackColor;
            case SWITCHBOX_ON_THUMB_COLOR:
                return this.onThumbColor;
            case SWITCHBOX_ON_TRACK_COLOR:
                return this.onTrackColor;
            default:
                // Every other key is resolved by FormFieldBox2.
                return super.getAttributeParam(attrKey);
        }
    }

    @Override
    public final void bindView(com.calreren.sdk.ui.BindingTarget view) {
        // The view must be a JGOSwitchView; other BindingTarget types fail this cast.
        JGOSwitchView switchView = (JGOSwitchView) view;
        Preconditions2.checkNotNull(switchView, "view");
        ViewSupport.attachView(this, switchView);
    }
}
