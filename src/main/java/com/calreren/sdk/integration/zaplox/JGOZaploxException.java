/*
 * Carries an error code and a message as an action exception for this integration.
 */
package com.calreren.sdk.integration.zaplox;

import com.calreren.sdk.integration.JGOAsyncActionStatusInteractor.ActionException;

public final class JGOZaploxException extends ActionException {

    public JGOZaploxException(String errorCode, String message) {
        super(errorCode, message);
    }
}
