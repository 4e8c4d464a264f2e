/*
 * Holds the two flex-child settings, grow and align-self, that a JGOBox carries, built from the
 * child's JGOBoxModel, and answers attribute lookups for exactly those two keys.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;

public final class FlexChildLayout implements AttributeProvider2 {
    /**
     * Built from every AlignSelf constant, with jsonValue as each constant's string form and AUTO
     * passed as the default.
     */
    public static final EnumValueType alignSelfType = new EnumValueType(AlignSelf.values(), (kotlin.jvm.functions.Function1<AlignSelf, String>) alignSelf -> alignSelf.jsonValue, AlignSelf.AUTO);
    public final NodeAttribute growAttr;
    public final NodeAttribute alignSelfAttr;

    public FlexChildLayout(JGOBox child, JGOBoxModel childJson) {
        Preconditions2.checkNotNull(child, "child");
        Preconditions2.checkNotNull(childJson, "childJson");
        // Grow is created through createAttrParam with the unsigned double type and no default
        // argument.
        this.growAttr = JGOBox.createAttrParam(child, childJson.getGrow(), JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW, NodeAttributeValueType.unsignedDoubleType);
        // Align-self goes through createParam instead and takes AUTO as its default.
        NodeAttribute resolveParamWithDefault = child.createParam(childJson.getAlignSelf(),

 JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF, alignSelfType, AlignSelf.AUTO);
        this.alignSelfAttr = resolveParamWithDefault;
    }

    /** How a flex child is placed across the line; jsonValue is the name a scene writes. */
    public enum AlignSelf {
        /**
         * FLEX_START and FLEX_END are written as "start" and "end", not as their constant names.
         */
        AUTO("auto"), FLEX_START("start"), FLEX_END("end"), CENTER("center"), STRETCH("stretch"), BASELINE("baseline");

        public final String jsonValue;

        AlignSelf(String jsonValue) {
            this.jsonValue = jsonValue;
        }
    }

    @Override
    public final NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case FLEXBOX_CHILD_ATTR_ALIGN_SELF:
                return this.alignSelfAttr;
            case FLEXBOX_CHILD_ATTR_GROW:
                return this.growAttr;
            default:
                // Every other key gets null.
                return null;
        }
    }
}
