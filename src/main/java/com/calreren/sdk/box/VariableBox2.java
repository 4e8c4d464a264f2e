/*
 * Wraps a variable and its value type for a scene. It holds a default-value attribute created by
 * VariableBox.createDefaultValue with the scene's expression parser, and resolves its environment
 * through the variable's node context.
 */
package com.calreren.sdk.box;

import v7.BoxProperty;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.ui.Preconditions2;

public final class VariableBox2 extends ObservableNode {
    public final Scene scene;
    public final JGOVariable monitor;
    public final JGOVariableValueType monitorSource;
    public final long timestamp;
    public final NodeAttribute defaultValue;

    public VariableBox2(Scene scene, JGOVariable variable, JGOVariableValueType valueType,
                        long timestamp, BoxProperty defaultValue) {
        super();
        Preconditions2.checkNotNull(scene, "scene");
        this.scene = scene;
        this.monitor = variable;
        this.monitorSource = valueType;
        this.timestamp = timestamp;
        this.defaultValue = VariableBox.createDefaultValue(this, defaultValue,
                JGONodeAttributeKey.VARIABLE_DEFAULTVALUE,
                scene.getContext().expressionParser);
    }

    @Override
    public BoxEnvironment getEnvironment() {
        // The environment comes from the variable, not from the scene field.
        return this.monitor.context.nodeContext;
    }

    @Override
    public void onAttributeChanged(JGONodeAttributeKey attrKey, Object oldValue) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        // Changes that arrive after disposal are ignored.
        if (this.disposed) {
            return;
        }
        switch (attrKey) {
            case VARIABLE_DEFAULTVALUE:
                // A change to the default-value key assigns null to that attribute. Every other
                // key is ignored.
                this.defaultValue.assign(null);
                break;
            default:
        }
    }
}
