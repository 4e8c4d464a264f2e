/*
 * Builds a navigation breadcrumb from the top item of a scene stack and an optional stack size. It
 * copies the item's content id, template id and transition name, plus the size, into a string map.
 * Two breadcrumbs are equal when their type and map match.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A navigation breadcrumb describing the top scene of the scene stack.
 */
public final class Breadcrumb {

    public final JGOLogger$Breadcrumb$Type type;
    public final Map<String, String> data;

    public Breadcrumb(JGOSceneStackItem topScene, Integer stackSize) {
        Preconditions2.checkNotNull(topScene, "topScene");

        JGOLogger$Breadcrumb$Type type = JGOLogger$Breadcrumb$Type.NAVIGATION;
        // Insertion order fixes the key order seen in data and toString: contentId, templateId,
        // transition, stackSize. Each key appears only when its source is non-null, so an item
        // with no ids, no transition and a null size gives an empty map.
        Map<String, String> data = new LinkedHashMap<>();

        ContentId contentId = topScene.getContentId();
        if (contentId != null) {
            data.put("contentId", contentId.value);
        }

        SceneId sceneId = topScene.getTemplateId();
        if (sceneId != null) {
            data.put("templateId", sceneId.id);
        }

        JGOTransition transition = topScene.getTransition();
        if (transition != null) {
            data.put("transition", transition.name());
        }

        if (stackSize != null) {
            data.put("stackSize", stackSize.toString());
        }

        Preconditions2.checkNotNull(type, "type");

        this.type = type;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Breadcrumb)) return false;

        Breadcrumb other = (Breadcrumb) o;

        if (type != other.type) return false;
        if (!Preconditions2.areEqual(data, other.data)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same two fields equals compares, as 31 * type hash + map hash.
        int result = type.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Breadcrumb(type=" + type + ", data=" + data + ")";
    }
}
