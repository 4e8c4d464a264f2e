package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.SubmitFormAction;
import com.calreren.sdk.box.params.EnumValueType;
import com.calreren.sdk.box.params.FloatTypes;
import com.calreren.sdk.box.params.FontAttributes;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.PaddingAttributes;
import com.calreren.sdk.box.params.TextFieldBoxParams;
import com.calreren.sdk.box.params.TextFieldBoxParams2;
import com.calreren.sdk.box.params.ValidationContext;
import com.calreren.sdk.box.params.Validator;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;
import com.calreren.sdk.parsers.ParserState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Text input form field. Its content height comes from vertical padding plus the edit text height,
 * not from measuring the text.
 */
public abstract class AbstractFormTextBox extends FormFieldBox2 {
    public static final FormTextBoxCompanion Companion = new FormTextBoxCompanion();
    public final TextFieldBoxParams textValue;
    public final FontAttributes placeholder;
    public final TextFieldBoxParams2 validation;
    public final NodeAttribute focused;

    public final NodeAttribute editTextHeight;
    public final NodeAttribute enterKeyHint;

    public AbstractFormTextBox(BoxParameters p) {
        super(p);
        JGOBoxModel spec = p.spec;
        textValue = new TextFieldBoxParams(this, (JGOTextFieldBoxModel) spec);
        placeholder = new FontAttributes(this, spec);
        JGOTextFieldBoxModel model = (JGOTextFieldBoxModel) spec;
        validation = new TextFieldBoxParams2(this, model);
        focused = com.bugsnag.android.b0_2.y(this, JGONodeAttributeKey.FORMFIELDBOX_FOCUSED, com.bugsnag.android.l1_2.e, false);

        editTextHeight = com.bugsnag.android.b0_2.x(
            this,
            JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT,
            FloatTypes.UNSIGNED_FLOAT,
            FallbackExpression.INSTANCE
        );
        // JGOEnterKeyHint.NONE is given both as the enum type's default and as the attribute
        // default.
        enterKeyHint = com.bugsnag.android.b0_2.t(
            this,
            model.enterKeyHint,
            JGONodeAttributeKey.FORMFIELDBOX_TEXT_ENTER_KEY_HINT,
            new EnumValueType(
                JGOEnterKeyHint.values(),
                JGOAbstractFormTextBox$enterKeyHint$1.INSTANCE,
                JGOEnterKeyHint.NONE
            ),
            JGOEnterKeyHint.NONE
        );
    }

    @Override
    public final float provideContentHeight(JGOContentSize size, ParserState context) {
        PaddingAttributes padding = margins;
        // Example: paddingTop 8, paddingBottom 8 and editTextHeight 40 give 56. The size argument
        // is ignored, so available space never changes the height.
        return ((Number) padding.paddingTop.evaluate(context)).floatValue()
            + ((Number) padding.paddingBottom.evaluate(context)).floatValue()
            + ((Number) editTextHeight.evaluate(context)).floatValue();
    }

    // Validates the given value, or the current one when none is given, and stores the result.
    @Override
    public final boolean markChanged(String v) {
        boolean valid = true;
        // The field counts as changed even when validation below fails.
        changed = true;
        // A null argument falls back to the stored value, and a null stored value to the empty
        // string, so validators never receive null.
        if (v == null) {
            v = (String) currentValue.get();
            if (v == null) v = "";
        }
        TextFieldBoxParams2 validation = this.validation;
        ParserState context = ParserState.EMPTY;
        ValidationContext validationContext = new ValidationContext(validation.box, context);
        // Validators are built anew on every call from the current validation params.
        ArrayList validators = validation.buildValidators(context);
        Iterator iterator = validators.iterator();
        // Stops at the first failing validator, so later ones are not run. With no validators the
        // value is valid.
        while (iterator.hasNext()) {
            if (!((Validator) iterator.next()).validate(v, validationContext)) {
                valid = false;
                break;
            }
        }
        validation.valid.set(valid);
        return valid;
    }

    @Override
    public final String filterValue(String v) {
        // Null becomes the empty string, matching the fallback in markChanged.
        return v == null ? "" : v;
    }

    // Submits the form through the submit button that carries this field's form id.
    public final void submitForm() {
        String formId = (String) this.formId.get();
        BoxParameters parameters = this.parameters;
        if (formId != null) {
            // A blank form id is handled like a missing one: nothing is dispatched and only a
            // debug message is logged.
            if (StringsKt.isBlank(formId)) {
                formId = null;
            }
            if (formId != null) {
                // The whole root scene tree is searched with this form id, so the submit box need
                // not be inside this field's subtree.
                SubmitBox submitBox = (SubmitBox) kotlin.sequences.r_2.i2(
                    kotlin.sequences.r_2.g2(
                        kotlin.sequences.r_2.n2(
                            kotlin.sequences.r_2.j2(parameters.scene.rootScene.tree,
                                JGOAbstractFormTextBox$onEnterKeyPress$submitButton$1.INSTANCE),
                            JGOAbstractFormTextBox$onEnterKeyPress$submitButton$2.INSTANCE),
                        new JGOAbstractFormTextBox$onEnterKeyPress$submitButton$3(formId)));
                Scene scene = parameters.scene;
                // With no matching submit box, the call logs at debug level and submits nothing.
                if (submitBox == null) {
                    scene.context.logger.debug("JGOAbstractFormTextBox", null,
                        JGOAbstractFormTextBox$onEnterKeyPress$submitButton$4$1.INSTANCE);
                    return;
                }
                // The action carries the submit box, not this field.
                scene.context.actions.dispatch(JGOActionType.SUBMIT_FORM, new SubmitFormAction(submitBox));
                return;
            }
        }
        parameters.scene.context.logger.debug("JGOAbstractFormTextBox", null,
            JGOAbstractFormTextBox$onEnterKeyPress$formId$2$1.INSTANCE);
    }

    public boolean pendingFocus;

    @Override
    public final Sequence getAttributeProviders() {
        // The placeholder, text value and validation providers come after the inherited ones.
        return kotlin.sequences.r_2.p2(
            super.getAttributeProviders(),
            kotlin.sequences.o_2.c2(new AttributeProvider2[]{placeholder, textValue, validation})
        );
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        // These three keys are answered here; every other key goes to the parent.
        switch (attrKey) {
            case FORMFIELDBOX_TEXT_ENTER_KEY_HINT: return enterKeyHint;
            case FORMFIELDBOX_FOCUSED: return focused;
            case FORMFIELDBOX_EDITTEXT_HEIGHT: return editTextHeight;
        }
        return super.getAttributeParam(attrKey);
    }

    @Override
    public final void onAttributeChanged(JGONodeAttributeKey attrKey, Object value) {
        TextFieldBoxParams2 validation = this.validation;
        boolean handled = true;
        // Allowed chars, max length and validators only update the validation params and are not
        // passed to the parent; other keys are.
        switch (attrKey) {
            case FORMFIELDBOX_ALLOWEDCHARS:
                validation.allowedChars.update(value);
                break;
            case BOX_MAXLENGTH:
                validation.maxLength.update(value);
                break;
            case FORMFIELDBOX_VALIDATORS:
                validation.validators.update(value);
                break;
            default:
                handled = false;
                break;
        }
        if (handled) return;
        super.onAttributeChanged(attrKey, value);
    }
}
