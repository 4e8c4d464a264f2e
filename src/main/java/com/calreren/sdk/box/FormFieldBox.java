/*
 * Abstract base for form-field boxes that keeps a field's form id, field id, default value,
 * rollback value, current value and enabled flag as node attributes, all except the current value
 * taken from the box's spec. getValue reads the current value and, when it is null or empty, falls
 * back to the rollback value and then the default, returning an empty string if none is set. A new
 * current value passes through the overridable filterValue before it is stored. getAttributeParam
 * maps each form-field key to its attribute and leaves every other key to the parent box.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.TransformAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;
import com.calreren.sdk.parsers.ParserState;

public abstract class FormFieldBox extends JGOBox {
    /**
     * Set only by markChanged; nothing in this class clears it.
     */
    public boolean changed;
    public final NodeAttribute formId;
    public final NodeAttribute formFieldId;
    public final NodeAttribute defaultValue;
    public final NodeAttribute rollbackValue;
    public final NodeAttribute currentValue;
    public final NodeAttribute enabled;

    public FormFieldBox(BoxParameters params) {
        super(params);
        JGOFormFieldBoxModel spec = (JGOFormFieldBoxModel) params.spec;
        com.google.android.gms.wearable.internal.h0_2 stringType = com.google.android.gms.wearable.internal.h0_2.c;
        formId = createParam(spec.formId, JGONodeAttributeKey.FORMFIELDBOX_FORMID, stringType, null);
        formFieldId = createParam(spec.formFieldId, JGONodeAttributeKey.FORMFIELDBOX_FORMFIELDID, stringType, null);
        defaultValue = createParam(spec.defaultValue, JGONodeAttributeKey.FORMFIELDBOX_DEFAULTVALUE, stringType, null);
        rollbackValue = createParam(spec.rollbackValue, JGONodeAttributeKey.FORMFIELDBOX_ROLLBACKVALUE, stringType, null);
        // Unlike its neighbours, the current value is not read from the spec; it starts empty and
        // is filled through onAttributeChanged.
        currentValue = newParam(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE, stringType, null);
        TransformAttribute enabledType = com.bugsnag.android.l1_2.e.o(Boolean.TRUE);
        // The enabled flag's default is whatever enabledType.defaultValue() yields, so a spec
        // without the field still evaluates to a value.
        enabled = createParam(spec.enabled, JGONodeAttributeKey.FORMFIELDBOX_ENABLED, enabledType,
                enabledType.defaultValue());
    }

    /**
     * Subclass hook applied to every incoming current value; here it returns the input unchanged,
     * null included.
     */
    public String filterValue(String value) {
        return value;
    }

    /**
     * A set rollback value takes precedence over the default; the context argument is not used
     * here.
     */
    public String getFallbackValue(ParserState context) {
        String rollback = (String) rollbackValue.evaluateIfNeeded();
        return rollback == null ? (String) defaultValue.evaluateIfNeeded() : rollback;
    }

    public final boolean isEnabled() {
        return (Boolean) enabled.evaluateIfNeeded();
    }

    /**
     * Example: current "" with rollback null and default "abc" gives "abc"; current "x" gives "x"
     * whatever the fallbacks are; all three null gives "". The result is never null.
     */
    public final String getValue(ParserState context) {
        String value = (String) currentValue.evaluate(context);
        if (value == null || value.length() == 0) {
            String fallback = getFallbackValue(context);
            if (fallback != null) {
                value = fallback;
            }
        }
        return value == null ? "" : value;
    }

    @Override
    public void onAttributeChanged(JGONodeAttributeKey key, Object value) {
        switch (key) {
            case FORMFIELDBOX_CURRENTVALUE:
                {
                    // A null value is passed on as null rather than turned into the text "null",
                    // so a cleared field stays empty.
                    String filtered = filterValue(value != null ? value.toString() : null);
                    currentValue.assign(filtered);
                    break;
                }
            default:
                super.onAttributeChanged(key, value);
                break;
        }
    }

    /**
     * The argument is ignored and the result is always true; only the flag changes.
     */
    public boolean markChanged(String value) {
        changed = true;
        return true;
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey key) {
        NodeAttribute attribute;
        switch (key) {
            case FORMFIELDBOX_CURRENTVALUE:
                attribute = currentValue;
                break;
            case FORMFIELDBOX_DEFAULTVALUE:
                attribute = defaultValue;
                break;
            case FORMFIELDBOX_ROLLBACKVALUE:
                attribute = rollbackValue;
                break;
            case FORMFIELDBOX_FORMFIELDID:
                attribute = formFieldId;
                break;
            case FORMFIELDBOX_FORMID:
                attribute = formId;
                break;
            case FORMFIELDBOX_ENABLED:
                attribute = enabled;
                break;
            default:
                attribute = super.getAttributeParam(key);
                break;
        }
        return attribute;
    }
}
