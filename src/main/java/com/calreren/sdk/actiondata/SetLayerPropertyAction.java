/*
 * Action that writes one attribute on a box. The target, property and value come from a provider
 * function rather than from stored fields. The convenience constructor wraps fixed arguments in a
 * provider that builds a new LayerPropertyParams on each call, resolving the property name from
 * its string each time. perform applies the change unless the target is null or disposed, the key
 * is NONE or the value is null.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.Preconditions2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Sets a property on a target box. The target box, the property and the value
 * are supplied by [paramsProvider], which is evaluated each time the action is
 * performed.
 */
public final class SetLayerPropertyAction implements Action {
    public static final SetLayerPropertyActionCompanion Companion = new SetLayerPropertyActionCompanion();
    /**
     * This is the box the action belongs to, shown as triggerBox in toString. It is not the box
     * that gets changed.
     */
    public final JGOBox targetBox;
    public final Function0 paramsProvider;

    public SetLayerPropertyAction(JGOBox box, Function0 paramsProvider) {
        this.targetBox = box;
        this.paramsProvider = paramsProvider;
    }

    public SetLayerPropertyAction(JGOBox box, JGOBox targetBox, String propertyName, Object value) {
        // Java requires this(...) to come first, so the provider is built before the null checks
        // below run. A null box or targetBox still throws before the instance can be used.
        this(box, () -> new LayerPropertyParams(targetBox, JGONodeAttributeKey.fromString(propertyName), value));
        Preconditions2.checkParameterNotNull(box, "box");
        Preconditions2.checkParameterNotNull(targetBox, "targetBox");
    }

    @Override
    public Object perform(ActionContext context, Continuation continuation) {
        // The provider must return a LayerPropertyParams; any other type throws ClassCastException
        // here.
        LayerPropertyParams params = (LayerPropertyParams)this.paramsProvider.invoke();
        JGOBox box = params.targetBox;
        Object unit = Unit.INSTANCE;
        // Only the first constructor can lead here, because its provider may yield a null target.
        if (box == null) {
            context.logger.debug("JGOADSetLayerProperty", null, () -> "no target box");
            return unit;
        }

        // Disposed boxes and the NONE key are left untouched.
        if (!box.disposed) {
            JGONodeAttributeKey property = params.property;
            if (property != JGONodeAttributeKey.NONE) {
                Object value = params.value;
                if (value != null) {
                    box.onAttributeChanged(property, value);
                }
            }
        }

        return unit;
    }

    @Override
    public String toString() {
        // toString runs the provider again, so each log line builds a fresh params object.
        LayerPropertyParams params = (LayerPropertyParams)this.paramsProvider.invoke();
        return "SET_LAYER_PROPERTY>triggerBox=" + this.targetBox + ",targetBox=" + params.targetBox + ",property=" + params.property + ",value=" + params.value;
    }
}
