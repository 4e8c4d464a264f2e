/*
 * Observer whose kind decides how an emitted value is handled: kind 0 takes activity results and
 * completes the suspended call waiting on AndroidSystemSettings, while any other kind copies a
 * property's SMS keyword into a PropertySession variable. Each handled settings result resumes
 * bluetoothContinuation only if it is set and then clears it, so the field is null again
 * afterwards.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.android.ui.ActivityResultData;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.util.Observer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import com.calreren.sdk.ui.Preconditions2;
import strings.StringConcat;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void observe(Object data) {
        switch (kind) {
            case 0: {
                // The cast runs before the null check, so a value of another type fails with
                // ClassCastException first.
                ActivityResultData result = (ActivityResultData) data;
                Preconditions2.checkNotNullParameter(result, "data");

                // Each request code resumes the pending settings continuation
                switch (result.requestCode) {
                    // Request 816 yields true only when isBluetoothEnabled() equals Boolean.TRUE,
                    // so a null or false answer resumes the caller with false.
                    case 816: {
                        AndroidSystemSettings settings = (AndroidSystemSettings) target;
                        Continuation continuation = settings.bluetoothContinuation;

                        if (continuation != null) {
                            continuation.resumeWith(Result.constructor_impl(Preconditions2.areEqual(settings.isBluetoothEnabled(), Boolean.TRUE)));
                        }

                        // Cleared even when no continuation was waiting, so the next request
                        // starts from a null field.
                        settings.bluetoothContinuation = null;
                        break;
                    }

                    case 817:
                        // resultCode follows Android's convention, where 0 is RESULT_CANCELED and
                        // -1 is RESULT_OK.
                        switch (result.resultCode) {
                            case 0: {
                                AndroidSystemSettings settings = (AndroidSystemSettings) target;
                                JGOLogger.verbose(settings.logger, "JGOSystemSettings", JGOAndroidSystemSettings$1$observe$3.INSTANCE);
                                Continuation continuation = settings.bluetoothContinuation;
                                if (continuation != null) {
                                    continuation.resumeWith(Result.constructor_impl(Boolean.FALSE));
                                }

                                settings.bluetoothContinuation = null;
                                break;
                            }

                            case -1: {
                                AndroidSystemSettings settings = (AndroidSystemSettings) target;
                                JGOLogger.verbose(settings.logger, "JGOSystemSettings", JGOAndroidSystemSettings$1$observe$2.INSTANCE);
                                Continuation continuation = settings.bluetoothContinuation;

                                if (continuation != null) {
                                    // After RESULT_OK the caller receives the location state read
                                    // at this moment rather than an assumed true.
                                    continuation.resumeWith(Result.constructor_impl(settings.isLocationEnabled()));
                                }

                                settings.bluetoothContinuation = null;
                                break;
                            }

                            // Any other code is reported as an IllegalArgumentException through
                            // the logger, and the caller still gets false so it does not stay
                            // suspended.
                            default: {
                                AndroidSystemSettings settings = (AndroidSystemSettings) target;
                                JGOLogger.reportError(settings.logger, new IllegalArgumentException(StringConcat.concat("Unexpected resultCode from location settings ", result.resultCode)));
                                Continuation continuation = settings.bluetoothContinuation;
                                if (continuation != null) {
                                    continuation.resumeWith(Result.constructor_impl(Boolean.FALSE));
                                }

                                settings.bluetoothContinuation = null;
                                return;
                            }
                        }
                        return;
                    case 818: {
                        AndroidSystemSettings settings = (AndroidSystemSettings) target;
                        // Read once so the logged value and the resumed value are the same.
                        boolean locationEnabled = settings.isLocationEnabled();
                        JGOAndroidSystemSettings$1$observe$1 message = new JGOAndroidSystemSettings$1$observe$1(locationEnabled);
                        JGOLogger.verbose(settings.logger, "JGOSystemSettings", message);

                        Continuation continuation = settings.bluetoothContinuation;
                        if (continuation != null) {
                            continuation.resumeWith(Result.constructor_impl(locationEnabled));
                        }

                        settings.bluetoothContinuation = null;
                        break;
                    }

                    // Unrecognised request codes such as 819 leave the continuation untouched.
                    default:
                        break;
                }
                break;
            }

            // Every kind other than 0 treats the value as a JGOProperty and the target as a
            // PropertySession.
            default: {
                JGOProperty property = (JGOProperty) data;
                Preconditions2.checkNotNullParameter(property, "data");
                JGOVariable variable = ((PropertySession) target).variables.find("sms_keyword");
                // A session without an "sms_keyword" variable is left unchanged; otherwise the
                // keyword is written with both flags true.
                if (variable != null) {
                    variable.setValue(property.getSmsKeyword(), true, true);
                }
                break;
            }
        }
    }
}
