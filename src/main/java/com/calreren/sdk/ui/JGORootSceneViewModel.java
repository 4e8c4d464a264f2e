/*
 * Value holder for the app's root scene as an AppRoot, holding template and content ids, a root
 * box, a transition, an orientation lock, status and navigation bar themes, and a layout-created
 * callback. The two theme getters return the stored fields. equals, hashCode and toString cover
 * all eight fields. The constructor rejects a null template id, orientation lock or either theme
 * and stores the rest unchecked.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.box.params.JGOTransition;

public final class JGORootSceneViewModel extends AppRoot {
    public final SceneId templateId;
    public final ContentId contentId;
    public final Box rootBox;
    public final JGOTransition transition;
    public final JGOOrientationType orientationLock;

    /**
     * Returns the status bar theme given at construction, which the constructor requires to be
     * non-null.
     */
    @Override
    public final SystemBarTheme getStatusBarTheme() {
        return this.statusBarTheme;
    }

    /**
     * Returns the navigation bar theme given at construction.
     */
    @Override
    public final SystemBarTheme getNavigationBarTheme() {
        return this.navigationBarTheme;
    }

    public final SystemBarTheme statusBarTheme;
    public final SystemBarTheme navigationBarTheme;
    /**
     * Callback with no arguments, compared in equals through areEqual and printed by toString.
     */
    public final kotlin.jvm.functions.Function0 onLayoutCreated;

    @Override
    public final boolean equals(Object other) {
        // Ids, root box and callback go through areEqual; transition, orientation lock and both
        // themes are compared by reference, and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof JGORootSceneViewModel)) {
            return false;
        } else if (!Preconditions2.areEqual(templateId, ((JGORootSceneViewModel) other).templateId)) {
            return false;
        } else if (!Preconditions2.areEqual(contentId, ((JGORootSceneViewModel) other).contentId)) {
            return false;
        } else if (!Preconditions2.areEqual(rootBox, ((JGORootSceneViewModel) other).rootBox)) {
            return false;
        } else if (transition != ((JGORootSceneViewModel) other).transition) {
            return false;
        } else if (orientationLock != ((JGORootSceneViewModel) other).orientationLock) {
            return false;
        } else if (statusBarTheme != ((JGORootSceneViewModel) other).statusBarTheme) {
            return false;
        } else if (navigationBarTheme != ((JGORootSceneViewModel) other).navigationBarTheme) {
            return false;
        } else if (!Preconditions2.areEqual(onLayoutCreated, ((JGORootSceneViewModel) other).onLayoutCreated)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // contentId and transition add 0 when null, and every other field is hashed directly. The
        // running total is multiplied by 31 before each field is added, so with a null contentId
        // the second step gives templateId.hashCode() * 31 + 0.
        int result = templateId.hashCode();
        result = result * 31 + (contentId == null ? 0 : contentId.hashCode());
        result = result * 31 + rootBox.hashCode();
        result = result * 31 + (transition == null ? 0 : transition.hashCode());
        result = result * 31 + orientationLock.hashCode();
        result = result * 31 + statusBarTheme.hashCode();
        result = result * 31 + navigationBarTheme.hashCode();
        result = result * 31 + onLayoutCreated.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return ("JGORootSceneViewModel(templateId=" + templateId + ", contentId=" + contentId + ", rootBox=" + rootBox + ", transition=" + transition + ", orientationLock=" + orientationLock + ", statusBarTheme=" + statusBarTheme + ", navigationBarTheme=" + navigationBarTheme + ", onLayoutCreated=" + onLayoutCreated + ')');
    }

    /**
     * contentId, rootBox, transition and onLayoutCreated are stored without a null check.
     */
    public JGORootSceneViewModel(SceneId templateId,
                                 ContentId contentId,
                                 Box rootBox,
                                 JGOTransition transition,
                                 JGOOrientationType orientationLock,
                                 SystemBarTheme statusBarTheme,
                                 SystemBarTheme navigationBarTheme,
                                 kotlin.jvm.functions.Function0 onLayoutCreated) {
        super();
        Preconditions2.checkNotNullParameter(templateId, "templateId");
        Preconditions2.checkNotNullParameter(orientationLock, "orientationLock");
        Preconditions2.checkNotNullParameter(statusBarTheme, "statusBarTheme");
        Preconditions2.checkNotNullParameter(navigationBarTheme, "navigationBarTheme");

        this.templateId = templateId;
        this.contentId = contentId;
        this.rootBox = rootBox;
        this.transition = transition;
        this.orientationLock = orientationLock;
        this.statusBarTheme = statusBarTheme;
        this.navigationBarTheme = navigationBarTheme;
        this.onLayoutCreated = onLayoutCreated;
    }
}
