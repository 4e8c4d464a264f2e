/*
 * Immutable pair of a submit box and a timeout duration, either of which may be null. equals and
 * hashCode both use the two fields, so equal pairs hash alike.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.SubmitBox;
import com.calreren.sdk.ui.Preconditions2;
import kotlin.time.Duration;

public final class TimeoutParams {
    public final SubmitBox box;
    public final Duration timeout;

    public TimeoutParams(SubmitBox box, Duration timeout) {
        super();
        this.box = box;
        this.timeout = timeout;
    }

    @Override
    public final int hashCode() {
        int timeoutHash = 0;
        SubmitBox currentBox = this.box;
        // The box hash is multiplied by 31 before the timeout's hash is added. A null box and a
        // timeout hashing to 7 give 0*31 + 7 = 7.
        int result = (currentBox == null ? 0 : currentBox.hashCode()) * 31;
        Duration currentTimeout = this.timeout;
        if (currentTimeout != null) {
            // Duration's hash folds its 64-bit raw value into an int by XORing its high and low
            // halves. For example, a raw value of 1L << 32 gives 1.
            timeoutHash = currentTimeout.hashCode();
        }
        return result + timeoutHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeoutParams)) {
            return false;
        } else {
            TimeoutParams that = (TimeoutParams)other;
            if (!Preconditions2.areEqual(this.box, that.box)) {
                return false;
            } else {
                if (!Preconditions2.areEqual(this.timeout, that.timeout)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "Params(box=" + this.box + ", timeout=" + this.timeout + ')';
    }
}
