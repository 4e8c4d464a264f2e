/*
 * Holds one static composable lambda wrapper, built once at class load from its singleton lambda
 * instance.
 */
package com.calreren.sdk.ui.compose;

public abstract class RootComposables {
    public static final androidx.compose.runtime.internal.b_2 calrerenRootLambda;

    static {
        ComposableSingletons$CalrerenRootKt$lambda_1$1 lambda = ComposableSingletons$CalrerenRootKt$lambda_1$1.INSTANCE;
        calrerenRootLambda = new androidx.compose.runtime.internal.b_2(-1670742000, lambda, false);
    }
}
