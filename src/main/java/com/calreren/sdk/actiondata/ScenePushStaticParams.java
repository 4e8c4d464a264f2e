/*
 * Fixed-value implementation of ScenePushParams. The five values are given once at construction
 * and the getters return them unchanged. Neither the constructor nor the getters check for null,
 * so any of them may be null. equals and hashCode both cover all five fields, so instances built
 * from equal values compare equal and produce the same hash.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.ui.Preconditions2;
import v7.BoxProperty;

public final class ScenePushStaticParams implements ScenePushParams {
    public final SceneId destinationSceneId;
    public final ContentId destinationContentId;
    public final JGOTransition transition;
    public final Integer pop;
    public final BoxProperty params;

    /**
     * There is no validation: a null destination, transition or pop is stored as is and handed on
     * to whoever reads these params.
     */
    public ScenePushStaticParams(SceneId destinationSceneId, ContentId destinationContentId, JGOTransition transition, Integer pop, BoxProperty params) {
        super();
        this.destinationSceneId = destinationSceneId;
        this.destinationContentId = destinationContentId;
        this.transition = transition;
        this.pop = pop;
        this.params = params;
    }

    @Override
    public final SceneId getDestinationSceneId() {
        return this.destinationSceneId;
    }

    @Override
    public final ContentId getDestinationContentId() {
        return this.destinationContentId;
    }

    @Override
    public final JGOTransition getTransition() {
        return this.transition;
    }

    @Override
    public final Integer getPop() {
        return this.pop;
    }

    @Override
    public final BoxProperty getParams() {
        return this.params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScenePushStaticParams)) {
            return false;
        } else {
            ScenePushStaticParams that = (ScenePushStaticParams)other;
            if (!Preconditions2.areEqual(this.destinationSceneId, that.destinationSceneId)) {
                return false;
            } else {
                if (!Preconditions2.areEqual(this.destinationContentId, that.destinationContentId)) {
                    return false;
                }

                // Transitions are compared by reference; every other field goes through
                // Preconditions2.areEqual. The fields are checked in declaration order, and the
                // first mismatch returns false.
                if (this.transition != that.transition) {
                    return false;
                }

                if (!Preconditions2.areEqual(this.pop, that.pop)) {
                    return false;
                }

                if (!Preconditions2.areEqual(this.params, that.params)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        SceneId sceneId = this.destinationSceneId;
        // Each step adds one field's hash, with null counting as 0, and multiplies by 31. With
        // only pop set to 2, the steps give 0, 0, 0 and then (0 + 2)*31 = 62. The null params adds
        // 0 at the end, so the hash is 62.
        int result = (sceneId == null ? 0 : sceneId.hashCode()) * 31;
        ContentId contentId = this.destinationContentId;
        result = (result + (contentId == null ? 0 : contentId.hashCode())) * 31;
        JGOTransition currentTransition = this.transition;
        result = (result + (currentTransition == null ? 0 : currentTransition.hashCode())) * 31;
        Integer currentPop = this.pop;
        result = (result + (currentPop == null ? 0 : currentPop.hashCode())) * 31;
        BoxProperty currentParams = this.params;
        return result + (currentParams != null ? currentParams.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // All five fields are printed, and null ones appear as "null" through string
        // concatenation.
        return "StaticParams(destinationSceneId=" + this.destinationSceneId + ", destinationContentId=" + this.destinationContentId + ", transition=" + this.transition + ", pop=" + this.pop + ", params=" + this.params + ')';
    }
}
