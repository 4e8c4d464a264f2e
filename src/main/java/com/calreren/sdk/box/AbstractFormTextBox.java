/*
 * A form text field box. Its constructor builds text, placeholder, validation, focus,
 * measured-height and enter-key-hint parameters from the text-field spec. Content height is the
 * top and bottom padding plus the measured edit-text height. markChanged runs the validators on a
 * value and stores the outcome on the validation attributes. submitForm searches the visible scene
 * for a submit box with the same form id and dispatches a submit action for it. Attribute lookups
 * and changes are answered here for a few keys and passed to the superclass for the rest.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.SubmitFormAction;
import com.calreren.sdk.box.params.BeaconIds;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.FontAttributes;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.PaddingAttributes;
import com.calreren.sdk.box.params.JGOTextFieldBoxParams;
import com.calreren.sdk.box.params.JGOTextValidationAttributes;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.box.params.ValidationContext;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;
import com.calreren.sdk.parsers.ParserState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public abstract class AbstractFormTextBox extends FormFieldBox2 {
    public static final FormTextBoxCompanion Companion = new FormTextBoxCompanion();
    public final JGOTextFieldBoxParams textValue;
    public final FontAttributes placeholder;
    public final JGOTextValidationAttributes validation;
    public final NodeAttribute focused;

    public final NodeAttribute editTextHeight;
    public final NodeAttribute enterKeyHint;

    public AbstractFormTextBox(BoxParameters p) {
        super(p);
        JGOBoxModel spec = p.spec;
        textValue = new JGOTextFieldBoxParams(this, (JGOTextFieldBoxModel) spec);
        placeholder = new FontAttributes(this, spec);
        JGOTextFieldBoxModel model = (JGOTextFieldBoxModel) spec;
        validation = new JGOTextValidationAttributes(this, model);
        focused = newParam(JGONodeAttributeKey.FORMFIELDBOX_FOCUSED, com.bugsnag.android.l1_2.e, false);

        // Evaluated through TextMeasureExpression as an unsigned float, starting at that type's
        // default value; provideContentHeight reads it.
        editTextHeight = new NodeAttribute(
            this,
            JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT,
            NodeAttributeValueType.unsignedFloatType,
            TextMeasureExpression.INSTANCE,
            NodeAttributeValueType.unsignedFloatType.defaultValue()
        );
        // Parsed from the spec's enter-key hint as an enum matched by each constant's JSON value,
        // with NONE as the fallback.
        enterKeyHint = createParam(
            model.getEnterKeyHint(),
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ENTER_KEY_HINT,
            new EnumValueType<>(
                JGOEnterKeyHint.values(),
                JGOEnterKeyHint::getJsonValue,
                JGOEnterKeyHint.NONE
            ),
            JGOEnterKeyHint.NONE
        );
    }

    @Override
    public final float provideContentHeight(JGOContentSize size, ParserState context) {
        PaddingAttributes padding = margins;
        // Sum of three evaluated numbers, for example paddingTop 8 + paddingBottom 8 +
        // editTextHeight 40 gives 56.
        return ((Number) padding.paddingTop.evaluate(context)).floatValue()
            + ((Number) padding.paddingBottom.evaluate(context)).floatValue()
            + ((Number) editTextHeight.evaluate(context)).floatValue();
    }

    // Validates the given value, or the current one when none is given, and stores the result.
    @Override
    public final boolean markChanged(String v) {
        boolean valid = true;
        // Set before validation, so the field counts as changed even when the value turns out
        // invalid.
        changed = true;
        // With no argument the current value is validated, and a null current value is treated as
        // "", so validators never receive null.
        if (v == null) {
            v = (String) currentValue.evaluateIfNeeded();
            if (v == null) v = "";
        }
        JGOTextValidationAttributes validation = this.validation;
        ParserState context = ParserState.EMPTY;
        ValidationContext validationContext = new ValidationContext(validation.getBox(), context);
        // Validators are built with an empty parser state, not the scene's context.
        ArrayList validators = validation.provideValidators(context);
        Iterator iterator = validators.iterator();
        // Stops at the first failing validator; an empty validator list leaves the value valid.
        while (iterator.hasNext()) {
            if (!((BeaconIds) iterator.next()).validate(v, validationContext)) {
                valid = false;
                break;
            }
        }
        // The outcome is stored on the validation attributes' valid value as well as returned.
        validation.getValid().setValue(valid);
        return valid;
    }

    @Override
    public final String filterValue(String v) {
        // Null becomes "", so callers always receive a string.
        return v == null ? "" : v;
    }

    // Submits the form through the submit button that carries this field's form id.
    public final void submitForm() {
        String formId = (String) this.formId.evaluateIfNeeded();
        BoxParameters parameters = this.params;
        if (formId != null) {
            // A blank form id is treated like a missing one and ends in the "No form id" log
            // below.
            if (StringsKt.isBlank(formId)) {
                formId = null;
            }
            if (formId != null) {
                String id = formId;
                // Walks the visible nodes from the root scene's root box, keeps only SubmitBox
                // instances, and takes the first one whose own form id equals this field's.
                SubmitBox submitBox = (SubmitBox) SequencesKt.firstOrNull(SequencesKt.filter(
                    SequencesKt.filterIsInstance(FormFieldFinder.visibleNodes(parameters.scene.getRootScene().getRootBox(), ParserState.EMPTY),
                        SubmitBox.class),
                    box -> id.equals(box.formId.evaluateIfNeeded())));
                Scene scene = parameters.scene;
                // With no matching submit box, a debug line is logged and nothing is dispatched.
                if (submitBox == null) {
                    scene.getContext().logger.debug("JGOAbstractFormTextBox", null,
                        () -> "No submit button for form " + id);
                    return;
                }
                scene.getContext().actionQueue.dispatch(JGOActionType.SUBMIT_FORM, new SubmitFormAction(submitBox));
                return;
            }
        }
        parameters.scene.getContext().logger.debug("JGOAbstractFormTextBox", null,
            () -> "No form id to submit");
    }

    public boolean pendingFocus;

    @Override
    public final kotlin.sequences.Sequence getAttributeProviders() {
        // This box's placeholder, text and validation providers follow those of the superclass.
        return kotlin.sequences.SequencesKt.plus(
            super.getAttributeProviders(),
            kotlin.sequences.SequencesKt.sequenceOf(new AttributeProvider2[]{placeholder, textValue, validation})
        );
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        switch (attrKey) {
            case FORMFIELDBOX_TEXT_ENTER_KEY_HINT: return enterKeyHint;
            case FORMFIELDBOX_FOCUSED: return focused;
            case FORMFIELDBOX_EDITTEXT_HEIGHT: return editTextHeight;
        }
        // Keys other than these three are looked up by the superclass.
        return super.getAttributeParam(attrKey);
    }

    @Override
    public final void onAttributeChanged(JGONodeAttributeKey attrKey, Object value) {
        JGOTextValidationAttributes validation = this.validation;
        boolean handled = true;
        switch (attrKey) {
            // These three keys are applied to the validation attributes and are not passed on to
            // the superclass.
            case FORMFIELDBOX_ALLOWEDCHARS:
                validation.getAllowedChars().assign(value);
                break;
            case BOX_MAXLENGTH:
                validation.getMaxLength().assign(value);
                break;
            case FORMFIELDBOX_VALIDATORS:
                validation.getValidators().assign(value);
                break;
            default:
                handled = false;
                break;
        }
        if (handled) return;
        super.onAttributeChanged(attrKey, value);
    }
}
