/*
 * Static access to the SdkBootstrap singleton and its app container. Before SdkBootstrap.instance
 * is set, the null check's NullPointerException is rethrown as a RuntimeException.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class ServiceLocator {
    public static final AppContainer getState() {
        return getDelegate().getAppConfig();
    }

    public static final SdkBootstrap getDelegate() {
        try {
            SdkBootstrap instance = SdkBootstrap.instance;
            Preconditions2.checkNotNull(instance);
            return instance;
        } catch (NullPointerException e) {

            throw new RuntimeException(
                    "You must first call JGOSDKDelegate.onCreate"
            );

        }
    }
}
