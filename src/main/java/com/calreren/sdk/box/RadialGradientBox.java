/*
 * Radial gradient box node that adds start X, start Y and radius attributes on top of GradientBox.
 * Each is read from the JGORadialGradientBoxModel spec; when the spec omits one, "center",
 * "middle" or "farthest-corner" is used instead. Each attribute is given its own resolver.
 * getAttributeParam maps the three keys to these fields, and bindView attaches a
 * RadialGradientView. The static helpers list edge and corner points of the box's measured size.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGORadialGradientBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGORadialGradientViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.RadialGradientView;

import java.util.Arrays;
import java.util.List;

import v7.BoxProperty;

public final class RadialGradientBox extends GradientBox implements JGORadialGradientViewModel {
    public static final RadialGradientBoxCompanion Companion;
    static {
        Companion = new RadialGradientBoxCompanion();
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey)
    {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Keys other than these three fall through to GradientBox.
        switch(attrKey) {
            case GRADIENTBOX_START_X:
                return startX;
            case GRADIENTBOX_START_Y:
                return startY;
            case GRADIENTBOX_RADIUS:
                return radius;
            default:
                return super.getAttributeParam(attrKey);
        }
    }

    public final NodeAttribute startX;

    public final NodeAttribute startY;

    public final NodeAttribute radius;

    public RadialGradientBox(BoxParameters params)
    {
        super(params);
        // The spec must be a JGORadialGradientBoxModel, or the cast throws.
        JGORadialGradientBoxModel v8 = (JGORadialGradientBoxModel) params.spec;
        BoxProperty prop1 = v8.getGradientStartX();
        // When the spec has no start X, the keyword "center" is used, so every attribute below has
        // a non-null source value.
        if (prop1 == null) {
            prop1 = new BoxProperty("center");
        }
        // All three attributes share the DIMENSION value type (BoxParams.createAttribute builds them in it).
        AttributeValueType dimension = NodeAttributeValueType.layoutDimensionType;
        startX = com.calreren.sdk.box.params.BoxParams.Companion.createAttribute(this, prop1.value, JGONodeAttributeKey.GRADIENTBOX_START_X, BoxFactory.secondary);
        BoxProperty prop2 = v8.getGradientStartY();
        if (prop2 == null) {
            prop2 = new BoxProperty("middle");
        }
        startY = com.calreren.sdk.box.params.BoxParams.Companion.createAttribute(this, prop2.value, JGONodeAttributeKey.GRADIENTBOX_START_Y, RadialRadiusResolver.FARTHEST_SIDE);
        BoxProperty prop3 = v8.getGradientRadius();
        if (prop3 == null) {
            prop3 = new BoxProperty("farthest-corner");
        }
        radius = com.calreren.sdk.box.params.BoxParams.Companion.createAttribute(this, prop3.value, JGONodeAttributeKey.GRADIENTBOX_RADIUS, ResolverHelper.instance);
    }

    @Override
    public final void bindView(BindingTarget view)
    {
        // The cast happens before the null check, so a target that is not a RadialGradientView
        // throws ClassCastException.
        RadialGradientView gradientView = (RadialGradientView) view;
        Preconditions2.checkNotNullParameter(gradientView, "view");
        ViewSupport.attachView(this, gradientView);
    }

    /**
     * The point of each side nearest to the start point, in the box's measured size: left, top,
     * right and bottom.
     */
    public static List<DpOffset> provideEdges(RadialGradientBox box, ParserState context) {
        // Example: a start point of (30, 40) in a 100 by 80 box gives (0,40), (30,0), (100,40) and
        // (30,80).
        DpOffset start = NodeDistance.getPoint(box, context);
        // Width and height are measured against the given parser state, so the points follow the
        // current layout.
        float width = box.measureWidth(box, context);
        float height = box.measureHeight(box, context);
        return Arrays.asList(new DpOffset(0f, start.y), new DpOffset(start.x, 0f), new DpOffset(width, start.y),
                new DpOffset(start.x, height));
    }

    /**
     * The four corners of the box, in its measured size.
     */
    public static List<DpOffset> provideCorners(RadialGradientBox box, ParserState context) {
        // The start point plays no part here. A 100 by 80 box yields (0,0), (100,0), (0,80),
        // (100,80), in the order top-left, top-right, bottom-left, bottom-right.
        float width = box.measureWidth(box, context);
        float height = box.measureHeight(box, context);
        return Arrays.asList(new DpOffset(0f, 0f), new DpOffset(width, 0f), new DpOffset(0f, height),
                new DpOffset(width, height));
    }

}
