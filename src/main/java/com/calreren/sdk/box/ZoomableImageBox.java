/*
 * An image box that adds zoom, horizontal pan and vertical pan attributes, defaulting to 1, 0 and
 * 0. It snapshots them into a JGOZoomableImageBoxState and restores them from one, and both
 * restoring and applyState write all three values before calling saveState. Lookups for the three
 * keys return these attributes, and all other keys go to ImageBox.
 */
package com.calreren.sdk.box;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.ZoomableImageView;

public final class ZoomableImageBox extends ImageBox implements ZoomableImageView {
    /**
     * Set only by restoreState when a matching state arrives; nothing in this class clears it.
     */
    public boolean restored;
    public final NodeAttribute zoom;
    public final NodeAttribute panX;
    public final NodeAttribute panY;

    public ZoomableImageBox(BoxParameters boxParameters) {
        super(boxParameters);
        JGONodeAttributeKey jGONodeAttributeKey = JGONodeAttributeKey.IMAGEBOX_ZOOM;
        AttributeValueType.Companion.getClass();
        // Zoom starts at 1.0 and uses the unsigned float type, while the pans use the signed float
        // type so they can move either way from 0.
        this.zoom = newParam(jGONodeAttributeKey, NodeAttributeValueType.unsignedFloatType, Float.valueOf(1.0f));
        JGONodeAttributeKey jGONodeAttributeKey2 = JGONodeAttributeKey.IMAGEBOX_PAN_X;
        AttributeValueType attributeValueType = NodeAttributeValueType.floatType;
        Float zero = Float.valueOf(0.0f);
        this.panX = newParam(jGONodeAttributeKey2, attributeValueType, zero);
        this.panY = newParam(JGONodeAttributeKey.IMAGEBOX_PAN_Y, attributeValueType, zero);
    }

    @Override
    public final BoxInstanceState createState() {
        // The arguments go in the order x, y, zoom, which matches the getX, getY and getZoom reads
        // in restoreState.
        return new JGOZoomableImageBoxState(((Number) this.panX.evaluateIfNeeded()).floatValue(), ((Number) this.panY.evaluateIfNeeded()).floatValue(), ((Number) this.zoom.evaluateIfNeeded()).floatValue());
    }

    @Override
    public final void bindView(BindingTarget target) {
        // The target must itself be a ZoomableImageView, or the cast throws.
        ZoomableImageView view = (ZoomableImageView) target;
        Preconditions2.checkNotNullParameter(view, "view");
        ViewSupport.attachView(this, view);
    }

    @Override
    public final void restoreState(BoxInstanceState boxInstanceState) {
        // A state of any other type is ignored, leaving the attributes and the restored flag
        // unchanged.
        if (boxInstanceState instanceof JGOZoomableImageBoxState) {
            JGOZoomableImageBoxState jGOZoomableImageBoxState = (JGOZoomableImageBoxState) boxInstanceState;
            applyState(jGOZoomableImageBoxState.getX(), jGOZoomableImageBoxState.getY(), jGOZoomableImageBoxState.getZoom());
            this.restored = true;
        }
    }

    /**
     * Pan x, pan y and zoom are written in that order, and saveState runs only after all three are
     * set, so the save sees the complete new view.
     */
    public final void applyState(float offsetX, float offsetY, float zoomLevel) {
        Float valueOf = Float.valueOf(offsetX);
        this.panX.setValue(valueOf, true, true);
        this.panY.setValue(Float.valueOf(offsetY), true, true);
        this.zoom.setValue(Float.valueOf(zoomLevel), true, true);
        saveState();
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey jGONodeAttributeKey) {
        NodeAttribute nodeAttribute;
        Preconditions2.checkNotNullParameter(jGONodeAttributeKey, "attrKey");
        // Only the three zoom and pan keys resolve here; every other key is answered by ImageBox.
        switch (jGONodeAttributeKey) {
            case IMAGEBOX_ZOOM:
                nodeAttribute = this.zoom;
                break;
            case IMAGEBOX_PAN_X:
                nodeAttribute = this.panX;
                break;
            case IMAGEBOX_PAN_Y:
                nodeAttribute = this.panY;
                break;
            default:
                nodeAttribute = super.getAttributeParam(jGONodeAttributeKey);
                break;
        }
        return nodeAttribute;
    }
}
