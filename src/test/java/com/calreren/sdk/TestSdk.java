package com.calreren.sdk;

import android.net.Uri;

import com.calreren.sdk.box.Scene;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.property.AppConfig;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.PropertyCode;

import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import parsing.ParsedJson;

/** The SDK as JGOApplication.init starts it (through JGOSDKDelegate) for property p1, under Robolectric. */
public final class TestSdk {
    public static AppContainer start() {
        AppConfig config = new AppConfig(new JGOProperty(new PropertyCode("p1")), Uri.parse("jgo://app"), false);
        return new JGOSDKDelegate(RuntimeEnvironment.getApplication(), config, e -> { }, b -> { }, null, true).getSingletons();
    }

    /** Caches a scene spec, as the server sends it, under its id. */
    public static void cache(AppContainer sdk, String id, String json) {
        sdk.sceneRepository.cacheScene(new SceneId(id), new ParsedJson<>(JsonParser.json.decodeFromString(JGOSceneModel.Companion.serializer(), json), json));
    }

    /** Caches the scene spec and shows it in the tray, as the tray actions do; returns the tray's scene. */
    public static Scene showInTray(AppContainer sdk, String id, String json) throws InterruptedException {
        cache(sdk, id, json);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> sdk.actionDispatcher.contextHolder.getContext().taskLauncher.changeTray(new SceneId(id), null, c));
        return sdk.tray.rootScene;
    }
}
