package com.calreren.sdk.ui;

/**
 * A size along one axis; FixedDimension holds a fixed value.
 */
public abstract class Dimension {
}
