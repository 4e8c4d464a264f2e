/*
 * Holds layout configuration: a point scale starting at 1.0, one Boolean flag per YGExperiment
 * constant, and two d_2 tables. The constructor stores the callback in layoutTable, and
 * fallbackTable ends up null.
 */
package com.calreren.yoga.internal;

import callbacks.ConfigCallback;
import com.calreren.yoga.internal.enums.YGExperiment;

import java.util.ArrayList;

public final class ExperimentConfig {
    public com.google.gson.internal.d_2 fallbackTable;
    public final com.google.gson.internal.d_2 layoutTable;
    public float pointScale;
    public final ArrayList experimentFlags;

    public ExperimentConfig() {
        // The no-argument form stores a null callback in layoutTable.
        this(null);
    }

    /**
     * The pixels per point layouts are rounded to; 0, as JGOFlexBox sets it, leaves them unrounded.
     */
    public final void setPointScaleFactor(float pointScale) {
        this.pointScale = pointScale;
    }

    public ExperimentConfig(final ConfigCallback source) {
        int i = 0;
        this.layoutTable = new com.google.gson.internal.d_2(11, 0);
        pointScale = 1.0f;
        experimentFlags = new ArrayList();
        fallbackTable = new com.google.gson.internal.d_2(10, 0);
        fallbackTable = null;
        // The callback is kept in the b field of layoutTable; a null source is stored as is.
        this.layoutTable.b = source;
        // one disabled flag per experiment
        int experimentCount = YGExperiment.values().length;
        // The list starts with exactly as many entries as YGExperiment has constants, so any
        // constant's ordinal is a valid index.
        while (i < experimentCount) {
            experimentFlags.add(Boolean.FALSE);
            i++;
        }
    }
}
