/*
 * Holds one static composable lambda wrapper, built once when the class loads from the shared
 * singleton lambda instance.
 */
package com.calreren.sdk.ui.compose;

public abstract class IncludeLayerComposables {
    public static final androidx.compose.runtime.internal.b_2 jgoIncludeLayerLambda;

    static {
        ComposableSingletons$JGOIncludeLayerKt$lambda_1$1 lambda = ComposableSingletons$JGOIncludeLayerKt$lambda_1$1.INSTANCE;
        jgoIncludeLayerLambda = new androidx.compose.runtime.internal.b_2(-1226559670, lambda, false);
    }
}
