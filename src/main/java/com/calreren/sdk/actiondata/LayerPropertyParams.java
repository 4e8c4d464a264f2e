/*
 * Immutable value naming a property to set on a box and the value to set. SetLayerPropertyAction's
 * providers build one per call and read its three public fields. equals and hashCode both cover
 * all three fields, so equal instances hash alike.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.Preconditions2;

public final class LayerPropertyParams {
    public final JGOBox targetBox;
    public final JGONodeAttributeKey property;
    public final Object value;

    public LayerPropertyParams(JGOBox targetBox, JGONodeAttributeKey property, Object value) {
        super();
        // Only property is checked; targetBox and value may be null, and readers of this class
        // must handle that.
        Preconditions2.checkParameterNotNull(property, "property");
        this.targetBox = targetBox;
        this.property = property;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LayerPropertyParams)) {
            return false;
        } else {
            LayerPropertyParams that = (LayerPropertyParams)other;
            if (!Preconditions2.areEqual(this.targetBox, that.targetBox)) {
                return false;
            } else {
                // Properties are compared by reference, not with equals.
                if (this.property != that.property) {
                    return false;
                }

                if (!Preconditions2.areEqual(this.value, that.value)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        JGOBox box = this.targetBox;
        // Standard 31-multiplier fold with null counted as 0: a null box, a property hash of 5 and
        // a null value give (0*31 + 5)*31 + 0 = 155.
        int result = (box == null ? 0 : box.hashCode()) * 31;
        int withProperty = (result + this.property.hashCode()) * 31;
        Object currentValue = this.value;
        return withProperty + (currentValue != null ? currentValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Params(targetBox=" + this.targetBox + ", property=" + this.property + ", value=" + this.value + ')';
    }
}
