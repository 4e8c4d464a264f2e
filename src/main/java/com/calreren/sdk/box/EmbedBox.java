/*
 * Builds an embed box from a JGOEmbedBoxModel spec and exposes its embed type and parameter map as
 * node attributes, which getAttributeParam returns by key. Binding attaches a DragEvent view. The
 * shared embedTypeParam value type is built once, when the class loads, and every instance uses
 * it.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.MapValueType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOEmbedBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.DragEvent;
import com.calreren.sdk.ui.JGOEmbedViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;

public final class EmbedBox extends JGOBox implements JGOEmbedViewModel {
    public static final EmbedBoxCompanion Companion = new EmbedBoxCompanion();
    public static final EnumValueType embedTypeParam;
    public final NodeAttribute embedType;
    public final NodeAttribute embedParams;

    static {
        NodeAttributeValueType valueTypes = AttributeValueType.Companion;
        EmbedType defaultValue = EmbedType.UNKNOWN;
        // Maps each EmbedType to its JSON value through getJsonValue, with UNKNOWN passed as the
        // default value.
        embedTypeParam = new EnumValueType<>(EmbedType.values(), EmbedType::getJsonValue, defaultValue);
    }

    public EmbedBox(BoxParameters parent) {
        super(parent);
        // The cast throws ClassCastException if the parameters carry any other spec type.
        JGOEmbedBoxModel spec = (JGOEmbedBoxModel) parent.spec;
        this.embedType = JGOBox.createAttrParam(this, spec.getEmbedType(), JGONodeAttributeKey.EMBED_BOX_TYPE, embedTypeParam);
        MapValueType embedBoxParams = MapValueType.INSTANCE;

        // The map type's own defaultValue() is the fallback for the params attribute.
        this.embedParams = createParam(spec.getParams(),
                JGONodeAttributeKey.EMBED_BOX_PARAMS, embedBoxParams,
                embedBoxParams.defaultValue());
    }

    @Override
    public void bindView(BindingTarget bindingTarget) {
        // The cast runs before the null check, so a target of another type throws
        // ClassCastException instead of failing the check.
        DragEvent view = (DragEvent) bindingTarget;
        Preconditions2.checkNotNull(view, "view");
        ViewSupport.attachView(this, view);
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        switch (attrKey) {
            case EMBED_BOX_TYPE:
                return this.embedType;
            case EMBED_BOX_PARAMS:
                return this.embedParams;
            default:
                return super.getAttributeParam(attrKey);
        }
    }
}
