/*
 * Box node for a PDF document with three attributes: the document URI, the layout orientation and
 * a continuous flag, all built from its JGOPDFBoxModel spec. getAttributeParam maps their keys to
 * these fields and leaves every other key to JGOBox. bindView attaches a PdfView to this box.
 */
package com.calreren.sdk.box;

import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOPDFBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOPDFViewModel;
import com.calreren.sdk.ui.PdfView;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;

import v7.BoxProperty;

public final class PdfBox extends JGOBox implements JGOPDFViewModel {

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey)
    {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
        // Only these three keys are answered here; any other key goes to the superclass.
        switch (attrKey) {
            case PDF_DOCUMENT_URI:
                return pdfUri;
            case BOX_ORIENTATION:
                return orientation;
            case PDF_CONTINUOUS:
                return continuous;
            default:
                return super.getAttributeParam(attrKey);
        }
    }

    public final NodeAttribute pdfUri;

    public final NodeAttribute orientation;

    public final NodeAttribute continuous;

    public PdfBox(BoxParameters params)
    {
        super(params);
        // params.spec must be a JGOPDFBoxModel; any other spec fails here with ClassCastException.
        JGOPDFBoxModel spec = (JGOPDFBoxModel) params.spec;
        // The document URI attribute is created with a null default.
        pdfUri = createParam(spec.getDocumentUri(), JGONodeAttributeKey.PDF_DOCUMENT_URI, h0_2.c, null);
        BoxProperty prop1 = spec.getOrientation();
        JGONodeAttributeKey layoutOrientation = JGONodeAttributeKey.BOX_ORIENTATION;
        // Orientation values are matched against each JGOLayoutDirection's JSON value, and
        // VERTICAL is the default.
        EnumValueType enumValueTypeInstance = new EnumValueType<>(JGOLayoutDirection.values(), JGOLayoutDirection::getJsonValue, JGOLayoutDirection.VERTICAL);
        orientation = createParam(prop1, layoutOrientation, enumValueTypeInstance, enumValueTypeInstance.defaultValue());
        BoxProperty prop2 = spec.getContinuous();
        JGONodeAttributeKey pdfContinuous = JGONodeAttributeKey.PDF_CONTINUOUS;
        com.bugsnag.android.l1_2 booleanType = com.bugsnag.android.l1_2.e;
        continuous = createParam(prop2, pdfContinuous, booleanType, booleanType.defaultValue());
    }

    @Override
    public final void bindView(BindingTarget view)
    {
        // The cast runs before the null check, so a target that is not a PdfView fails with
        // ClassCastException.
        PdfView pdfView = (PdfView) view;
        Preconditions2.checkNotNullParameter(pdfView, "view");
        ViewSupport.attachView(this, pdfView);
    }

}
