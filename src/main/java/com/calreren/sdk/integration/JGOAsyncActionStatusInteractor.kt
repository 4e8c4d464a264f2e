/*
 * Holds an open exception whose message defaults to its error code.
 */
package com.calreren.sdk.integration

class JGOAsyncActionStatusInteractor {

    open class ActionException(
        val errorCode: String,
        message: String = errorCode
    ) : Exception(message)
}
