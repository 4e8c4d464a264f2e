/*
 * A base Application that owns the SDK delegate and observes its events. init must run first: it
 * creates the JGOSDKDelegate, subscribes this application to it and caches the delegate's scene
 * stack. After that, observe takes "jgo_get_data" events, cuts a JSON object out of the event
 * text, drops it if it carries an "error" key, and dispatches on "requested_data_type" to a
 * per-type reader. JSON failures go to the delegate's logger.
 */
package com.calreren.sdk.android;

import android.app.Application;

import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.JGOSDKDataTypeCompanion;
import com.calreren.sdk.JGOSDKDelegate;
import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.LoginProvider;
import com.calreren.sdk.infra.ActionHost;
import com.calreren.sdk.infra.Breadcrumb;
import com.calreren.sdk.infra.InteractionHost;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.ReportedError;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public abstract class JGOApplication extends Application implements Observer<JGOSDKEvent>
{
    public static final int $stable = 8;
    private static final String TAG = "JGOApplication";
    public static final JGOApplicationCompanion Companion = new JGOApplicationCompanion();
    public JGOSDKDelegate jgoSDKDelegate;
    /**
     * This stays null until init copies it from the delegate's singletons or setSceneStack
     * replaces it.
     */
    private ActionHost sceneStack;
    
    /**
     * Each handleCalrerenData_ reader calls getString on its required fields, so a missing field
     * throws JSONException, which observe reports through the logger.
     */
    private final void handleCalrerenData_ApiKey(final JSONObject json) throws JSONException {
        json.getString(JGOSDKDataType.API_KEY.getJsonName());
    }
    
    private final void handleCalrerenData_DeviceToken(final JSONObject json) throws JSONException {
        json.getString(JGOSDKDataType.DEVICE_TOKEN.getJsonName());
    }
    
    private final void handleCalrerenData_Location(final JSONObject json) throws JSONException {
        json.getString(JGOSDKDataType.LOCATION.getJsonName());
        json.getString("location-extra");
    }
    
    /**
     * Unlike the other readers, this one reads the literal key "playerid" rather than a
     * JGOSDKDataType JSON name.
     */
    private final void handleCalrerenData_PlayerInfo(final JSONObject json) throws JSONException {
        json.getString("playerid");
    }
    
    private final void handleCalrerenData_SessionKey(final JSONObject json) throws JSONException {
        json.getString(JGOSDKDataType.SESSION_KEY.getJsonName());
    }
    
    /**
     * Returns true exactly when the payload has no "error" key. For a missing key, getString
     * throws JSONException, which leads to true. A present key, even one holding JSON null, yields
     * a non-null string, so the method returns false.
     */
    private final boolean isDataValid(final JSONObject json) {
        try {
            final String string = json.getString("error");
            boolean b = false;
            if (string == null) {
                b = true;
            }
            return b;
        }
        catch (JSONException ex) {
            return true;
        }
    }
    
    /**
     * This never returns null: before init or setJgoSDKDelegate the helper is called, and if the
     * helper returns, "throw null" raises a NullPointerException.
     */
    public final JGOSDKDelegate getJgoSDKDelegate() {
        final JGOSDKDelegate jgoSDKDelegate = this.jgoSDKDelegate;
        if (jgoSDKDelegate != null) {
            return jgoSDKDelegate;
        }
        Preconditions2.throwUninitializedPropertyAccessException("jgoSDKDelegate");
        throw null;
    }
    
    public final ActionHost getSceneStack() {
        return this.sceneStack;
    }
    
    /**
     * The order matters: the delegate is stored before getJgoSDKDelegate is used, since that
     * getter throws until a delegate is set. The new delegate gets this application both as its
     * Application and as an observer.
     */
    public final void init(final AppConfig app, final Observer<ReportedError> errorLogger, final Observer<Breadcrumb> breadcrumbLogger, final LoginProvider loginProvider, final boolean testMode) {
        Preconditions2.checkNotNullParameter(app, "app");
        this.setJgoSDKDelegate(new JGOSDKDelegate(this, app, errorLogger, breadcrumbLogger, loginProvider, testMode));
        this.getJgoSDKDelegate().addObserver(this);
        this.sceneStack = this.getJgoSDKDelegate().getSingletons().sceneStack;
    }
    
    public final void setJgoSDKDelegate(final JGOSDKDelegate jgoSDKDelegate) {
        Preconditions2.checkNotNullParameter(jgoSDKDelegate, "<set-?>");
        this.jgoSDKDelegate = jgoSDKDelegate;
    }
    
    public final void setSceneStack(final ActionHost sceneStack) {
        this.sceneStack = sceneStack;
    }
    
    @Override
    public void observe(final JGOSDKEvent data) {
        Preconditions2.checkNotNullParameter(data, "data");
        final String type = data.getType();
        InteractionHost.Companion.getClass();
        // The type check ignores case, so "JGO_GET_DATA" also qualifies, and events whose data is
        // null are skipped.
        if (StringsKt.equals(type, "jgo_get_data", true) && data.getData() != null) {
            // Data shorter than 17 characters makes substring throw
            // StringIndexOutOfBoundsException, which the JSONException catch does not handle. For
            // example, a 40-character string keeps characters 15 through 37, 23 in all.
            final String data2 = data.getData();
            // The JSON payload sits between a 15-character prefix and a 2-character suffix
            final String substring = data2.substring(15, data2.length() - 2);
            Preconditions2.checkNotNullExpressionValue(substring, "substring(...)");
            try {
                final JSONObject jsonObject = new JSONObject(substring);
                if (!this.isDataValid(jsonObject)) {
                    return;
                }
                final String string = jsonObject.getString("requested_data_type");
                JGOSDKDataType.Companion.getClass();
                // fromString maps the requested type name to a JGOSDKDataType, and any value that
                // matches none of the listed cases falls to default and is ignored.
                switch (JGOSDKDataTypeCompanion.fromString(string)) {
                    case API_KEY: {
                        this.handleCalrerenData_ApiKey(jsonObject);
                        break;
                    }
                    case SESSION_KEY: {
                        this.handleCalrerenData_SessionKey(jsonObject);
                        break;
                    }
                    case PLAYER_INFO: {
                        this.handleCalrerenData_PlayerInfo(jsonObject);
                        break;
                    }
                    case LOCATION: {
                        this.handleCalrerenData_Location(jsonObject);
                        break;
                    }
                    case DEVICE_TOKEN: {
                        this.handleCalrerenData_DeviceToken(jsonObject);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            catch (JSONException ex) {
                // A JSONException from parsing or from a reader is logged, and the event is
                // otherwise dropped.
                JGOLogger.reportError(this.getJgoSDKDelegate().getSingletons().logger, ex);
            }
        }
    }
}
