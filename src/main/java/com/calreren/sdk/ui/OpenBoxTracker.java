package com.calreren.sdk.ui;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tracks open boxes; [hasOpenBoxes] turns false once the last open box is removed.
 */
public final class OpenBoxTracker {
    public final kotlinx.coroutines.flow.v0_2 hasOpenBoxes;
    public final LinkedHashSet openBoxes = new LinkedHashSet();

    public OpenBoxTracker() {
        this.hasOpenBoxes = kotlinx.coroutines.flow.j_2.c(Boolean.FALSE);
    }

    /**
     * Removing a box that was not present still re-emits false if the set is empty. The flag is
     * never set true here.
     */
    public final void removeBox(Object box) {
        Preconditions2.checkNotNullParameter(box, "box");

        Set boxes = this.openBoxes;
        boxes.remove(box);
        if(boxes.isEmpty()) {
            this.hasOpenBoxes.j(Boolean.FALSE);
        }
    }
}
