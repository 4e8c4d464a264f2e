package com.calreren.sdk.box;

import com.calreren.sdk.parsers.ParserState;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;

public final class FormFieldFinder {
    public static Sequence findFields(Scene scene, String formId, ParserState context) {
        // A null form id, or one the text check rejects, yields an empty sequence. Otherwise only
        // the scene's visible nodes are searched, lazily, through the findAllFields steps.
        return (formId == null || kotlin.text.n_2.C(formId)) ? EmptySequence.INSTANCE
                : kotlin.sequences.r_2.e2(kotlin.sequences.r_2.g2(kotlin.sequences.r_2.h2(kotlin.sequences.r_2.n2(kotlin.sequences.r_2.j2(scene.tree.visibleNodes,
                JGOFormSubmitter$Companion$findAllFields$1.INSTANCE),
                JGOFormSubmitter$Companion$findAllFields$2.INSTANCE),
                JGOFormSubmitter$Companion$findAllFields$3.INSTANCE),
                new JGOFormSubmitter$Companion$findAllFields$4(context, formId)));
    }

    /**
     * Narrows findFields further, so it inherits the empty result for a missing form id.
     */
    public static kotlin.sequences.g_2 findFieldsWithId(Scene scene, String formId, ParserState context) {
        return kotlin.sequences.r_2.n2(findFields(scene, formId, context),
                new JGOFormSubmitter$Companion$findAllFieldsWithId$1(context));
    }
}
