/*
 * Builds attribute keys for variables by joining a name with its scope. Environment and content
 * variables get the variable source appended after a dot, and content names are first qualified by
 * their content id. Template variables put the template id in front instead.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.ui.Preconditions2;

public final class VariableNames {

    public static final AttributeKey forEnv(String varName) {
        Preconditions2.checkNotNullParam(varName, "varName");
        // Yields the name, a dot, and the string form of the ENV source.
        return build(varName, JGOVariableSource.ENV);
    }

    public static final AttributeKey forTemplate(String varName, SceneId templateId) {
        Preconditions2.checkNotNullParam(templateId, "templateId");
        // A blank name, including an empty one, is rejected.
        if (kotlin.text.StringsKt.isBlank(varName)) {
            throw new IllegalArgumentException("varName must not be blank".toString());
        }

        // The template id comes first here, the reverse of build's order.
        return new AttributeKey(templateId + "." + varName);
    }

    public static final AttributeKey forContent(String varName, ContentId contentId) {
        String finalName = varName;
        if (contentId != null) {
            AttributeKey.Companion.getClass();
            // Qualification happens only when a content id is given; otherwise the bare name is
            // used.
            String qualified = qualifyName(varName, contentId);
            if (qualified != null) {
                finalName = qualified;
            }
        }

        // For a name "score" and content id c, the key is c's string form, then "/score", a dot
        // and the CONTENT source.
        AttributeKey out = build(finalName, JGOVariableSource.CONTENT);
        return out;
    }

    public static final AttributeKey build(String name, JGOVariableSource source) {
        if (kotlin.text.StringsKt.isBlank(name)) {
            throw new IllegalArgumentException("varName must not be blank".toString());
        }

        return new AttributeKey(name + "." + source);
    }

    public static final String qualifyName(String name, ContentId contentId) {
        Preconditions2.checkNotNullParam(name, "name");
        Preconditions2.checkNotNullParam(contentId, "contentId");
        // A slash separates the id from the name, keeping it distinct from the dot that build
        // adds.
        return contentId + "/" + name;
    }
}
