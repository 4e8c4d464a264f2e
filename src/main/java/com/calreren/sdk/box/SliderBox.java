/*
 * Builds a slider form field from a JGOSliderBoxModel spec, turning each slider property into a
 * node attribute. Thumb radius and track height fall back to 10 and 4 when they are absent or set
 * to "auto". The content is sized as the thumb's diameter in both directions. Typed text values
 * are bounded by the minimum and maximum attributes, and attribute lookups by key resolve to these
 * fields before deferring to the parent class.
 */
package com.calreren.sdk.box;

import com.bugsnag.android.b0_2;
import com.google.android.gms.wearable.internal.f0_2;
import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOSliderBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOSliderViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.UiEventMarker;
import com.calreren.sdk.ui.ViewSupport;
import v7.BoxProperty;

public final class SliderBox extends FormFieldBox2 implements JGOSliderViewModel {
    public final NodeAttribute thumbRadius;
    public final NodeAttribute trackHeight;
    public final NodeAttribute thumbColor;
    public final NodeAttribute minTrackColor;
    public final NodeAttribute maxTrackColor;
    public final NodeAttribute minValue;
    public final NodeAttribute maxValue;
    public final NodeAttribute steps;
    public final NodeAttribute orientation;

    public SliderBox(BoxParameters boxParameters) {
        super(boxParameters);
        // The spec must be a JGOSliderBoxModel; any other spec type throws ClassCastException
        // during construction.
        JGOSliderBoxModel model = (JGOSliderBoxModel) boxParameters.spec;
        BoxProperty boxProperty = model.getThumbRadius();
        Scene scene = boxParameters.scene;
        // A value of "auto" falls back to the built-in default
        if (boxProperty != null && Preconditions2.areEqual(boxProperty.value, "auto")) {
            boxProperty = null;
        }
        // Both a missing property and one rewritten from "auto" end up with a 10.0 radius.
        if (boxProperty == null) {
            boxProperty = new BoxProperty(Float.valueOf(10.0f));
        }
        JGONodeAttributeKey jGONodeAttributeKey = JGONodeAttributeKey.SLIDERBOX_THUMB_RADIUS;
        AttributeValueType.Companion.getClass();
        // The same unsigned float type is reused for track height below, so neither dimension is
        // meant to be negative.
        AttributeValueType attributeValueType = NodeAttributeValueType.unsignedFloatType;
        // Unlike the params below, thumb radius is built through JGOBox.createAttrParam without an
        // explicit default value.
        this.thumbRadius = JGOBox.createAttrParam(this, boxProperty, jGONodeAttributeKey, attributeValueType);
        BoxProperty boxProperty3 = model.getTrackHeight();
        if (boxProperty3 != null && Preconditions2.areEqual(boxProperty3.value, "auto")) {
            boxProperty3 = null;
        }
        if (boxProperty3 == null) {
            // Track height follows the same "auto" or missing rule as thumb radius, with 4.0 as
            // its fallback.
            boxProperty3 = new BoxProperty(Float.valueOf(4.0f));
        }
        this.trackHeight = createParam(boxProperty3, JGONodeAttributeKey.SLIDERBOX_TRACK_HEIGHT, attributeValueType, attributeValueType.defaultValue());
        // The three colour params pass null as their default, so an unset colour stays null rather
        // than taking a type default.
        this.thumbColor = createParam(model.getThumbColor(), JGONodeAttributeKey.SLIDERBOX_THUMB_COLOR, h0_2.c, null);
        this.minTrackColor = createParam(model.getMinimumTrackColor(), JGONodeAttributeKey.SLIDERBOX_MIN_TRACK_COLOR, h0_2.c, null);
        this.maxTrackColor = createParam(model.getMaximumTrackColor(), JGONodeAttributeKey.SLIDERBOX_MAX_TRACK_COLOR, h0_2.c, null);
        // The minimum value also goes through JGOBox.createAttrParam with no explicit default; the
        // maximum and the step count take their types' default values.
        this.minValue = JGOBox.createAttrParam(this, model.getMinimumValue(), JGONodeAttributeKey.SLIDERBOX_MIN_VALUE, NodeAttributeValueType.floatType);
        this.maxValue = createParam(model.getMaximumValue(), JGONodeAttributeKey.SLIDERBOX_MAX_VALUE, NodeAttributeValueType.floatType, NodeAttributeValueType.floatType.defaultValue());
        this.steps = createParam(model.getSteps(), JGONodeAttributeKey.SLIDERBOX_STEPS, f0_2.c, f0_2.c.defaultValue());
        this.orientation = createParam(model.getOrientation(), JGONodeAttributeKey.BOX_ORIENTATION, h0_2.c, null);
    }

    @Override
    public float provideContentWidth(JGOContentSize contentSize, ParserState parserState) {
        Preconditions2.checkNotNullParameter(contentSize, "size");
        Preconditions2.checkNotNullParameter(parserState, "context");
        // Width and height both return twice the thumb radius, ignoring track height and the given
        // size, so the default radius of 10 yields 20 by 20.
        return ((Number) this.thumbRadius.evaluate(parserState)).floatValue() * 2;
    }

    @Override
    public float provideContentHeight(JGOContentSize contentSize, ParserState parserState) {
        Preconditions2.checkNotNullParameter(contentSize, "size");
        Preconditions2.checkNotNullParameter(parserState, "context");
        return ((Number) this.thumbRadius.evaluate(parserState)).floatValue() * 2;
    }

    @Override
    public String filterValue(String str) {
        // If b0_2.J yields null for the text, the current minimum itself is used as the value to
        // bound.
        Float floatOrNull = b0_2.J(str);
        NodeAttribute nodeAttribute = this.minValue;
        // The value is passed to coerceIn with minValue as the lower bound and maxValue as the
        // upper bound, then turned into a string through b0_2.R.
        return b0_2.R(Preconditions2.coerceIn(floatOrNull != null ? floatOrNull.floatValue() : ((Number) nodeAttribute.evaluateIfNeeded()).floatValue(), ((Number) nodeAttribute.evaluateIfNeeded()).floatValue(), ((Number) this.maxValue.evaluateIfNeeded()).floatValue())).toString();
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey jGONodeAttributeKey) {
        NodeAttribute nodeAttribute;
        Preconditions2.checkNotNullParameter(jGONodeAttributeKey, "attrKey");
        // Keys owned by the slider return its own params; all other keys go to the parent, and
        // BOX_ORIENTATION is answered here ahead of the parent.
        switch (jGONodeAttributeKey) {
            case SLIDERBOX_THUMB_RADIUS:
                nodeAttribute = this.thumbRadius;
                break;
            case SLIDERBOX_THUMB_COLOR:
                nodeAttribute = this.thumbColor;
                break;
            case SLIDERBOX_TRACK_HEIGHT:
                nodeAttribute = this.trackHeight;
                break;
            case SLIDERBOX_MIN_TRACK_COLOR:
                nodeAttribute = this.minTrackColor;
                break;
            case SLIDERBOX_MAX_TRACK_COLOR:
                nodeAttribute = this.maxTrackColor;
                break;
            case SLIDERBOX_MIN_VALUE:
                nodeAttribute = this.minValue;
                break;
            case SLIDERBOX_MAX_VALUE:
                nodeAttribute = this.maxValue;
                break;
            case SLIDERBOX_STEPS:
                nodeAttribute = this.steps;
                break;
            case BOX_ORIENTATION:
                nodeAttribute = this.orientation;
                break;
            default:
                nodeAttribute = super.getAttributeParam(jGONodeAttributeKey);
                break;
        }
        return nodeAttribute;
    }

    @Override
    public void bindView(BindingTarget target) {
        // The target must be a UiEventMarker, otherwise the cast throws before anything is
        // attached.
        UiEventMarker view = (UiEventMarker) target;
        Preconditions2.checkNotNullParameter(view, "view");
        ViewSupport.attachView(this, view);
    }
}
