/*
 * Turns a box model into a live box node and also answers attribute and expression lookups for the
 * box tree. createBox switches on the model's type to pick and construct a box class, calls
 * onReset on it, and for a fixed set of box kinds looks up and restores saved state from the root
 * scene. The attribute methods each hand back one fixed NodeAttribute field of the object passed
 * in. evaluate measures a radial gradient from its center to its nearest corner, and
 * createExpression maps position attribute types to expression objects. The class declares no
 * instance fields.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParamExpressionFactory;
import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.CenterParamType;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.EndParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.StartParamType;
import com.calreren.sdk.infra.JGOSceneStackKt;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.ComponentModel;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import v7.BoxProperty;

public final class BoxFactory implements BoxParamExpression, BoxParamExpressionFactory, AttributeProvider {
    /**
     * The three shared instances carry no state of their own, so they behave identically and
     * differ only by identity.
     */
    public static final BoxFactory primary = new BoxFactory();
    public static final BoxFactory secondary = new BoxFactory();
    public static final BoxFactory tertiary = new BoxFactory();

    /**
     * scene, parent and spec must be non-null. The existing box and replicantSpec are handed to
     * BoxParameters unchecked, and createBox$default always passes a null replicantSpec.
     */
    public static JGOBox createBox(JGOBox jGOBox, BoxParent boxParent, ReplicantSpec replicantSpec, Scene scene, JGOBoxModel jGOBoxModel) {
        Preconditions2.checkNotNull(scene, "scene");
        Preconditions2.checkNotNull(boxParent, "parent");
        Preconditions2.checkNotNull(jGOBoxModel, "spec");
        BoxParameters boxParameters = new BoxParameters(jGOBox, boxParent, replicantSpec, scene, jGOBoxModel);
        JGOBox scrollBox;
        // Switching on a null type throws NullPointerException. Some types share one class and
        // differ only by a flag (BOX/NON_SCROLLING_BOX, REPLICATOR/NON_SCROLLING_REPLICATOR,
        // FLEX/NON_SCROLLING_FLEX), and TEXTAREA and TEXTFIELD both build a TextFieldBox. A new
        // type needs its own case here, or it reaches the default and throws.
        switch (jGOBoxModel.getType()) {
            case BOX:
                scrollBox = new ScrollBox(boxParameters, true);
                break;
            case NON_SCROLLING_BOX:
                scrollBox = new ScrollBox(boxParameters, false);
                break;
            case INCLUDE:
                scrollBox = new IncludeBox(boxParameters);
                break;
            case ANNULUS:
                scrollBox = new AnnulusBox(boxParameters);
                break;
            case GRADIENT:
                scrollBox = new LinearGradientBox(boxParameters);
                break;
            case RADIAL_GRADIENT:
                scrollBox = new RadialGradientBox(boxParameters);
                break;
            case HIDDENFIELD:
                scrollBox = new HiddenFieldBox(boxParameters);
                break;
            case IMAGE: {
                // The cast holds only for image models. The zoomable property's value, or null
                // when the property is absent, goes to b0_2.E, and its result alone picks
                // ZoomableImageBox over DefaultBox.
                BoxProperty zoomable = ((JGOImageBoxModel) jGOBoxModel).getZoomable();
                if (com.bugsnag.android.b0_2.E(zoomable != null ? zoomable.value : null)) {
                    scrollBox = new ZoomableImageBox(boxParameters);
                } else {
                    scrollBox = new DefaultBox(boxParameters);
                }
                break;
            }
            case PULL:
                scrollBox = new PullToRefreshBox(boxParameters);
                break;
            case REPLICATOR:
                scrollBox = new ReplicatorBox(boxParameters, true);
                break;
            case NON_SCROLLING_REPLICATOR:
                scrollBox = new ReplicatorBox(boxParameters, false);
                break;
            case SHAKE:
                scrollBox = new ShakeBox(boxParameters);
                break;
            case HW_BTN:
                scrollBox = new ButtonPressAction(boxParameters);
                break;
            case SUBMITBUTTON:
                scrollBox = new SubmitBox(boxParameters);
                break;
            case SWIPE:
                scrollBox = new SwipeBox(boxParameters);
                break;
            case TEXT:
                scrollBox = new TextBoxNode(boxParameters);
                break;
            case TEXTAREA:
            case TEXTFIELD:
                scrollBox = new TextFieldBox(boxParameters);
                break;
            case TIMER:
                scrollBox = new TimerBox(boxParameters);
                break;
            case WEBVIEW:
                scrollBox = new WebviewBox(boxParameters);
                break;
            case PDF:
                scrollBox = new PdfBox(boxParameters);
                break;
            case FLEX:
                scrollBox = new JGOFlexBox(boxParameters, true);
                break;
            case NON_SCROLLING_FLEX:
                scrollBox = new JGOFlexBox(boxParameters, false);
                break;
            case VIDEO:
                scrollBox = new VideoBox(boxParameters);
                break;
            case PAGER:
                scrollBox = new PagerBox(boxParameters);
                break;
            case BARCODE:
                scrollBox = new BarcodeBox(boxParameters);
                break;
            case SLIDER:
                scrollBox = new SliderBox(boxParameters);
                break;
            case SWITCH:
                scrollBox = new SwitchBoxLayout(boxParameters);
                break;
            case LOADING:
                scrollBox = new FixedHeightBox(boxParameters);
                break;
            case SIGNATURE:
                scrollBox = new SignatureBox(boxParameters);
                break;
            case LOTTIE:
                scrollBox = new LottieBox(boxParameters);
                break;
            case EMBED:
                scrollBox = new EmbedBox(boxParameters);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // onReset runs before any restore, so restoreState acts on a box that has already been
        // reset.
        scrollBox.onReset();
        // Only these box kinds restore their saved instance state
        boolean z = (scrollBox instanceof ComponentModel) || (scrollBox instanceof FormFieldBox) || (scrollBox instanceof ZoomableImageBox) || (scrollBox instanceof VideoBox) || (scrollBox instanceof LottieBox);
        BoxInstanceState boxInstanceState = null;
        if (z) {
            // The key comes from the box's own scene and id, but the saved map is read from the
            // root scene of the scene argument. A null key or a missing entry leaves the box as
            // onReset left it.
            String strCreate = JGOSceneStackKt.instanceStateKey(scrollBox.params.scene, String.valueOf(scrollBox.getBoxId()));
            if (strCreate != null) {
                boxInstanceState = (BoxInstanceState) scene.getRootScene().getSavedInstanceState().get(strCreate);
            }
            if (boxInstanceState != null) {
                scrollBox.restoreState(boxInstanceState);

            }
        }
        return scrollBox;
    }

    /**
     * Bit 8 of the mask decides whether the given box is used. For example, i = 8 drops it to null
     * and i = 0 passes it through. The argument order differs from createBox.
     */
    public static JGOBox createBox$default(Scene scene, BoxParent boxParent, JGOBoxModel jGOBoxModel, JGOBox jGOBox, int i) {
        return createBox((i & 8) != 0 ? null : jGOBox, boxParent, null, scene, jGOBoxModel);
    }

    /**
     * Each accessor in this class null-checks its receiver and returns the one field it names,
     * with no computation. alignAttr returns innerWidth as written.
     */
    @Override
    public NodeAttribute alignAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.innerWidth;
    }

    @Override
    public NodeAttribute colorAttr(JGOExtraParams jGOExtraParams) {
        Preconditions2.checkNotNull(jGOExtraParams, "<this>");
        return jGOExtraParams.left;
    }

    @Override
    public NodeAttribute dimensionAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkNotNull(replicatorBox, "<this>");
        return replicatorBox.columns;
    }

    @Override
    public NodeAttribute boolAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.top;
    }

    @Override
    public NodeAttribute enumAttr(JGOExtraParams jGOExtraParams) {
        Preconditions2.checkNotNull(jGOExtraParams, "<this>");
        return jGOExtraParams.right;
    }

    @Override
    public NodeAttribute floatAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.extentY;
    }

    @Override
    public NodeAttribute paddingAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkNotNull(replicatorBox, "<this>");
        return replicatorBox.alignItems;
    }

    /**
     * Float matches the boxed Float that evaluate returns.
     */
    @Override
    public AttributeType getType() {
        return AttributeTypes.Float;
    }

    /**
     * Unlike its siblings this accessor does not check its receiver first, so a null argument
     * throws at the field access.
     */
    @Override
    public NodeAttribute transitionAttr(ReplicatorChildSpans replicatorChildSpans) {
        return replicatorChildSpans.columnSpan;
    }

    @Override
    public NodeAttribute marginAttr(JGOExtraParams jGOExtraParams) {
        Preconditions2.checkNotNull(jGOExtraParams, "<this>");
        return jGOExtraParams.top;
    }

    /**
     * The node must be a RadialGradientBox, or a cast throws. It takes the center point and the
     * minimum distance over all corners, so corners at distances 5, 3 and 8 yield 3.0.
     */
    @Override
    public Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState parserState) {
        JGOBox jGOBox = (JGOBox) observableNode;
        Preconditions2.checkNotNull(jGOBox, "box");
        Preconditions2.checkNotNull(nodeAttribute, "attr");
        RadialGradientBox radialGradientBox = (RadialGradientBox) jGOBox;
        DpOffset point = NodeDistance.getPoint(radialGradientBox, parserState);
        Iterator iterator = RadialGradientBox.provideCorners(radialGradientBox, parserState).iterator();

        // An empty corner list throws here instead of returning a distance.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Distance from the center to the closest corner
        float fDistance = NodeDistance.distance(point, (DpOffset) iterator.next());
        while (iterator.hasNext()) {
            DpOffset corner = (DpOffset) iterator.next();
            fDistance = Math.min(fDistance, NodeDistance.distance(point, corner));
        }
        return Float.valueOf(fDistance);
    }

    @Override
    public NodeAttribute gravityAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.outerHeight;
    }

    @Override
    public NodeAttribute intAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.intrinsicWidth;
    }

    /**
     * The three singleton type checks run before the FloatParamType test, so they win if a type
     * matches both. Any other FloatParamType gets a new PercentExpression2 wrapping it, and every
     * remaining type gets null.
     */
    @Override
    public BoxParamExpression createExpression(JGOBox jGOBox, AttributeType attributeType) {
        Preconditions2.checkNotNull(jGOBox, "node");
        if (Preconditions2.areEqual(attributeType, StartParamType.INSTANCE)) {
            return ZeroExpression2.INSTANCE;
        }
        if (Preconditions2.areEqual(attributeType, CenterParamType.INSTANCE)) {
            return HalfWidthResolver.INSTANCE;
        }
        if (Preconditions2.areEqual(attributeType, EndParamType.INSTANCE)) {
            return NodeHeightParam.instance;
        }
        if (attributeType instanceof FloatParamType) {
            return new PercentExpression2((FloatParamType) attributeType);
        }
        return null;
    }

    @Override
    public NodeAttribute sizeAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkNotNull(replicatorBox, "<this>");
        return replicatorBox.justifyItems;
    }

    @Override
    public NodeAttribute stringAttr(JGOExtraParams jGOExtraParams) {
        Preconditions2.checkNotNull(jGOExtraParams, "<this>");
        return jGOExtraParams.bottom;

    }

    @Override
    public NodeAttribute opacityAttr(BoxParams boxParams) {
        Preconditions2.checkNotNull(boxParams, "<this>");
        return boxParams.intrinsicHeight;
    }
}
