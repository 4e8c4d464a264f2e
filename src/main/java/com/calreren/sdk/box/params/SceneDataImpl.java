/*
 * Holds a scene's template id, content id, transition and params as final fields and returns them
 * through the SceneData getters.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import v7.BoxProperty;
import scenes.SceneExtensions;

public final class SceneDataImpl implements SceneData {
    public final SceneId templateId;
    public final ContentId contentId;
    public final JGOTransition transition;
    public final BoxProperty params;

    public SceneDataImpl(SceneId templateId, ContentId contentId, JGOTransition transition, BoxProperty params) {
        this.templateId = templateId;
        this.contentId = contentId;
        this.transition = transition;
        this.params = params;
    }

    @Override
    public final JGOTransition getTransition() {
        return transition;
    }

    @Override
    public final BoxProperty getParams() {
        return params;
    }

    @Override
    public final boolean isEquivalentTo(SceneData other) {
        // Equivalence is decided by SceneExtensions.isEquivalentScene, not by this class's fields;
        // equals is not overridden, so plain equals stays identity.
        return SceneExtensions.isEquivalentScene(this, other);
    }

    @Override
    public final SceneId getTemplateId() {
        return templateId;
    }

    @Override
    public final ContentId getContentId() {
        return contentId;
    }

    @Override
    public final String describe() {
        // The description comes from SceneExtensions.describeScene and is separate from toString
        // below.
        return SceneExtensions.describeScene(this);
    }

    @Override
    public final String toString() {
        // Prints the label JGOSceneData and each field's own toString.
        return "JGOSceneData(templateId=" + templateId + ", contentId=" + contentId + ", transition=" + transition
                + ", params=" + params + ")";
    }
}
