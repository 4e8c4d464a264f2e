/*
 * Checks that a field's text equals the current value of another enabled field in the same form.
 * That other field is identified by its id. The failure message is chosen from this id: the
 * password wording wins over PIN, and any other id gets a generic wording.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.FormFieldBox;
import com.calreren.sdk.box.FormFieldFinder;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import kotlin.Pair;

public final class MatchesValidator extends BeaconIds {
    public final String formFieldId;

    public MatchesValidator(String formFieldId) {
        super(JGOTextValidationType.MATCHES.getJsonValue());
        Preconditions2.requireNotNull(formFieldId, "formFieldId");
        this.formFieldId = formFieldId;
    }

    @Override
    public final String message() {
        String str = this.formFieldId;
        // Matching ignores case. For example, confirmPassword gets the password message, and an id
        // containing both words still gets the password message because that test comes first.
        if (kotlin.text.StringsKt.contains(str, "password", true)) {
            return "Passwords must match";
        }
        if (kotlin.text.StringsKt.contains(str, "PIN", true)) {
            return "PINs must match";
        }
        return "Fields must match";
    }

    @Override
    public final boolean validate(String text, ValidationContext context) {
        String str2 = this.formFieldId;
        Preconditions2.requireNotNull(str2, "id");
        // The form to search is the one named by the validated box's formId, evaluated in the
        // current context.
        FormFieldBox box = context.box;
        Scene scene = box.params.scene;
        NodeAttribute formId = box.formId;
        ParserState context2 = context.context;
        String formIdValue = (String) formId.evaluate(context2);
        // The sequence yields (id, field) pairs for the fields found under that form id.
        kotlin.sequences.Sequence fields = FormFieldFinder.findFieldsWithId(scene, formIdValue, context2);
        java.util.Iterator it = fields.iterator();
        // First enabled field in the same form whose id is the one to match.
        Object found = null;
        while (it.hasNext()) {
            Object next = it.next();
            Pair pair = (Pair) next;
            String component1 = (String) pair.component1();
            FormFieldBox component2 = (FormFieldBox) pair.component2();
            // A field with the right id that is disabled in this context is skipped.
            if (Preconditions2.areEqual(component1, str2) && ((Boolean) component2.enabled.evaluate(context2)).booleanValue()) {
                found = next;
                break;
            }
        }
        // When no enabled field matches, str stays null, so non-null text fails the comparison.
        String str = null;
        Pair entry = (Pair) found;
        if (entry != null) {
            FormFieldBox second = (FormFieldBox) entry.getSecond();
            if (second != null) {
                str = second.getValue(context2);
            }
        }
        return Preconditions2.areEqual(text, str);
    }
}
