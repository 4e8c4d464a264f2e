/*
 * Turns a barcode model into four observable attributes and keeps the box registered with the
 * scene's brightness tracker while it both asks for maximum brightness and is presented. A change
 * to the max-brightness attribute and any visibility change each rerun updateSubscription. dispose
 * unregisters the box, so a disposed box is dropped from the tracker.
 */
package com.calreren.sdk.box;

import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOBarcodeBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.BindingView;
import com.calreren.sdk.ui.JGOBarcodeViewModel;
import com.calreren.sdk.ui.OpenBoxTracker;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;

public final class BarcodeBox extends JGOBox implements JGOBarcodeViewModel {
    public final NodeAttribute formatParam;
    public final NodeAttribute dataParam;
    public final NodeAttribute colorParam;
    public final NodeAttribute maxBrightnessParam;

    public BarcodeBox(BoxParameters bp) {
        super(bp);
        JGOBarcodeBoxModel jGOBarcodeBoxModel = (JGOBarcodeBoxModel) bp.spec;
        h0_2 stringType = h0_2.c;
        // The last argument is the fallback value: none for format and data, "#000000" for colour,
        // and false for max brightness.
        this.formatParam = createParam(jGOBarcodeBoxModel.getFormat(), JGONodeAttributeKey.BARCODEBOX_FORMAT, stringType, (Object) null);
        this.dataParam = createParam(jGOBarcodeBoxModel.getData(), JGONodeAttributeKey.BARCODEBOX_DATA, stringType, (Object) null);
        this.colorParam = createParam(jGOBarcodeBoxModel.getColor(), JGONodeAttributeKey.BOX_COLOR, stringType, "#000000");
        this.maxBrightnessParam = createParam(jGOBarcodeBoxModel.getMaxBrightness(), JGONodeAttributeKey.BARCODEBOX_MAX_BRIGHTNESS, com.bugsnag.android.l1_2.e, (Object) Boolean.FALSE);
    }

    @Override
    public final void onBooleanAttributeChanged(JGONodeAttributeKey key, boolean value) {
        Preconditions2.checkNotNullParameter(key, "key");
        super.onBooleanAttributeChanged(key, value);
        // Only the max-brightness key affects the tracker; other boolean keys stop at the base
        // handling.
        if (key == JGONodeAttributeKey.BARCODEBOX_MAX_BRIGHTNESS) {
            updateSubscription();
        }
    }

    @Override
    public final void onVisibilityChanged() {
        // A visibility change can flip the presented check in updateSubscription, so the tracker
        // subscription is re-evaluated here.
        updateSubscription();
        super.onVisibilityChanged();
    }

    @Override
    public final void bindView(BindingTarget target) {
        // The cast throws ClassCastException for any target that is not a BindingView.
        BindingView view = (BindingView) target;
        Preconditions2.checkNotNullParameter(view, "view");
        ViewSupport.attachView(this, view);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Removal follows the base disposal, so the tracker drops this box even if it was
        // subscribed.
        this.params.scene.getContext().brightness.removeBox(this);
    }

    /**
     * Subscribes only when max brightness evaluates to true and the box is presented, and either
     * being false removes it. For example, max brightness true while presented adds the box and
     * sets hasOpenBoxes to true; hiding it later calls removeBox.
     */
    public final void updateSubscription() {
        if (!((Boolean) this.maxBrightnessParam.evaluateIfNeeded()).booleanValue() || !isPresented()) {
            this.params.scene.getContext().brightness.removeBox(this);
            return;
        }
        OpenBoxTracker openBoxTracker = this.params.scene.getContext().brightness;
        openBoxTracker.getClass();
        openBoxTracker.openBoxes.add(this);
        openBoxTracker.hasOpenBoxes.setValue(Boolean.TRUE);
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Barcode keys map to this box's own attributes; every other key goes to the base class.
        switch (attrKey) {
            case BARCODEBOX_FORMAT:
                return this.formatParam;
            case BARCODEBOX_DATA:
                return this.dataParam;
            case BOX_COLOR:
                return this.colorParam;
            case BARCODEBOX_MAX_BRIGHTNESS:
                return this.maxBrightnessParam;
            default:
                return super.getAttributeParam(attrKey);
        }
    }
}
