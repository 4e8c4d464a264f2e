package com.calreren.yoga.internal.enums;

/**
 * The layout experiments a config can turn on; each has one flag in ExperimentConfig.
 */
public enum YGExperiment {
    YGExperimentWebFlexBasis
}
