/*
 * Immutable bundle of what a box is built from: the scene, its JGOBoxModel spec, its parent, an
 * optional previous sibling and an optional replicant spec. Equality and hashing are value-based
 * over all five fields.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.ui.Preconditions2;

public final class BoxParameters {
    public final ReplicantSpec replicantSpec;
    public final JGOBox prevSibling;
    public final BoxParent parent;
    public final Scene scene;

    public final JGOBoxModel spec;

    /**
     * scene, spec and parent pass through checkNotNull. prevSibling and replicantSpec may be null,
     * which equals and hashCode allow for.
     */
    public BoxParameters(JGOBox prevSibling, BoxParent parent, ReplicantSpec replicantSpec, Scene scene, JGOBoxModel spec) {
        Preconditions2.checkNotNull(scene, "scene");
        Preconditions2.checkNotNull(spec, "spec");
        Preconditions2.checkNotNull(parent, "parent");
        this.scene = scene;
        this.spec = spec;
        this.parent = parent;
        this.prevSibling = prevSibling;
        this.replicantSpec = replicantSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxParameters)) {
            return false;
        }
        BoxParameters boxParameters = (BoxParameters) obj;
        // Two parameter sets are equal only when all five fields match through
        // Preconditions2.areEqual.
        return Preconditions2.areEqual(this.scene, boxParameters.scene) && Preconditions2.areEqual(this.spec, boxParameters.spec) && Preconditions2.areEqual(this.parent, boxParameters.parent) && Preconditions2.areEqual(this.prevSibling, boxParameters.prevSibling) && Preconditions2.areEqual(this.replicantSpec, boxParameters.replicantSpec);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same five fields as equals, so equal objects
        // hash alike. scene, spec and parent are dereferenced directly, relying on the
        // constructor's checks.
        int hashCode = ((((this.scene.hashCode() * 31) + this.spec.hashCode()) * 31) + this.parent.hashCode()) * 31;
        JGOBox jGOBox = this.prevSibling;
        // A null sibling or replicant spec contributes 0 to the hash.
        int iHashCode = (hashCode + (jGOBox == null ? 0 : jGOBox.hashCode())) * 31;
        ReplicantSpec jGOReplicantInfo = this.replicantSpec;
        return iHashCode + (jGOReplicantInfo != null ? jGOReplicantInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Parameters(scene=" + this.scene + ", spec=" + this.spec + ", parent=" + this.parent + ", prevSibling=" + this.prevSibling + ", replicantSpec=" + this.replicantSpec + ')';
    }
}
