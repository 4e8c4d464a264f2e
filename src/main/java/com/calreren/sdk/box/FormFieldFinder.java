package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FormFieldFinder {
    public static Sequence findFields(Scene scene, String formId, ParserState context) {
        // A null form id, or one the text check rejects, yields an empty sequence. Otherwise only
        // the scene's visible boxes are searched, for the form fields of that form id.
        return (formId == null || kotlin.text.StringsKt.isBlank(formId)) ? SequencesKt.emptySequence()
                : SequencesKt.filter(SequencesKt.filterIsInstance(visibleNodes(scene.getRootBox(), context), FormFieldBox.class),
                field -> formId.equals(field.formId.evaluate(context)));
    }

    /**
     * The box and, below each visible box, its children in the context, depth first; invisible
     * boxes and what is under them are left out.
     */
    static Sequence visibleNodes(JGOBox root, ParserState context) {
        ArrayList<JGOBox> nodes = new ArrayList<>();
        ArrayDeque<JGOBox> pending = new ArrayDeque<>();
        pending.push(root);
        while (!pending.isEmpty()) {
            JGOBox box = pending.pop();
            if (box.isEnabledFor(context)) {
                nodes.add(box);
                List<JGOBox> children = SequencesKt.toList(box.getChildrenFor(context));
                for (int i = children.size() - 1; i >= 0; i--) {
                    pending.push(children.get(i));
                }
            }
        }
        return CollectionsKt.asSequence(nodes);
    }

    /**
     * Narrows findFields further, so it inherits the empty result for a missing form id.
     */
    public static Sequence findFieldsWithId(Scene scene, String formId, ParserState context) {
        // Each field with an id, as the pair (id, field).
        return SequencesKt.mapNotNull(findFields(scene, formId, context), field -> {
            String id = (String) ((FormFieldBox) field).formFieldId.evaluate(context);
            return id == null ? null : new Pair(id, field);
        });
    }
}
