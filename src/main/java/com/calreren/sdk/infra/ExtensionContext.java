/*
 * Bundles the SDK's shared services into one immutable value that components receive as a whole.
 * The constructor rejects null for nineteen of its thirty-four parameters and stores the other
 * fifteen as given, so code reading those fifteen fields must check for null. equals, hashCode and
 * toString each walk the fields in declaration order. hashCode null-guards exactly the fifteen
 * unchecked fields.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.PlatformGlobals;
import com.calreren.sdk.box.ThreadedRootBox;
import com.calreren.sdk.inspector.RemoteInspector;
import com.calreren.sdk.integration.oasis.JGOKableBeaconScanner;
import com.calreren.sdk.location.beacons.BeaconRangeTracker;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.FenceRepository;
import com.calreren.sdk.network.FencesDownloader;
import com.calreren.sdk.network.HttpClient;
import com.calreren.sdk.network.SessionManager;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.persistent.DeviceSettings;
import com.calreren.sdk.persistent.GlobalSettingsStore;
import com.calreren.sdk.platform.JGOTargetPlatform;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.report.Analytics;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.ui.DialogQueue;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.ValueConverter;

import launch.RootSceneLauncher;

/**
 * A collection of objects that various components might need.
 */
public final class ExtensionContext {

    /**
     * Required. Every field without a note saying it may be null is passed to checkNotNull by the
     * constructor.
     */
    public final Platform platform;
    public final JGOTargetPlatform target;
    public final JGOLogger logger;
    public final LifecycleEvents lifecycleEvents;
    public final JGOVariableRepository variableRepository;
    public final PermissionPrompts permissionPrompts;
    /**
     * May be null; the constructor does not check it.
     */
    public final AppPermissions appPermissions;
    /**
     * May be null, unlike most of the core fields around it. The only constructor stores a
     * JGOAndroidSystemSettings here.
     */
    public final SystemSettings systemSettings;
    public final InteractionState interactionState;
    /**
     * networkQueue, networkHeaders, http and session may each be null; none of them is checked by
     * the constructor.
     */
    public final FenceRepository networkQueue;
    public final SessionManager networkHeaders;
    public final HttpClient http;
    public final Session session;
    public final DeviceSettings deviceSettings;
    /**
     * Required, like propertyManager, executor and json below.
     */
    public final EventReporter report;
    public final JGOPropertyManager propertyManager;
    public final TaskExecutor executor;
    /**
     * May be null; the constructor does not check it.
     */
    public final JGOVariableMonitor variableMonitor;
    public final JsonParser json;
    /**
     * beaconRepository and sceneGlobals may both be null.
     */
    public final BeaconRangeTracker beaconRepository;
    public final ThreadedRootBox sceneGlobals;
    public final ValueConverter typeConverter;
    public final JGOLocalization localization;
    public final JGOLocaleSettings localeSettings;
    public final JGOTimeSource timeSource;
    /**
     * Holds a DateParser instance, though its parseIsoDate entry point is static and can be called
     * without it.
     */
    public final DateParser timeParser;
    public final DialogQueue dialogs;
    /**
     * fencesDownloader, globals, analytics, inspector and preview may each be null.
     */
    public final FencesDownloader fencesDownloader;
    public final PlatformGlobals globals;
    public final Analytics analytics;
    public final RemoteInspector inspector;
    public final RootSceneLauncher preview;
    /**
     * Required, even though it sits among optional fields in declaration order; that position
     * fixes where it appears in equals, hashCode and toString.
     */
    public final GlobalSettingsStore globalSettings;
    /**
     * May be null, and it is the last field in every field walk.
     */
    public final JGOKableBeaconScanner beaconScanner;

    /**
     * One parameter is narrower than the field that keeps it: JGOAndroidSystemSettings for
     * systemSettings. Readers of the context only see the wider field type.
     */
    public ExtensionContext(
            Platform platform,
            JGOTargetPlatform target,
            JGOLogger logger,
            LifecycleEvents lifecycleEvents,
            JGOVariableRepository variableRepository,
            PermissionPrompts permissionPrompts,
            AppPermissions appPermissions,
            JGOAndroidSystemSettings systemSettings,
            InteractionState interactionState,
            FenceRepository networkQueue,
            SessionManager networkHeaders,
            HttpClient httpClient,
            Session session,
            DeviceSettings deviceSettings,
            EventReporter report,
            JGOPropertyManager propertyManager,
            TaskExecutor executor,
            JGOVariableMonitor variableMonitor,
            JsonParser json,
            BeaconRangeTracker beaconRepository,
            ThreadedRootBox sceneGlobals,
            ValueConverter typeConverter,
            JGOLocalization localization,
            JGOLocaleSettings localeSettings,
            JGOTimeSource timeSource,
            DateParser timeParser,
            DialogQueue dialogs,
            FencesDownloader fencesDownloader,
            PlatformGlobals globals,
            Analytics analytics,
            RemoteInspector inspector,
            RootSceneLauncher preview,
            GlobalSettingsStore globalSettings,
            JGOKableBeaconScanner beaconScanner
    ) {
        // The nineteen required dependencies are checked before any field is assigned, so the
        // first null found stops construction before any assignment happens.
        Preconditions2.checkNotNull(platform, "platform");
        Preconditions2.checkNotNull(target, "target");
        Preconditions2.checkNotNull(logger, "logger");
        Preconditions2.checkNotNull(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNull(variableRepository, "variableRepository");
        Preconditions2.checkNotNull(permissionPrompts, "permissionPrompts");
        Preconditions2.checkNotNull(interactionState, "interactionState");
        Preconditions2.checkNotNull(deviceSettings, "deviceSettings");
        Preconditions2.checkNotNull(report, "report");
        Preconditions2.checkNotNull(propertyManager, "propertyManager");
        Preconditions2.checkNotNull(executor, "executor");
        Preconditions2.checkNotNull(json, "json");
        Preconditions2.checkNotNull(typeConverter, "typeConverter");
        Preconditions2.checkNotNull(localization, "localization");
        Preconditions2.checkNotNull(localeSettings, "localeSettings");
        Preconditions2.checkNotNull(timeSource, "timeSource");
        Preconditions2.checkNotNull(timeParser, "timeParser");
        Preconditions2.checkNotNull(dialogs, "dialogs");
        Preconditions2.checkNotNull(globalSettings, "globalSettings");

        /*
         * Core
         */
        this.platform = platform;
        // Assignment follows the grouping comments rather than declaration order. Every field is
        // final and nothing here reads them back, so the order has no effect.
        this.target = target;
        this.logger = logger;
        this.lifecycleEvents = lifecycleEvents;
        this.variableRepository = variableRepository;
        this.permissionPrompts = permissionPrompts;
        this.appPermissions = appPermissions;
        // The JGOAndroidSystemSettings argument is widened to the field's SystemSettings type
        // here.
        this.systemSettings = systemSettings;
        this.interactionState = interactionState;

        /*
         * Networking
         */
        this.networkQueue = networkQueue;
        this.networkHeaders = networkHeaders;
        // The parameter is httpClient, but the field is http, the name used by equals, hashCode
        // and toString.
        this.http = httpClient;

        /*
         * Persistence
         */
        this.session = session;
        this.deviceSettings = deviceSettings;
        // Assigned with the persistence group even though it is declared after preview.
        this.globalSettings = globalSettings;

        this.report = report;
        this.propertyManager = propertyManager;
        this.executor = executor;
        this.variableMonitor = variableMonitor;
        this.json = json;
        this.beaconRepository = beaconRepository;
        this.sceneGlobals = sceneGlobals;
        this.typeConverter = typeConverter;
        this.localization = localization;
        this.localeSettings = localeSettings;
        this.timeSource = timeSource;
        this.timeParser = timeParser;
        this.dialogs = dialogs;
        this.fencesDownloader = fencesDownloader;
        this.globals = globals;
        this.analytics = analytics;
        this.inspector = inspector;
        this.preview = preview;
        this.beaconScanner = beaconScanner;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once. Otherwise fields are compared in declaration order,
        // and the first mismatch returns false.
        if (this == o) return true;
        if (!(o instanceof ExtensionContext)) return false;

        ExtensionContext other = (ExtensionContext) o;

        if (!Preconditions2.areEqual(platform, other.platform)) return false;
        // target alone is compared with !=, that is, by reference; every other field goes through
        // Preconditions2.areEqual.
        if (target != other.target) return false;
        if (!Preconditions2.areEqual(logger, other.logger)) return false;
        if (!Preconditions2.areEqual(lifecycleEvents, other.lifecycleEvents)) return false;
        if (!Preconditions2.areEqual(variableRepository, other.variableRepository)) return false;
        if (!Preconditions2.areEqual(permissionPrompts, other.permissionPrompts)) return false;
        if (!Preconditions2.areEqual(appPermissions, other.appPermissions)) return false;
        if (!Preconditions2.areEqual(systemSettings, other.systemSettings)) return false;
        if (!Preconditions2.areEqual(interactionState, other.interactionState)) return false;
        if (!Preconditions2.areEqual(networkQueue, other.networkQueue)) return false;
        if (!Preconditions2.areEqual(networkHeaders, other.networkHeaders)) return false;
        if (!Preconditions2.areEqual(http, other.http)) return false;
        if (!Preconditions2.areEqual(session, other.session)) return false;
        if (!Preconditions2.areEqual(deviceSettings, other.deviceSettings)) return false;
        if (!Preconditions2.areEqual(report, other.report)) return false;
        if (!Preconditions2.areEqual(propertyManager, other.propertyManager)) return false;
        if (!Preconditions2.areEqual(executor, other.executor)) return false;
        if (!Preconditions2.areEqual(variableMonitor, other.variableMonitor)) return false;
        if (!Preconditions2.areEqual(json, other.json)) return false;
        if (!Preconditions2.areEqual(beaconRepository, other.beaconRepository)) return false;
        if (!Preconditions2.areEqual(sceneGlobals, other.sceneGlobals)) return false;
        if (!Preconditions2.areEqual(typeConverter, other.typeConverter)) return false;
        if (!Preconditions2.areEqual(localization, other.localization)) return false;
        if (!Preconditions2.areEqual(localeSettings, other.localeSettings)) return false;
        if (!Preconditions2.areEqual(timeSource, other.timeSource)) return false;
        if (!Preconditions2.areEqual(timeParser, other.timeParser)) return false;
        if (!Preconditions2.areEqual(dialogs, other.dialogs)) return false;
        if (!Preconditions2.areEqual(fencesDownloader, other.fencesDownloader)) return false;
        if (!Preconditions2.areEqual(globals, other.globals)) return false;
        if (!Preconditions2.areEqual(analytics, other.analytics)) return false;
        if (!Preconditions2.areEqual(inspector, other.inspector)) return false;
        if (!Preconditions2.areEqual(preview, other.preview)) return false;
        if (!Preconditions2.areEqual(globalSettings, other.globalSettings)) return false;
        if (!Preconditions2.areEqual(beaconScanner, other.beaconScanner)) return false;

        return true;
    }

    /**
     * All 34 fields are folded in declaration order as result = 31 * result + field.hashCode(),
     * wrapping silently on int overflow. With two fields hashing to 1 and 2 the result is 31 * 1 +
     * 2 = 33, while the reverse order gives 31 * 2 + 1 = 63, so reordering these lines changes
     * every hash. A field the constructor does not check adds 0 when it is null, in place of its
     * hashCode().
     */
    @Override
    public final int hashCode() {
        // The seed is platform, which the constructor requires, so it needs no null guard.
        int result = platform.hashCode();
        result = 31 * result + target.hashCode();
        result = 31 * result + logger.hashCode();
        result = 31 * result + lifecycleEvents.hashCode();
        result = 31 * result + variableRepository.hashCode();
        result = 31 * result + permissionPrompts.hashCode();
        result = 31 * result + (appPermissions != null ? appPermissions.hashCode() : 0);
        result = 31 * result + (systemSettings != null ? systemSettings.hashCode() : 0);
        result = 31 * result + interactionState.hashCode();
        result = 31 * result + (networkQueue != null ? networkQueue.hashCode() : 0);
        result = 31 * result + (networkHeaders != null ? networkHeaders.hashCode() : 0);
        result = 31 * result + (http != null ? http.hashCode() : 0);
        result = 31 * result + (session != null ? session.hashCode() : 0);
        result = 31 * result + deviceSettings.hashCode();
        result = 31 * result + report.hashCode();
        result = 31 * result + propertyManager.hashCode();
        result = 31 * result + executor.hashCode();
        result = 31 * result + (variableMonitor != null ? variableMonitor.hashCode() : 0);
        result = 31 * result + json.hashCode();
        result = 31 * result + (beaconRepository != null ? beaconRepository.hashCode() : 0);
        result = 31 * result + (sceneGlobals != null ? sceneGlobals.hashCode() : 0);
        result = 31 * result + typeConverter.hashCode();
        result = 31 * result + localization.hashCode();
        result = 31 * result + localeSettings.hashCode();
        result = 31 * result + timeSource.hashCode();
        result = 31 * result + timeParser.hashCode();
        result = 31 * result + dialogs.hashCode();
        result = 31 * result + (fencesDownloader != null ? fencesDownloader.hashCode() : 0);
        result = 31 * result + (globals != null ? globals.hashCode() : 0);
        result = 31 * result + (analytics != null ? analytics.hashCode() : 0);
        result = 31 * result + (inspector != null ? inspector.hashCode() : 0);
        result = 31 * result + (preview != null ? preview.hashCode() : 0);
        // Hashed without a guard because the constructor requires it, even though the fields on
        // either side of it are guarded.
        result = 31 * result + globalSettings.hashCode();
        result = 31 * result + (beaconScanner != null ? beaconScanner.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The printed prefix is JGOExtensionContext, not the class name, so searches in log output
        // must use that prefix. Optional fields that are null print as the text null through
        // string concatenation.
        return "JGOExtensionContext(" +
                "platform=" + platform +
                ", target=" + target +
                ", logger=" + logger +
                ", lifecycleEvents=" + lifecycleEvents +
                ", variableRepository=" + variableRepository +
                ", permissionPrompts=" + permissionPrompts +
                ", appPermissions=" + appPermissions +
                ", systemSettings=" + systemSettings +
                ", interactionState=" + interactionState +
                ", networkQueue=" + networkQueue +
                ", networkHeaders=" + networkHeaders +
                ", http=" + http +
                ", session=" + session +
                ", deviceSettings=" + deviceSettings +
                ", report=" + report +
                ", propertyManager=" + propertyManager +
                ", executor=" + executor +
                ", variableMonitor=" + variableMonitor +
                ", json=" + json +
                ", beaconRepository=" + beaconRepository +
                ", sceneGlobals=" + sceneGlobals +
                ", typeConverter=" + typeConverter +
                ", localization=" + localization +
                ", localeSettings=" + localeSettings +
                ", timeSource=" + timeSource +
                ", timeParser=" + timeParser +
                ", dialogs=" + dialogs +
                ", fencesDownloader=" + fencesDownloader +
                ", globals=" + globals +
                ", analytics=" + analytics +
                ", inspector=" + inspector +
                ", preview=" + preview +
                ", globalSettings=" + globalSettings +
                ", beaconScanner=" + beaconScanner +
                ")";
    }
}
