/*
 * Describes a scene by its template and content ids, transition and params, with a check for
 * equivalence to another scene and a text description.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import v7.BoxProperty;

public interface SceneData {
    JGOTransition getTransition();

    BoxProperty getParams();

    boolean isEquivalentTo(SceneData other);

    SceneId getTemplateId();

    ContentId getContentId();

    String describe();
}
