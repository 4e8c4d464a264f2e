/*
 * Value holder for an included scene: an optional root box, a required template id and an optional
 * transition, with equals, hashCode and toString over those three fields.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.JGOTransition;

public final class JGOIncludeSceneViewModel {
    public final Box rootBox;
    public final SceneId templateId;
    public final JGOTransition transition;

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else {
            if(!(other instanceof JGOIncludeSceneViewModel)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.rootBox, ((JGOIncludeSceneViewModel)other).rootBox)) {
                return false;
            }
            else if(!Preconditions2.areEqual(this.templateId, ((JGOIncludeSceneViewModel)other).templateId)) {
                return false;
            }
            else {
                // The transition is compared by reference, so two holders are equal only if they
                // hold the same transition object or both hold null.
                return this.transition == ((JGOIncludeSceneViewModel)other).transition;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null rootBox or transition adds 0; templateId is required and is hashed directly, and
        // the running total is multiplied by 31 before each field is added.
        int result = this.rootBox == null ? 0 : this.rootBox.hashCode();
        result = (result * 31 + this.templateId.hashCode()) * 31
                + (this.transition == null ? 0 : this.transition.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "JGOIncludeSceneViewModel(rootBox=" + this.rootBox + ", templateId=" + this.templateId + ", transition=" + this.transition + ')';
    }

    public JGOIncludeSceneViewModel(Box rootBox, SceneId templateId, JGOTransition transition) {
        super();
        // Only templateId is checked for null.
        Preconditions2.checkNotNullParameter(templateId, "templateId");

        this.rootBox = rootBox;
        this.templateId = templateId;
        this.transition = transition;
    }
}
