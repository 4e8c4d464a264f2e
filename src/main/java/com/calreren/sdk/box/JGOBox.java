/*
 * Builds one node of a box tree from a JGOBoxModel spec. The constructor turns each spec property
 * into a NodeAttribute, which is either a parsed constant or an expression-backed value, and
 * groups related properties into attribute providers. It then creates the child boxes through
 * BoxFactory, which runs this same constructor for each child. getAttributeParam and
 * createDefaultParam resolve attribute keys, first through the providers, then through the box's
 * own fields, then through computed fallbacks. onPress sends the press handlers to the scene's
 * action queue, through a confirmation dialog when one is set. Layout, lifecycle, visibility,
 * disposal and listener removal each walk either down the children or up the parent chain.
 */
package com.calreren.sdk.box;

import v7.ActionHandler;
import v7.BoxProperty;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.InvokableAction;
import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.BorderParams;
import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.CoercedValueType;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.box.params.PaddingAttributes;
import com.calreren.sdk.box.params.JGORoundedCornerParams;
import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.infra.ActionDispatcher;
import com.calreren.sdk.infra.JGOAppSceneStack;
import com.calreren.sdk.infra.JGOSceneStackKt;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.ConfirmDialog;
import com.calreren.sdk.ui.JGOAccessibilityTraits$Role;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.Box;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;
import com.calreren.sdk.util.HexColorParser;

import ids.JGOIdGenerator;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * Base of every box kind; the subclasses override the hooks here (adjust*, bindView,
 * createChildOverlay, iterateChildren, indexOfChild, onReset) to change layout, child order or
 * view binding.
 */
public abstract class JGOBox extends ObservableNode implements BoxParent {
    public static final BoxMeasure Companion = new BoxMeasure();
    /**
     * Value types whose default values are the confirmation texts, so an unset confirmation
     * property evaluates to the same text createPressConfirmation uses for a blank one.
     */
    public static final TransformAttribute proceedLabel;
    public static final TransformAttribute noLabel;
    public static final TransformAttribute yesLabel;
    /**
     * Shared by every box; each unnamed box takes the next id, giving names such as "BOX7".
     */
    public static final JGOIdGenerator idGenerator;
    /**
     * If a pressable box has a primary or secondary press action of one of these types,
     * getAccessibilityRole reports LINK instead of BUTTON.
     */
    public static final Set pressActionTypes;
    public final NodeAttribute accessibilityLabel;
    public final JGOExtraParams extraParams;
    /**
     * First direct child of type PULL at construction time, or null when there is none or it is
     * not a PullToRefreshBox.
     */
    public final PullToRefreshBox pullChild;
    /**
     * Cleared in dispose.
     */
    public final ArrayList pendingChildren;
    /**
     * Lazily yields this box and then every descendant, depth first, from treeBuilder in the
     * constructor.
     */
    public final androidx.core.view.l1_2 tree;
    /**
     * Boxes created from the spec's children, in spec order; findChildByName and the default
     * iterateChildren read this list, while getChildren reads the children attribute instead.
     */
    public final ArrayList childBoxes;
    public final SwipeBox swipeChild;
    /**
     * The parent when it is a PagerBox, otherwise null.
     */
    public final PagerBox parentRoot;
    /**
     * The bound view; null before binding and after detachView or dispose, and
     * onBooleanAttributeChanged pushes attribute changes to it only while it is set.
     */
    public BindingTarget view;
    /**
     * Computed on the first getScrollDirection call and cached, so later changes to the scrollable
     * or scroll-direction attributes do not alter the result.
     */
    public final Lazy scrollDirectionLazy;
    /**
     * onPress treats null as "no press handler" and does nothing.
     */
    public final ActionRequest pressAction;

    public final NodeAttribute scrollX;
    /**
     * Dispatched after pressAction, in the same way, on every accepted press.
     */
    public final ActionRequest secondaryPressAction;

    public NodeAttribute visible;
    public final PaddingAttributes margins;
    public final BorderParams edgeParams;
    public final JGORoundedCornerParams borderParams;
    public final NodeAttribute scrollable;
    public final NodeAttribute scrollY;
    public final NodeAttribute mScrollDirection;
    public final NodeAttribute maxChildExtentX;
    public final NodeAttribute children;
    public final NodeAttribute maxChildExtentY;
    public final NodeAttribute pressConfirmation;
    public final NodeAttribute pressable;
    /**
     * Extra attributes supplied by the parent's createChildOverlay; null under a non-box parent or
     * when the parent does not supply any.
     */
    public final AttributeProvider2 overlay;
    public final NodeAttribute pressConfirmationMessage;
    public final NodeAttribute pressConfirmationNoLabel;
    public final NodeAttribute pressConfirmationYesLabel;
    public final BoxStyle layout;
    public final BoxFloatOverrides stateHelper;
    public final String name;
    public final BoxParameters params;
    public final BoxParams spacing;
    /**
     * May be a BoxParent that is not a JGOBox at the top of the tree; every upward walk in this
     * class stops there.
     */
    public final BoxParent parent;

    static {
        // One string value type serves the three confirmation labels here and the accessibility
        // label in the constructor.
        final com.google.android.gms.wearable.internal.h0_2 stringType = com.google.android.gms.wearable.internal.h0_2.c;
        proceedLabel = stringType.o("Proceed?");
        noLabel = stringType.o("No");
        yesLabel = stringType.o("Yes");
        idGenerator = new JGOIdGenerator();
        // Used only as a membership test in getAccessibilityRole.
        pressActionTypes = kotlin.collections.SetsKt.setOf(new JGOActionType[]{JGOActionType.REPLACE_ROOT_SCENE,
                JGOActionType.REPLACE_PARENT_SCENE, JGOActionType.NAVIGATE_BACK, JGOActionType.OPEN_APP,
                JGOActionType.HTTP});
    }

    public JGOBox(final BoxParameters boxParameters) {
        // With NONE as the default direction, the scrollable attribute defaults to false (see the
        // constructor).
        this(boxParameters, JGOScrollDirection.NONE);
    }

    public static NodeAttribute createAttrParam(final JGOBox jgoBox, final BoxProperty boxProperty, final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType) {
        // The attribute falls back to the value type's own default value when the spec property is
        // absent or does not parse.
        return jgoBox.createParam(boxProperty, jgoNodeAttributeKey, attributeValueType, attributeValueType.defaultValue());
    }

    /**
     * A value the factory makes an expression of (such as "all" or "50%") is evaluated by it;
     * any other value is read as createAttrParam reads it.
     */
    public static NodeAttribute createExpressionParam(final JGOBox jgoBox, final BoxProperty boxProperty, final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType, final com.calreren.sdk.box.params.BoxParamExpressionFactory factory) {
        final Object value = (boxProperty != null) ? boxProperty.value : null;
        // Only String values are given to the factory; a non-string value, or a factory result of
        // null, takes the createAttrParam path.
        final com.calreren.sdk.box.params.BoxParamExpression expression = (value instanceof String) ? factory.createExpression(jgoBox, com.calreren.sdk.box.params.BoxParamParser.parseValue((String) value, jgoNodeAttributeKey, jgoBox.getType())) : null;
        return (expression != null) ? new NodeAttribute(jgoBox, jgoNodeAttributeKey, attributeValueType, expression, attributeValueType.defaultValue()) : createAttrParam(jgoBox, boxProperty, jgoNodeAttributeKey, attributeValueType);
    }

    /**
     * Attribute with no spec property behind it whose value is computed from the box on each
     * evaluation.
     */
    public static NodeAttribute createComputedParam(final JGOBox jgoBox, final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType, final kotlin.jvm.functions.Function2<JGOBox, ParserState, Object> compute) {
        // The expression ignores the attribute it belongs to and simply forwards the box and
        // evaluation context to compute.
        return new NodeAttribute(jgoBox, jgoNodeAttributeKey, attributeValueType, new com.calreren.sdk.box.params.BoxParamExpression<JGOBox>() {
            @Override
            public com.calreren.sdk.box.params.AttributeType getType() {
                return com.calreren.sdk.box.params.AttributeTypes.INSTANCE;
            }

            @Override
            public Object evaluate(final JGOBox node, final NodeAttribute attr, final ParserState context) {
                return compute.invoke(node, context);
            }
        }, attributeValueType.defaultValue());
    }

    public static NodeAttribute createLocalParam(final JGOBox jgoBox, final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType) {
        // No spec property is read; the attribute starts as the value type's default and changes
        // only through assignment.
        return jgoBox.newParam(jgoNodeAttributeKey, attributeValueType, attributeValueType.defaultValue());
    }

    /**
     * Returns the box's real attribute when getAttributeParam knows the key; otherwise builds a
     * provider for a few derived keys and returns null for any other key.
     */
    public JGOBoxParamProvider createDefaultParam(final JGONodeAttributeKey jgoNodeAttributeKey) {
        JGOBoxParamProvider provider = this.getAttributeParam(jgoNodeAttributeKey);
        if (provider == null) {
            switch (jgoNodeAttributeKey) {
                case BOX_IS_ENV:
                    provider = new androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.d_2(Boolean.FALSE);
                    break;
                case BOX_IS_ROOTBOX:
                    // True exactly when this box has no JGOBox parent, matching isTopLevel's sense
                    // of a root as seen from the box side.
                    provider = new androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.d_2(!(this.parent instanceof JGOBox));
                    break;
                case REPLICATORBOX_REPLICANT_DATA: {
                    final ReplicantSpec replicantSpec = this.params.replicantSpec;
                    // The replicant's data, or null for a box that was not created as a replicant.
                    provider = new androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.d_2((replicantSpec != null) ? replicantSpec.data : null);
                    break;
                }
                case REPLICATORBOX_REPLICANT_INDEX:
                    provider = new androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.d_2(this.getReplicantIndex());
                    break;
                case BOX_BOUNDS_MIN_CONTENT_WIDTH:
                    // The integer passed to ContentSizeLambda selects the measure: 0 and 1 are min
                    // width and height, 2 and 3 are max, and 4 and 5 are fit, in the order of the
                    // cases.
                    provider = new ContentSizeLambda(this, 0);
                    break;
                case BOX_BOUNDS_MIN_CONTENT_HEIGHT:
                    provider = new ContentSizeLambda(this, 1);
                    break;
                case BOX_BOUNDS_MAX_CONTENT_WIDTH:
                    provider = new ContentSizeLambda(this, 2);
                    break;
                case BOX_BOUNDS_MAX_CONTENT_HEIGHT:
                    provider = new ContentSizeLambda(this, 3);
                    break;
                case BOX_BOUNDS_FIT_CONTENT_WIDTH:
                    provider = new ContentSizeLambda(this, 4);
                    break;
                case BOX_BOUNDS_FIT_CONTENT_HEIGHT:
                    provider = new ContentSizeLambda(this, 5);
                    break;
                default:
                    break;
            }
        }
        return provider;
    }

    public final kotlin.sequences.Sequence getChildren() {
        // Uses the cached evaluation of the children attribute; getChildrenFor evaluates it
        // against a specific ParserState instead.
        return (kotlin.sequences.Sequence) this.children.evaluateIfNeeded();
    }

    public boolean getIsSwipeable() {
        return false;
    }

    public final String getBoxId() {
        final BoxParameters parameters = this.params;
        final String id = parameters.spec.getBoxId();
        // Replicant boxes never report an id, even when their spec has one; saveState then keys
        // their state with the string "null".
        return (id == null || parameters.replicantSpec != null) ? null : id;
    }

    public BoxInstanceState createState() {
        // Captures the current scroll offsets; restoreState writes them back, and saveState stores
        // the result under the scene's instance-state key.
        return new JGOScrollableBoxState(((Number) this.scrollX.evaluateIfNeeded()).floatValue(), ((Number) this.scrollY.evaluateIfNeeded()).floatValue());
    }

    public final boolean getHasScrollableAncestor() {
        final BoxParent parent = this.parent;
        final JGOBox jgoBox = (parent instanceof JGOBox) ? ((JGOBox) parent) : null;
        // Walks upward to the nearest JGOBox ancestor whose pressable attribute is not a constant
        // false. Such an ancestor has an expression-backed or constant-true value. For example, a
        // parent that is constantly not pressable under a grandparent that is constantly pressable
        // gives true; reaching a non-box parent gives false.
        return jgoBox != null && (!(jgoBox.pressable.isConstant() && !jgoBox.getIsPressable()) || jgoBox.getHasScrollableAncestor());
    }

    public final boolean getHasPullChild() {
        // Checks the current children attribute, so it can disagree with pullChild, which was
        // fixed from childBoxes at construction.
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            if (((JGOBox) iterator.next()).getType() == JGOBoxType.PULL) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldAnnounce() {
        final BoxStyle style = this.layout;
        // Only a constant background is checked; an expression-backed colour always counts as
        // announceable, even if it evaluates to transparent.
        if (style.bgColor.isConstant()) {
            final String color = (String) style.bgColor.evaluateIfNeeded();
            if (Preconditions2.areEqual(HexColorParser.parse(color), ColorUtils.TRANSPARENT)) {
                return false;
            }
        }
        return true;
    }

    public final ConfirmDialog createPressConfirmation() {
        // Returns null when confirmation is off; onPress then dispatches without asking.
        final boolean confirm = (Boolean) this.pressConfirmation.evaluateIfNeeded();
        ConfirmDialog confirmDialog = null;
        if (confirm) {
            String message = (String) this.pressConfirmationMessage.evaluateIfNeeded();
            // A null or whitespace-only message or label is replaced by the built-in text, so the
            // dialog never shows an empty button.
            if (message == null || kotlin.text.StringsKt.isBlank(message)) {
                message = "Proceed?";
            }
            String yesText = (String) this.pressConfirmationYesLabel.evaluateIfNeeded();
            if (yesText == null || kotlin.text.StringsKt.isBlank(yesText)) {
                yesText = "Yes";
            }
            String noText = (String) this.pressConfirmationNoLabel.evaluateIfNeeded();
            if (noText == null || kotlin.text.StringsKt.isBlank(noText)) {
                noText = "No";
            }
            confirmDialog = new ConfirmDialog(message, yesText, noText, null);
        }
        return confirmDialog;
    }

    /**
     * Returns this box or the nearest ancestor created as a replicant; null when none exists
     * before the top of the tree.
     */
    public final JGOBox findReplicantRoot() {
        JGOBox jgoBox;
        if (this.params.replicantSpec != null) {
            jgoBox = this;
        }
        else {
            final BoxParent parent = this.parent;
            jgoBox = null;
            JGOBox parentBox;
            if (parent instanceof JGOBox) {
                parentBox = (JGOBox) parent;
            }
            else {
                parentBox = null;
            }
            if (parentBox != null) {
                jgoBox = parentBox.findReplicantRoot();
            }
        }
        return jgoBox;
    }

    public final Integer getReplicantIndex() {
        final ReplicantSpec replicantSpec = this.params.replicantSpec;
        return (replicantSpec != null) ? Integer.valueOf(replicantSpec.index) : null;
    }

    public final JGOScrollDirection getScrollDirection() {
        return (JGOScrollDirection) this.scrollDirectionLazy.getValue();
    }

    public final JGOBoxType getType() {
        return this.params.spec.getType();
    }

    public final Box asScrollableBox() {
        // Boxes that do not implement the Box view-model interface give null, which
        // getVisualChildren drops.
        return (this instanceof Box) ? (Box) this : null;
    }

    public final List getVisualChildren() {
        // Keeps child order and leaves out children that draw nothing.
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.mapNotNull(this.getChildren(), child -> ((JGOBox) child).asScrollableBox()));
    }

    public void onEnter() {
        // Depth first: an override that does not call super leaves its whole subtree without
        // onEnter.
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            ((JGOBox) iterator.next()).onEnter();
        }
    }

    public void onExit() {
        // Mirrors onEnter, recursing over the same children sequence.
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            ((JGOBox) iterator.next()).onExit();
        }
    }

    public final boolean isTopLevel() {
        // Delegates to the static BoxMeasure helper held in Companion.
        return BoxMeasure.isTopLevel(this);
    }

    public final boolean getIsPressable() {
        return (Boolean) this.pressable.evaluateIfNeeded();
    }

    public final boolean canScrollInDirection(final boolean b) {
        // The argument is true for a vertical request and false for a horizontal one. If this box
        // cannot scroll that way, the answer comes from the parent chain. For example, a
        // HORIZONTAL box asked about vertical scrolling under an AUTO parent returns true; a NONE
        // root returns false.
        boolean canScroll;
        switch (this.getScrollDirection()) {
            case NONE:
                canScroll = false;
                break;
            case VERTICAL:
                canScroll = b;
                break;
            case HORIZONTAL:
                canScroll = !b;
                break;
            case AUTO:
                canScroll = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (!canScroll) {
            final BoxParent parent = this.parent;
            if (!(parent instanceof JGOBox) || !((JGOBox) parent).canScrollInDirection(b)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEnabledFor(final ParserState parserState) {
        // Unlike getIsPressable, this evaluates against the given state rather than using a cached
        // value.
        return (Boolean) this.visible.evaluate(parserState);
    }

    /**
     * True while this box and every box above it are visible.
     */
    public final boolean isPresented() {
        for (BoxParent node = this; node instanceof JGOBox; node = ((JGOBox) node).parent) {
            // Every level is evaluated with the empty ParserState, so visibility expressions that
            // depend on a particular evaluation state see none.
            if (!((JGOBox) node).isEnabledFor(ParserState.EMPTY)) {
                return false;
            }
        }
        return true;
    }

    public void onBooleanAttributeChanged(final JGONodeAttributeKey jgoNodeAttributeKey, final boolean enabled) {
        // Visibility changes reach the whole subtree through onVisibilityChanged before the view
        // is touched.
        if (jgoNodeAttributeKey == JGONodeAttributeKey.BOX_VISIBLE) {
            this.onVisibilityChanged();
        }
        // The view is refreshed only when enabled is false, and only for keys whose ordinal is not
        // listed below.
        if (!enabled) {
            // These keys are not forwarded to the bound view
            switch (jgoNodeAttributeKey.ordinal()) {
                case 6:
                case 33:
                case 34:
                case 35:
                case 36:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 118:
                case 119:
                case 120:
                    break;
                default:
                    if (this.view != null) {
                        // Refreshes just this one key on the view instead of all attributes.
                        com.calreren.sdk.ui.ViewBindings.INSTANCE.applyBoxAttributes(this, this.view, java.util.Collections.singleton(jgoNodeAttributeKey));
                    }
                    break;
            }
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onReset() {
    }

    public final void onPress() {
        // Three guards, checked in this order: not pressable, disposed, no handler; each logs at
        // debug level and returns without dispatching.
        final boolean isPressable = this.getIsPressable();
        final BoxParameters parameters = this.params;
        if (!isPressable) {
            parameters.scene.getContext().logger.debug("JGOBox", null, () -> this + " is not pressable");
            return;
        }
        if (this.disposed) {
            parameters.scene.getContext().logger.debug("JGOBox", null, () -> this + " is disposed");
            return;
        }
        final ActionRequest pressAction = this.pressAction;
        if (pressAction == null) {
            parameters.scene.getContext().logger.debug("JGOBox", null, () -> this + " has no press handler");
            return;
        }
        // Logged at warn level on every accepted press, before any confirmation.
        parameters.scene.getContext().logger.warn("JGOBox", null, () -> "Pressed " + this);
        final ConfirmDialog confirmDialog = this.createPressConfirmation();
        final Scene scene = parameters.scene;
        if (confirmDialog == null) {
            // Without a dialog both actions are queued at once, primary first, each through
            // dispatchOnce.
            scene.getContext().actionQueue.dispatchOnce(pressAction);
            final ActionRequest secondaryPressAction = this.secondaryPressAction;
            if (secondaryPressAction != null) {
                scene.getContext().actionQueue.dispatchOnce(secondaryPressAction);
            }
        }
        else {
            final ActionDispatcher dispatcher = scene.getContext().actionQueue;
            final ActionRequest secondaryPressAction = this.secondaryPressAction;
            // With confirmation, both press actions are handed to the deferred action; they run,
            // primary first, once the dialog answers yes.
            dispatcher.dispatch(new InvokableAction((actionContext, continuation) -> {
                // Handles the answer when the dialog suspends. On TRUE it dispatches both actions,
                // then resumes the outer continuation with Unit for any Boolean answer. Any other
                // result, such as a failure, is passed on unchanged.
                final kotlin.coroutines.Continuation<Object> afterDialog = new kotlin.coroutines.Continuation<Object>() {
                    @Override
                    public kotlin.coroutines.CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(final Object result) {
                        if (Boolean.TRUE.equals(result)) {
                            dispatcher.dispatchOnce(pressAction);
                            if (secondaryPressAction != null) {
                                dispatcher.dispatchOnce(secondaryPressAction);
                            }
                        }
                        continuation.resumeWith((result instanceof Boolean) ? kotlin.Unit.INSTANCE : result);
                    }
                };
                // The call either returns the coroutine suspension marker, in which case the
                // answer arrives later through afterDialog, or it returns the answer directly.
                final Object confirmed = actionContext.dialogs.await(confirmDialog, afterDialog);
                if (confirmed == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Returning the marker suspends the deferred action; nothing is dispatched on
                    // this path until afterDialog.resumeWith runs.
                    return confirmed;
                }
                // The synchronous path repeats afterDialog's logic, so a "no" or any non-TRUE
                // answer dispatches nothing either way.
                if (Boolean.TRUE.equals(confirmed)) {
                    dispatcher.dispatchOnce(pressAction);
                    if (secondaryPressAction != null) {
                        dispatcher.dispatchOnce(secondaryPressAction);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }));
        }

    }

    public void onVisibilityChanged() {
        // Recurses over iterateChildren with the empty state and both flags false, so subclasses
        // that override iterateChildren decide which children are notified.
        final Iterator iterator = this.iterateChildren(ParserState.EMPTY, false, false).iterator();
        while (iterator.hasNext()) {
            ((JGOBox) iterator.next()).onVisibilityChanged();
        }
    }

    public JGOBox findChildByName(final ParserState parserState, final String s) {
        // Searches only the direct children built from the spec, not deeper descendants; the first
        // name match wins, and null means no match.
        final Iterator iterator = this.childBoxes.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (Preconditions2.areEqual(((JGOBox) next).name, s)) {
                return (JGOBox) next;
            }
        }
        return null;
    }

    @Override
    public final float measureWidth(final JGOBox jgoBox, final ParserState parserState) {
        // Uses the inner width evaluated in the given state; subclasses can reshape it per child
        // through adjustContentWidth, which returns it unchanged by default.
        return this.adjustContentWidth(parserState, ((Number) this.spacing.innerWidth.evaluate(parserState)).floatValue(), jgoBox);
    }

    public float adjustContentWidth(final ParserState parserState, final float n, final JGOBox jgoBox) {
        return n;
    }

    public void detachView() {
        // Only clears the reference; dispose also does this.
        this.view = null;
    }

    /**
     * The box as the view model its layer draws: each kind of box that shows something implements
     * its view model interface; the others (timer, shake, hidden field ...) give null.
     */
    public final Box buildView() {
        return this instanceof Box ? (Box) this : null;
    }

    /**
     * Binds a view to this box; the kinds that take one particular kind of view override it.
     */
    public void bindView(final BindingTarget view) {
        com.calreren.sdk.ui.ViewSupport.attachView(this, view);
    }

    public float adjustContentHeight(final ParserState parserState, final float n, final JGOBox jgoBox) {
        // Default is identity; measureHeight passes the inner height and the asking child here.
        return n;
    }

    @Override
    public final float measureHeight(final JGOBox jgoBox, final ParserState parserState) {
        // Same path as measureWidth, using innerHeight and adjustContentHeight.
        return this.adjustContentHeight(parserState, ((Number) this.spacing.innerHeight.evaluate(parserState)).floatValue(), jgoBox);
    }

    public final kotlin.sequences.Sequence getChildrenFor(final ParserState parserState) {
        // Evaluated freshly for this state, so replicated or conditional children can differ from
        // the cached getChildren result.
        return (kotlin.sequences.Sequence) this.children.evaluate(parserState);
    }

    public float provideContentHeight(final JGOContentSize jgoContentSize, final ParserState parserState) {
        // Result is top plus bottom padding plus the tallest extentY among the children accepted
        // by the filter. For example, paddings of 8 and 4 with children 20 and 35 tall give 47.
        // With no accepted children, the type's default value is used instead.
        final PaddingAttributes margins = this.margins;
        final float paddingTop = ((Number) margins.paddingTop.evaluate(parserState)).floatValue();
        final float n = ((Number) margins.paddingBottom.evaluate(parserState)).floatValue() + paddingTop;
        final Float maxChildHeight = kotlin.sequences.SequencesKt.maxOrNull((kotlin.sequences.Sequence<Float>) kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.filter(this.getChildrenFor(parserState),
                new MaxChildExtentYEvalFilter(parserState)), child -> ((Number) ((JGOBox) child).spacing.extentY.evaluate(parserState)).floatValue()));
        float childHeight;
        if (maxChildHeight != null) {
            childHeight = maxChildHeight;
        }
        else {
            childHeight = ((Number) NodeAttributeValueType.unsignedFloatType.defaultValue()).floatValue();
        }
        return n + childHeight;
    }

    public float provideContentWidth(final JGOContentSize jgoContentSize, final ParserState parserState) {
        // Same as provideContentHeight with left and right padding and extentX, except that the
        // result is clamped at zero by Math.max.
        final PaddingAttributes margins = this.margins;
        final float paddingLeft = ((Number) margins.paddingLeft.evaluate(parserState)).floatValue();
        final float n = ((Number) margins.paddingRight.evaluate(parserState)).floatValue() + paddingLeft;
        final Float maxChildWidth = kotlin.sequences.SequencesKt.maxOrNull((kotlin.sequences.Sequence<Float>) kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.filter(this.getChildrenFor(parserState),
                new MaxChildExtentXEvalFilter(parserState)), child -> ((Number) ((JGOBox) child).spacing.extentX.evaluate(parserState)).floatValue()));
        float childWidth;
        if (maxChildWidth != null) {
            childWidth = maxChildWidth;
        }
        else {
            childWidth = ((Number) NodeAttributeValueType.unsignedFloatType.defaultValue()).floatValue();
        }
        // A negative total from negative padding comes back as 0.
        return Math.max(0.0f, n + childWidth);
    }

    /**
     * Picks black or white to contrast with the resolved background; without a background of its
     * own the box takes its parent's choice, and a root without one gets black.
     */
    public HexColor getFitBehavior(final ParserState parserState) {
        final HexColor resolveBgColor = this.layout.resolveBgColor(parserState);
        HexColor value;
        if (resolveBgColor != null) {
            // Light backgrounds get black, dark ones white
            if (resolveBgColor.getLightness() > 0.5) {
                value = ColorUtils.BLACK;
            }
            else {
                value = ColorUtils.WHITE;
            }
            if (value != null) {
                return value;
            }
        }
        final BoxParent parent = this.parent;
        JGOBox jgoBox;
        if (parent instanceof JGOBox) {
            jgoBox = (JGOBox) parent;
        }
        else {
            jgoBox = null;
        }
        if (jgoBox != null) {
            value = jgoBox.getFitBehavior(parserState);
        }
        else {
            value = ColorUtils.BLACK;
        }
        return value;
    }

    public void restoreState(final BoxInstanceState boxInstanceState) {
        JGOScrollableBoxState state;
        // State objects of any other type are ignored and leave the scroll offsets unchanged.
        if (boxInstanceState instanceof JGOScrollableBoxState) {
            state = (JGOScrollableBoxState) boxInstanceState;
        }
        else {
            state = null;
        }
        if (state != null) {
            // setValue overwrites the attribute directly, so a scroll offset written as an
            // expression is replaced by the saved number.
            this.scrollX.setValue(state.scrollX);
            this.scrollY.setValue(state.scrollY);
        }
    }

    @Override
    public synchronized void dispose() {
        // Synchronized and guarded by the disposed flag, so a second call returns at once instead
        // of disposing the subtree again.
        if (this.disposed) {
            return;
        }
        super.dispose();
        this.view = null;
        this.pendingChildren.clear();
        // Children are disposed after this box's own state is cleared, using the children
        // attribute rather than childBoxes.
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            ((JGOBox) iterator.next()).dispose();
        }
    }

    public final void saveState() {
        final BoxParameters parameters = this.params;
        // The store is the scene context's scene stack; the box's id, as text, is part of the key.
        final com.calreren.sdk.infra.ActionHost stateStore = parameters.scene.getContext().sceneStack;
        final BoxInstanceState state = this.createState();
        // The store must be a JGOAppSceneStack; any other implementation makes this cast
        // throw ClassCastException.
        final JGOAppSceneStack defaultStateStore = (JGOAppSceneStack) stateStore;
        defaultStateStore.setItemData(JGOSceneStackKt.instanceStateKey(parameters.scene, String.valueOf(this.getBoxId())), state);
    }

    @Override
    public final BoxEnvironment getEnvironment() {
        return this.params.scene.getContext().nodeContext;
    }

    @Override
    public final void invalidateAttribute(final JGONodeAttributeKey jgoNodeAttributeKey, final boolean enabled) {
        // Local handling (visibility cascade and view refresh) runs before the superclass's
        // invalidation.
        this.onBooleanAttributeChanged(jgoNodeAttributeKey, enabled);
        super.invalidateAttribute(jgoNodeAttributeKey, enabled);
    }

    @Override
    public void onAttributeChanged(final JGONodeAttributeKey jgoNodeAttributeKey, final Object value) {
        // Changes that arrive after disposal are dropped.
        if (this.disposed) {
            return;
        }
        final NodeAttribute attributeParam = this.getAttributeParam(jgoNodeAttributeKey);
        // A key that maps to a single attribute is assigned directly, so the group cases below
        // apply only to keys no provider or field claims.
        if (attributeParam != null) {
            attributeParam.assign(value);
            return;
        }
        // Group keys are applied to each of their member attributes
        switch (jgoNodeAttributeKey.ordinal()) {
            case 52: {
                // One value is assigned to every padding attribute.
                for (final NodeAttribute nodeAttribute : this.margins.paddingValues) {
                    nodeAttribute.assign(value);
                }
                break;
            }
            case 47: {
                final Iterator iterator = this.extraParams.attributes.iterator();
                while (iterator.hasNext()) {
                    ((NodeAttribute) iterator.next()).assign(value);
                }
                break;
            }
            case 18: {
                final BorderParams edgeParams = this.edgeParams;
                // Assigns the same value to all four edge colours.
                for (final NodeAttribute nodeAttribute : (List<NodeAttribute>) kotlin.collections.CollectionsKt.listOf(new NodeAttribute[]{edgeParams.colorBottom,
                        edgeParams.colorLeft, edgeParams.colorRight, edgeParams.colorTop})) {
                    nodeAttribute.assign(value);
                }
                break;
            }
            case 23: {
                final BorderParams edgeParams = this.edgeParams;
                // Assigns the same value to all four edge attributes of the border.
                for (final NodeAttribute nodeAttribute : (List<NodeAttribute>) kotlin.collections.CollectionsKt.listOf(new NodeAttribute[]{edgeParams.bottom,
                        edgeParams.left, edgeParams.right, edgeParams.top})) {
                    nodeAttribute.assign(value);
                }
                break;
            }
            case 28: {
                final JGORoundedCornerParams borderParams = this.borderParams;
                // Assigns the same value to all four corner attributes.
                for (final NodeAttribute nodeAttribute : (List<NodeAttribute>) kotlin.collections.CollectionsKt.listOf(new NodeAttribute[]{borderParams.bottomRight,
                        borderParams.bottomLeft, borderParams.topLeft, borderParams.topRight})) {
                    nodeAttribute.assign(value);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A child's left, top, width or height as this box places it; FlexBox and ReplicatorBox lay
     * theirs out, any other box leaves the child's own bound.
     */
    public float getChildAttributeValue(final JGONodeAttributeKey key, final JGOBox child, final ParserState context) {
        final NodeAttribute bound = child.spacing.getAttribute(key);
        // A key the child's spacing does not provide reads as 0.
        return (bound == null) ? 0f : ((Number) bound.evaluate(context)).floatValue();
    }

    public kotlin.sequences.Sequence iterateChildren(final ParserState parserState, final boolean b, final boolean b2) {
        // The default ignores both the state and the flags and yields childBoxes in spec order.
        return kotlin.collections.CollectionsKt.asSequence(this.childBoxes);
    }

    public final void unregisterListeners() {
        final BoxParameters parameters = this.params;
        // Each lock is taken alone and released in finally, so an exception from notifyObservers
        // cannot leave either lock held, and the two locks are never held together.
        final JGOVariableRepository variables = parameters.scene.getContext().variableRepository;
        final CacheLock variablesLock = variables.lock;
        variablesLock.lock();
        try {
            // Every instance variable and every persistent variable is handed this box through
            // notifyObservers.
            for (final JGOVariable jgoVariable : (Collection<JGOVariable>) variables.instanceVariables.values()) {
                jgoVariable.notifyObservers(this);
            }
            for (final JGOVariable jgoVariable : (Collection<JGOVariable>) variables.persistentVariables.values()) {
                jgoVariable.notifyObservers(this);
            }
        }
        finally {
            variablesLock.unlock();
        }
        final VariableRegistry variableRegistry = parameters.scene.getContext().sceneGlobals;
        final CacheLock registryLock = variableRegistry.lock;
        registryLock.lock();
        try {
            // Any pending read recorded for this box is dropped before the scene variables are
            // processed.
            variableRegistry.pendingReads.remove(this);
            for (final Map.Entry entry : (Set<Map.Entry>) variableRegistry.variables.entrySet()) {
                ((VariableBox) entry.getValue()).notifyObservers(this);
            }
        }
        finally {
            registryLock.unlock();
        }
        // Recurses so that the whole subtree goes through the same steps.
        final Iterator iterator = this.getChildren().iterator();
        while (iterator.hasNext()) {
            ((JGOBox) iterator.next()).unregisterListeners();
        }
    }

    /**
     * Returns 0 for a root and also when the parent cannot find this box, so 0 does not by itself
     * mean "first child".
     */
    public final int getIndexInParent(final ParserState parserState) {
        final BoxParent parent = this.parent;
        final JGOBox jgoBox = (parent instanceof JGOBox) ? ((JGOBox) parent) : null;
        if (jgoBox != null) {
            final Integer indexOfChild = jgoBox.indexOfChild(this, parserState);
            if (indexOfChild != null) {
                return indexOfChild;
            }
        }
        return 0;
    }

    public Integer indexOfChild(final JGOBox child, final ParserState parserState) {
        // indexOf gives -1 for a box that is not in the children sequence, which becomes null
        // here.
        final Integer index = kotlin.sequences.SequencesKt.indexOf(this.getChildren(), child);
        return (index.intValue() >= 0) ? index : null;
    }

    /**
     * A value written as an expression ("^...") is evaluated by the scene's expression parser;
     * any other value is parsed once in the type as the constant value, which falls back to o.
     */
    public final NodeAttribute createParam(final BoxProperty boxProperty, final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType, final Object o) {
        final Object value = (boxProperty != null) ? boxProperty.value : null;
        // Only string values can be expressions; numbers, booleans and other values go straight to
        // the constant path.
        if (value instanceof String && com.calreren.sdk.box.params.BoxParamParser.parseValue((String) value, jgoNodeAttributeKey, this.getType()) instanceof com.calreren.sdk.box.params.CaretParamType) {
            return new NodeAttribute(this, jgoNodeAttributeKey, attributeValueType, new com.calreren.sdk.box.params.ExpressionBoxParam((String) value,
                    com.calreren.sdk.box.params.CaretParamType.INSTANCE, this.params.scene.getContext().expressionParser), o);
        }
        // Parsed once with the empty state and stored as a constant. An absent property, or one
        // whose parse gives null, falls back to o; for example, "abc" read as a number would leave
        // o.
        final Object parsed = (value != null) ? attributeValueType.parseValue(value, this.getScheduler(), ParserState.EMPTY) : null;
        return new NodeAttribute(this, jgoNodeAttributeKey, attributeValueType, null, (parsed != null) ? parsed : o);
    }

    public final NodeAttribute newParam(final JGONodeAttributeKey jgoNodeAttributeKey, final AttributeValueType attributeValueType, final Object o) {
        // A constant attribute with no expression, starting at o.
        return new NodeAttribute(this, jgoNodeAttributeKey, attributeValueType, null, o);
    }

    @Override
    public final String toString() {
        // For example, an unnamed replicant prints its type's JSON name followed by "(name=BOX3,
        // id=null)".
        return this.getType().getJsonValue() + "(name=" + this.name + ", id=" + this.getBoxId() + ")";
    }

    public AttributeProvider2 createChildOverlay(final JGOBox childBox, final JGOBoxModel childSpec) {
        // Hook called from each child's constructor; a non-null result becomes that child's
        // overlay provider.
        return null;
    }

    public final JGOAccessibilityTraits$Role getAccessibilityRole() {
        // GENERIC when not pressable. Otherwise LINK if either present press action has a type in
        // pressActionTypes, else BUTTON, including a pressable box that has no actions at all.
        if (this.getIsPressable()) {
            final ActionRequest[] actions = new ActionRequest[2];
            final JGOBoxModel boxModel = this.params.spec;
            actions[0] = this.pressAction;
            actions[1] = this.secondaryPressAction;
            final kotlin.sequences.Sequence presentActions = kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.sequenceOf(actions),
                    action -> action);
            final Iterator iterator = presentActions.iterator();
            boolean isLink = false;
            while (iterator.hasNext()) {
                final ActionRequest action = (ActionRequest) iterator.next();
                if (kotlin.collections.CollectionsKt.contains(pressActionTypes, action.getActionType())) {
                    isLink = true;
                    break;
                }
            }
            return isLink ? JGOAccessibilityTraits$Role.LINK : JGOAccessibilityTraits$Role.BUTTON;
        }
        return JGOAccessibilityTraits$Role.GENERIC;
    }

    public kotlin.sequences.Sequence getAttributeProviders() {
        // The box's own attribute groups, then the overlay its parent gave it, when there is one.
        return kotlin.sequences.SequencesKt.sequenceOf(kotlin.collections.ArraysKt.filterNotNull(new AttributeProvider2[]{this.layout, this.spacing,
                this.margins, this.extraParams, this.edgeParams, this.borderParams, this.overlay}).toArray());
    }

    public final Object getAttributeValue(final JGONodeAttributeKey jgoNodeAttributeKey, final ParserState parserState) {
        // Goes through createDefaultParam, so derived keys such as content sizes and replicant
        // data also resolve; unknown keys give null.
        final JGOBoxParamProvider provider = this.createDefaultParam(jgoNodeAttributeKey);
        return (provider != null) ? provider.evaluate(parserState) : null;
    }

    public NodeAttribute getAttributeParam(final JGONodeAttributeKey jgoNodeAttributeKey) {
        // Providers are searched in getAttributeProviders order and the first match wins, so a key
        // offered by both layout and overlay resolves to layout.
        final Iterator iterator = this.getAttributeProviders().iterator();
        NodeAttribute attribute = null;
        while (iterator.hasNext()) {
            attribute = ((AttributeProvider2) iterator.next()).getAttribute(jgoNodeAttributeKey);
            if (attribute != null) {
                break;
            }
        }
        if (attribute != null) {
            return attribute;
        }
        // Keys held directly as fields are reached only after every provider has declined.
        switch (jgoNodeAttributeKey) {
            case BOX_VISIBLE:
                return this.visible;
            case BOX_CHILDREN:
                return this.children;
            case BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X:
                return this.maxChildExtentX;
            case BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y:
                return this.maxChildExtentY;
            case BOX_SCROLL_X:
                return this.scrollX;
            case BOX_SCROLL_Y:
                return this.scrollY;
            case USERINTERACTION_SCROLLABLE:
                return this.scrollable;
            case USERINTERACTION_SCROLL_DIRECTION:
                return this.mScrollDirection;
            case USERINTERACTION_PRESSABLE:
                return this.pressable;
            case BOX_PRESS_CONFIRMATION:
                return this.pressConfirmation;
            case BOX_PRESS_CONFIRMATION_MESSAGE:
                return this.pressConfirmationMessage;
            case BOX_PRESS_CONFIRMATION_NO_LABEL:
                return this.pressConfirmationNoLabel;
            case BOX_PRESS_CONFIRMATION_YES_LABEL:
                return this.pressConfirmationYesLabel;
            default:
                return null;
        }
    }

    public JGOBox(final BoxParameters parameters, final JGOScrollDirection defaultScrollDirection) {
        // Field order matters: name and the basic attributes are set before the children are
        // built, because each child's constructor calls this box's createChildOverlay and may read
        // it through its parent reference.
        super();
        this.params = parameters;
        this.parent = parameters.parent;
        this.parentRoot = (this.parent instanceof PagerBox) ? (PagerBox) this.parent : null;
        String specName = parameters.spec.getName();
        // Replicants ignore their spec name; they and unnamed boxes get a generated name such as
        // "BOX12".
        if (specName == null || parameters.replicantSpec != null) {
            specName = null;
        }
        this.name = (specName == null || specName.length() == 0) ? "BOX" + idGenerator.getNextId() : specName;
        final com.bugsnag.android.l1_2 booleanType = com.bugsnag.android.l1_2.e;
        // A box is visible unless its spec says otherwise.
        this.visible = this.createParam(parameters.spec.getVisible(), JGONodeAttributeKey.BOX_VISIBLE, booleanType, Boolean.TRUE);
        this.layout = new BoxStyle(this, parameters.spec);
        this.pressConfirmation = this.createParam(parameters.spec.getPressConfirmation(), JGONodeAttributeKey.BOX_PRESS_CONFIRMATION, booleanType, booleanType.defaultValue());
        this.pressConfirmationMessage = createAttrParam(this, parameters.spec.getPressConfirmationMessage(), JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE, proceedLabel);
        this.pressConfirmationNoLabel = createAttrParam(this, parameters.spec.getPressConfirmationNoLabel(), JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL, noLabel);
        this.pressConfirmationYesLabel = createAttrParam(this, parameters.spec.getPressConfirmationYesLabel(), JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL, yesLabel);
        this.accessibilityLabel = this.createParam(parameters.spec.getAccessibilityLabel(), JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL,
                com.google.android.gms.wearable.internal.h0_2.c, null);
        this.spacing = new BoxParams(this, parameters.spec);
        this.margins = new PaddingAttributes(this, parameters.spec);
        this.extraParams = new JGOExtraParams(this, parameters.spec);
        final JGOBox parentBox = (this.parent instanceof JGOBox) ? (JGOBox) this.parent : null;
        // Runs the parent's createChildOverlay while the parent is still inside this constructor,
        // before any field its subclass constructor sets.
        this.overlay = (parentBox != null) ? parentBox.createChildOverlay(this, parameters.spec) : null;
        final AttributeValueType layoutDimensionType = NodeAttributeValueType.layoutDimensionType;
        // Both extent limits are expression-backed, so they are evaluated on demand rather than
        // parsed from the spec.
        this.maxChildExtentX = new NodeAttribute(this, JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X, layoutDimensionType, MaxChildWidthExpression.INSTANCE, layoutDimensionType.defaultValue());
        this.maxChildExtentY = new NodeAttribute(this, JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y, layoutDimensionType, MaxChildExtentYParam.instance, layoutDimensionType.defaultValue());
        this.edgeParams = new BorderParams(this, parameters.spec);
        this.borderParams = new JGORoundedCornerParams(this, parameters.spec);
        final AttributeValueType unsignedFloatType = NodeAttributeValueType.unsignedFloatType;
        this.scrollX = createAttrParam(this, parameters.spec.getScrollX(), JGONodeAttributeKey.BOX_SCROLL_X, unsignedFloatType);
        this.scrollY = this.createParam(parameters.spec.getScrollY(), JGONodeAttributeKey.BOX_SCROLL_Y, unsignedFloatType, unsignedFloatType.defaultValue());
        this.pressable = this.createParam(parameters.spec.getPressable(), JGONodeAttributeKey.USERINTERACTION_PRESSABLE, booleanType, booleanType.defaultValue());
        // The scrollable attribute defaults to true only for box kinds constructed with a scroll
        // direction other than NONE.
        final TransformAttribute scrollableType = booleanType.o(defaultScrollDirection != JGOScrollDirection.NONE);
        this.scrollable = this.createParam(parameters.spec.getScrollable(), JGONodeAttributeKey.USERINTERACTION_SCROLLABLE, scrollableType, scrollableType.defaultValue());
        // Parses scroll direction values by their JSON names and falls back to the constructor's
        // default direction.
        final EnumValueType scrollDirectionType = new EnumValueType(JGOScrollDirection.values(), (kotlin.jvm.functions.Function1<JGOScrollDirection, String>) JGOScrollDirection::getJsonValue,
                defaultScrollDirection);
        this.mScrollDirection = this.createParam(parameters.spec.getScrollDirection(), JGONodeAttributeKey.USERINTERACTION_SCROLL_DIRECTION, scrollDirectionType, scrollDirectionType.defaultValue());
        this.pressAction = ActionRequestCompanion.create(this, parameters.spec.getPressHandler(), JGOCauseType.CT_BUTTON_PRESS);
        this.secondaryPressAction = ActionRequestCompanion.create(this, parameters.spec.getSecondaryPressHandler(), JGOCauseType.CT_BUTTON_PRESS);
        // The coercion passes through only Sequence values; the default is an empty sequence.
        final CoercedValueType childrenType = new CoercedValueType(kotlin.sequences.SequencesKt.emptySequence(),
                (kotlin.jvm.functions.Function1<Object, Object>) value -> (value instanceof kotlin.sequences.Sequence) ? value : null);
        // The children value comes from an expression rather than the spec, so getChildren and
        // childBoxes can differ.
        this.children = new NodeAttribute(this, JGONodeAttributeKey.BOX_CHILDREN, childrenType, AutoSizeParam.INSTANCE, childrenType.defaultValue());
        this.pendingChildren = new ArrayList<>();
        this.stateHelper = new BoxFloatOverrides(this);
        // Without the scrollable attribute there is no scroll direction.
        this.scrollDirectionLazy = kotlin.LazyKt.lazy(() -> (Boolean) this.scrollable.evaluateIfNeeded() ? this.mScrollDirection.evaluateIfNeeded() : JGOScrollDirection.NONE);
        // This box, then the tree of each child in order.
        final kotlin.jvm.functions.Function2<kotlin.sequences.SequenceScope<Object>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> treeBuilder = (scope, continuation) ->
                scope.yieldAll(kotlin.sequences.SequencesKt.plus(kotlin.sequences.SequencesKt.sequenceOf(this), kotlin.sequences.SequencesKt.flatMap(this.getChildren(), child -> ((JGOBox) child).tree)), continuation);
        // Wraps treeBuilder for the lazily evaluated tree field.
        this.tree = new androidx.core.view.l1_2(treeBuilder, 13);
        this.childBoxes = new ArrayList<>();
        // Each child is created knowing the sibling before it; the first child gets null.
        JGOBox previous = null;
        for (final JGOBoxModel childSpec : (List<JGOBoxModel>) parameters.spec.getChildren()) {
            previous = BoxFactory.createBox$default(this.params.scene, this, childSpec, previous, 16);
            this.childBoxes.add(previous);
        }
        // Only the first SWIPE child is kept; it is null when that child is not a SwipeBox.
        JGOBox swipe = null;
        final Iterator iterator = this.childBoxes.iterator();
        while (iterator.hasNext()) {
            final JGOBox child = (JGOBox) iterator.next();
            if (child.getType() == JGOBoxType.SWIPE) {
                swipe = child;
                break;
            }
        }
        this.swipeChild = (swipe instanceof SwipeBox) ? (SwipeBox) swipe : null;
        JGOBox pull = null;
        final Iterator iterator2 = this.childBoxes.iterator();
        while (iterator2.hasNext()) {
            final JGOBox child = (JGOBox) iterator2.next();
            if (child.getType() == JGOBoxType.PULL) {
                pull = child;
                break;
            }
        }
        this.pullChild = (pull instanceof PullToRefreshBox) ? (PullToRefreshBox) pull : null;
        // Children are re-evaluated when observers are already registered for them
        final JGONodeAttributeKey boxChildren = JGONodeAttributeKey.BOX_CHILDREN;
        boolean hasChildrenObservers = false;
        // The observer map is locked while it is checked for observers of the children key.
        synchronized (this.observers) {
            final ObserverRegistry observerRegistry = (ObserverRegistry) this.observers.get(boxChildren);
            if (observerRegistry != null && !observerRegistry.observers.isEmpty()) {

                hasChildrenObservers = true;
            }
        }
        if (hasChildrenObservers) {
            // Runs only after childBoxes, swipeChild and pullChild are set.
            this.children.assign(null);
        }
    }
}
