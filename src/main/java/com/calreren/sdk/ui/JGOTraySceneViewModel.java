/*
 * Value holder for a tray's view model: a root box, a width, an edge and a layout-created
 * callback, with equals, hashCode and toString over all four.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;

public final class JGOTraySceneViewModel {
    public final Box rootBox;
    public final float width;
    public final JGOTray$Edge edge;
    public final kotlin.jvm.functions.Function0 onLayoutCreated;

    @Override
    public final int hashCode() {
        // The hash folds fields in the same order equals checks them, root box first and callback
        // last.
        int h = this.rootBox.hashCode() * 31;
        h = ComposeHelpers.hashFloat(this.width, h, 31);
        h = (this.edge.hashCode() + h) * 31;
        return this.onLayoutCreated.hashCode() + h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JGOTraySceneViewModel)) {
            return false;
        } else {
            JGOTraySceneViewModel other = (JGOTraySceneViewModel) o;
            if (Preconditions2.areEqual(this.rootBox, other.rootBox) ^ true) {
                return false;
            } else if (Float.compare(this.width, other.width) != 0) {
                return false;
            } else if (this.edge != other.edge) {
                return false;
            } else {
                return Preconditions2.areEqual(this.onLayoutCreated, other.onLayoutCreated);
            }
        }
    }

    @Override
    public final String toString() {
        return "JGOTraySceneViewModel(rootBox=" + this.rootBox + ", width=" + this.width + ", edge=" + this.edge + ", onLayoutCreated=" + this.onLayoutCreated + ')';
    }

    public JGOTraySceneViewModel(Box rootBox, float width, JGOTray$Edge edge, kotlin.jvm.functions.Function0 onLayoutCreated) {
        // Only edge is checked for null; rootBox and onLayoutCreated are stored as given.
        Preconditions2.checkNotNullParameter(edge, "edge");

        this.rootBox = rootBox;
        this.width = width;
        this.edge = edge;
        this.onLayoutCreated = onLayoutCreated;
    }
}
