/*
 * Turns a launch URI into deep-link state and a later navigation to the scene the link names.
 * onLaunchUri first hands the URI's data, filtered query, fragment and full URI to storeLinkData,
 * which fills four observable variables. For a notification scheme it then saves a pending push,
 * and for any other scheme it keeps the raw query in launchParams. dispatchUrlSchemeAction runs
 * right away while interaction is active, and again on each login event, turning launchParams into
 * a navigation through resolveSceneTarget. resolveSceneTarget then writes the "has_navto_sceneid"
 * marker so the same link does not navigate twice. handlePushAction separately reads the stored
 * push and dispatches a push navigation.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.actiondata.NavigationAction;
import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.JGOContentId$Companion;
import com.calreren.sdk.box.JGOSceneId$Companion;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.params.SceneData;
import com.calreren.sdk.box.params.SceneDataImpl;
import com.calreren.sdk.inspector.Inspector;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.ObjectVariableType;
import com.calreren.sdk.monitor.StringVariableType;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.PersistentStore;
import com.calreren.sdk.platform.JGOTargetPlatform;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.util.SdkUtils;

import deeplink.ReservedUriParams;

import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LaunchUriHandler {
    public static final LaunchUriHandlerCompanion Companion = new LaunchUriHandlerCompanion();
    /**
     * Set by storeLinkData and cleared by clearState; resolveSceneTarget only reads it as the URL
     * reported with the deep-link event.
     */
    public String currentUrl;
    public final JGOLogger logger;
    public final ActionDispatcher actionDispatcher;
    public final PersistentStore settings;
    public final AppConfig app;
    public final JGOPropertyManager propertyManager;
    public final JGOSceneRoot sceneRoot;
    public final JsonParser json;
    public final com.bugsnag.android.b0_2 base64;
    public final InteractionState interactionState;
    public final Inspector inspector;
    public final EventReporter report;
    public final Platform platform;
    /**
     * Holds the object parsed from the URI's "data" parameter, or null when there is none.
     */
    public final JGOVariable deepLinkState;
    /**
     * Holds the query with reserved keys removed; launchParams, in contrast, keeps the full query.
     */
    public final JGOVariable deepLinkParams;
    public final JGOVariable deepLinkFragment;
    public final JGOVariable deepLinkFragmentParams;
    /**
     * The query of the latest launch URI, plus the "has_navto_sceneid" marker that
     * resolveSceneTarget adds once it has produced a navigation target; onLaunchUri may replace
     * this map with a new one.
     */
    public HashMap launchParams;
    /** The navigation dispatchUrlSchemeAction last started; launching while it runs. */
    public kotlinx.coroutines.Job launchJob;

    public LaunchUriHandler(JGOLogger logger, ActionDispatcher actionDispatcher, AppPersistentStore settings, AppConfig app,
            JGOPropertyManager propertyManager, JGOSceneRoot sceneRoot, JGOVariableRepository variableRepository,
            JsonParser json, com.bugsnag.android.b0_2 base64, InteractionState interactionState,
            Inspector inspector, Session session, EventReporter report, Platform platform) {
        this.logger = logger;
        this.actionDispatcher = actionDispatcher;
        this.settings = settings;
        this.app = app;
        this.propertyManager = propertyManager;
        this.sceneRoot = sceneRoot;
        this.json = json;
        this.base64 = base64;
        this.interactionState = interactionState;
        this.inspector = inspector;
        this.report = report;
        this.platform = platform;
        // All four variables start as null; deepLinkFragment holds a string and the other three
        // hold objects.
        ObjectVariableType objectType = ObjectVariableType.instance;
        deepLinkState = JGOVariableRepository.createInstanceVariable(variableRepository, "deepLink", objectType, null);
        deepLinkParams = JGOVariableRepository.createInstanceVariable(variableRepository, "deepLinkParams", objectType, null);
        deepLinkFragment = JGOVariableRepository.createInstanceVariable(variableRepository, "deepLinkFragment", StringVariableType.instance, null);
        deepLinkFragmentParams = JGOVariableRepository.createInstanceVariable(variableRepository, "deepLinkFragmentParams", objectType, null);
        launchParams = new HashMap<>();
        // A session that starts (login) takes the launch link that was waiting for it.
        SdkUtils.collectIn(session.loginEventsView, event -> {
            dispatchUrlSchemeAction();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Resets launchParams, the stored URL and all four deep-link variables to null, so isPending
     * and getLaunchUriItem report nothing afterwards.
     */
    public final void clearState() {
        launchParams.clear();
        currentUrl = null;
        deepLinkState.setValue(null, true, true);
        deepLinkParams.setValue(null, true, true);
        deepLinkFragment.setValue(null, true, true);
        deepLinkFragmentParams.setValue(null, true, true);
    }

    /**
     * Returns true only when resolveSceneTarget yields a target. Because that call marks the
     * params, a second call for the same link returns false and leaves launchJob alone.
     */
    public final boolean dispatchUrlSchemeAction() {
        SceneData sceneData = resolveSceneTarget();
        if (sceneData != null) {
            NavigationAction action = new NavigationAction(JGOCauseType.CT_URL_SCHEME, (SceneDataImpl) sceneData,
                    null, null, null);
            launchJob = actionDispatcher.perform(action);
            return true;
        }
        return false;
    }

    public final boolean isLaunching() {
        // False before the first dispatch and once the last dispatched navigation job is no longer
        // active.
        return launchJob != null && launchJob.isActive();
    }

    /** The root scene renderer's names: a launch link's navigation runs (isLaunching) or waits (isPending). */
    public final boolean isNavigating() {
        return isLaunching();
    }

    public final boolean isRestoring() {
        return isPending();
    }

    /** A launch URI names a scene that has not been navigated to yet. */
    public final boolean isPending() {
        // For example, params {sceneId=A} give true, and after resolveSceneTarget adds the marker
        // they give false, even though sceneId is still present.
        return launchParams.containsKey("sceneId") && !launchParams.containsKey("has_navto_sceneid");
    }

    /**
     * check for pending push action from app persistent store, and perform the action
     * @return true if action dispatched
     */
    public final boolean handlePushAction() {
        AppPersistentStore store = (AppPersistentStore) settings;
        SceneId sceneId = store.getPushSceneId();
        String pushPropertyCode = store.getPushPropertyCode();
        boolean dispatch;
        if (sceneId != null) {
            // The property code is compared without regard to case. A push for another property
            // always dispatches and passes its code on with the action.
            if (pushPropertyCode == null || StringsKt.equals(pushPropertyCode, propertyManager.getActivePropertyCode().code, true)) {
                JGOSceneRoot root = sceneRoot;
                Scene scene = root.scene;
                if (scene != null) {
                    ContentId pushContentId = store.getPushContentId();
                    // The push is skipped only when the shown scene has the same template and the
                    // same content; for example, a stored scene S with content C while S with C is
                    // shown gives false, while S with content D gives true.
                    if (Objects.equals(scene.getTemplateId(), sceneId)) {
                        Scene currentScene = root.scene;
                        dispatch = !Objects.equals(currentScene != null ? currentScene.getContentId() : null, pushContentId);
                    } else {
                        dispatch = true;
                    }
                } else {
                    dispatch = true;
                }
            } else {
                dispatch = true;
            }
        } else {
            dispatch = false;
        }
        if (dispatch) {
            NavigationAction action = new NavigationAction(JGOCauseType.CT_PUSH,
                    new SceneDataImpl(store.getPushSceneId(), store.getPushContentId(), null, null), null, pushPropertyCode, null);
            actionDispatcher.perform(action);
        }
        return dispatch;
    }

    public final void onLaunchUri(JGOUri uri) {
        JGOLogger logger = this.logger;
        // The messages are built lazily through lambdas, so the strings are only made when the
        // logger asks for them.
        logger.debug("JGOLaunchUriHandler", null, () -> "onLaunchUri " + uri);
        logger.debug("JGOLaunchUriHandler", null, () -> "saveUriSchemeParams " + uri);
        Map params = uri != null ? uri.query : null;
        String data = params != null ? (String) params.get("data") : null;
        AbstractMap filteredDict;
        if (params != null) {
            filteredDict = new LinkedHashMap<>();
            // Reserved URI keys are dropped only from the copy stored as deepLinkParams;
            // launchParams below still receives every key.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                if (!ReservedUriParams.KEYS.contains(key)) {
                    filteredDict.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            filteredDict = null;
        }
        // Runs even for a null URI, in which case every deep-link variable and currentUrl become
        // null.
        storeLinkData(data, filteredDict, uri != null ? uri.fragment : null, uri != null ? uri.uri : null);
        // Cleared first, so a null URI, a notification link or a link from another scheme with an
        // empty query leaves no launch params behind.
        launchParams.clear();
        if (uri != null) {
            String scheme = uri.scheme;
            if (scheme != null && scheme.length() != 0 && Objects.equals(scheme, "notification")) {
                SceneId sceneId = JGOSceneId$Companion.fromString(params != null ? (String) params.get("sceneId") : null);
                ContentId contentId = JGOContentId$Companion.fromString(params != null ? (String) params.get("contentId") : null);
                String smsKeyword = params != null ? (String) params.get("smsKeyword") : null;
                // The pending push is saved only when both ids parse. launchParams stays empty in
                // this branch, so no URL-scheme navigation follows.
                if (sceneId != null && contentId != null) {
                    ((AppPersistentStore) settings).setPendingPush(sceneId, contentId, smsKeyword);
                }
            } else {
                // The scheme comparison ignores case. A matching scheme copies the query even when
                // it is empty, while another scheme copies it only when it is non-empty.
                boolean schemeMatches = StringsKt.equals(scheme, app.uri.getScheme(), true);
                Map uriParams = uri.query;
                if (schemeMatches) {
                    JGOLogger.verbose(logger, "JGOLaunchUriHandler", () -> "launch params of the app's scheme: " + uri);
                    // A copy is taken so that the marker written later by resolveSceneTarget does
                    // not change the URI's own query map.
                    launchParams = new LinkedHashMap(uriParams);
                } else if (!uriParams.isEmpty()) {
                    JGOLogger.verbose(logger, "JGOLaunchUriHandler", () -> "launch params of another scheme: " + uri);
                    launchParams = new LinkedHashMap(uriParams);
                } else {
                    JGOLogger.verbose(logger, "JGOLaunchUriHandler", () -> "no launch params");
                }
            }
        }
        // Navigates at once only while interaction is active; otherwise the params wait for a
        // later dispatch, such as the one made on login.
        if (interactionState.isInteractionActive()) {
            dispatchUrlSchemeAction();
        }
        if (inspector != null && uri != null) {
            Map uriParams = uri.query;
            if (uriParams != null) {
                String inspect = (String) uriParams.get("inspect");
                if (inspect != null && !StringsKt.isBlank(inspect)) {
                    kotlinx.coroutines.e0_2.F(null, new CancellationException("Inspector Disabled"));
                    throw null;
                }
            }
        }
    }

    public final void storeLinkData(String data, Map params, String fragment, String url) {
        currentUrl = url;

        // store results as deep link, deep link params, fragment and fragment params
        LinkedHashMap deepLink;
        // The data is first tried as base64 decoded to UTF-8 text. If decoding throws
        // IllegalArgumentException, the original string is parsed as JSON instead.
        if (data != null) {
            try {
                byte[] bytes = com.bugsnag.android.b0_2.A(data);
                int length = bytes.length;
                Charset charset = Charsets.UTF_8;
                data = new String(bytes, 0, length, charset);
            } catch (IllegalArgumentException e) {
                // not base64; parse the raw data
            }
            deepLink = json.parseObject(data);
        } else {
            deepLink = null;
        }
        deepLinkState.setValue(deepLink, true, true);
        deepLinkParams.setValue(params, true, true);
        // A blank fragment counts as none, and any other fragment gets a leading "#", so "a=1"
        // becomes "#a=1" while "#!a=1" stays as it is.
        if (fragment != null && StringsKt.isBlank(fragment)) {
            fragment = null;
        }
        if (fragment != null && !StringsKt.startsWith(fragment, "#", false)) {
            fragment = "#".concat(fragment);
        }
        deepLinkFragment.setValue(fragment, true, true);
        // "#!" is stripped before "#", so "#!a=1&b=2" is parsed as "a=1&b=2"; stripping "#" first
        // would leave "!a=1" as the first key.
        LinkedHashMap fragmentParams = SdkUtils.parseQueryParams(fragment != null
                ? kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(fragment, "#!"), "#") : null);
        deepLinkFragmentParams.setValue(fragmentParams, true, true);
    }

    /**
     * The scene a launch link names and that has not been navigated to, as the start-up launcher
     * preloads and launches it; reading it marks nothing (the link's navigation does).
     */
    public final SceneData getLaunchUriItem() {
        // Unlike resolveSceneTarget, this does not compare the named scene with the scene shown
        // now, so it can return the scene already on screen.
        String sceneId = launchParams.containsKey("has_navto_sceneid") ? null : (String) launchParams.get("sceneId");
        return sceneId == null ? null : new SceneDataImpl(JGOSceneId$Companion.fromString(sceneId),
                JGOContentId$Companion.fromString((String) launchParams.get("contentId")), null, null);
    }

    public final SceneData resolveSceneTarget() {
        boolean hasTarget = false;
        // A target exists only when the params are non-empty and unmarked, name a sceneId, and
        // either no scene is shown or the shown template differs. For example, sceneId=A while
        // template A is shown gives null and adds no marker, so isPending stays true.
        if (launchParams.size() > 0 && !launchParams.containsKey("has_navto_sceneid")) {
            String sceneId = (String) launchParams.get("sceneId");
            if (sceneId != null) {
                Scene scene = sceneRoot.scene;
                hasTarget = scene == null || !Objects.equals(JGOSceneId$Companion.fromString(sceneId), scene.getTemplateId());
            }
        }
        SceneData result = null;
        if (hasTarget) {
            SceneId sceneId = JGOSceneId$Companion.fromString((String) launchParams.get("sceneId"));
            ContentId contentId = JGOContentId$Companion.fromString((String) launchParams.get("contentId"));
            result = new SceneDataImpl(sceneId, contentId, null, null);
        }
        if (result != null) {
            // The marker is what isPending, getLaunchUriItem and later calls of this method check,
            // so the link leads to at most one navigation.
            launchParams.put("has_navto_sceneid", "true");
            // The deep-link event is reported only off the web platform, only without an "inspect"
            // param and only when a URL was stored.
            if (((PlatformInfoImpl) platform).platform != JGOTargetPlatform.WEB && !launchParams.containsKey("inspect")) {
                String url = currentUrl;
                if (url != null) {
                    Map properties = kotlin.collections.MapsKt.mapOf(new Pair<>("url", url));
                    report.reportEvent(JGOReportEventType.DEEP_LINK, "open deep link", properties);
                }
            }
        }
        return result;
    }
}
