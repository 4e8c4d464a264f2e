/*
 * Keeps one SceneAudioPlayer per live scene by listening to the scene lifecycle flows. Open and
 * show events create a player and a subscription group for a scene that has none. Close events
 * drop the player and cancel the group. sceneAudio and subscriptions are filled and emptied
 * together, keyed by the scene object.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.infra.LoggedTimeSource;
import com.calreren.sdk.infra.SceneLifecycleMonitor;
import com.calreren.sdk.infra.SoundPoolFactory;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.SubscriptionGroup;
import com.calreren.sdk.util.SubscriptionManager;
import com.calreren.sdk.util.WorkerThreads;

import java.util.LinkedHashMap;

public final class SceneAudioMonitor {
    public final LinkedHashMap sceneAudio;
    public final LinkedHashMap subscriptions = new LinkedHashMap();

    public SceneAudioMonitor(SceneLifecycleMonitor sceneLifecycleMonitor, LifecycleEvents lifecycleEvents, AudioManager audioManager, LoggedTimeSource timeSource, WorkerThreads threads)
    {
        Preconditions2.checkNotNullParameter(sceneLifecycleMonitor, "sceneLifecycleMonitor");
        Preconditions2.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNullParameter(threads, "threads");
        sceneAudio = new LinkedHashMap();
        // The handlers run on the thread that opens, shows or closes the scene. An opened or shown
        // scene gets a player once; a closed one loses it and its subscriptions.
        SubscriptionManager collector = new SubscriptionManager(kotlinx.coroutines.Dispatchers.getUnconfined());
        kotlin.jvm.functions.Function2 ensurePlayer = (scene, continuation) -> {
            // The check uses sceneAudio. A scene removed by a close event gets a new player and
            // group if it is opened or shown again.
            if (!sceneAudio.containsKey(scene)) {
                SubscriptionGroup group = new SubscriptionGroup();
                // The same group is handed to the player, and it is the group the close handler
                // cancels.
                subscriptions.put(scene, group);
                sceneAudio.put(scene, new SceneAudioPlayer(lifecycleEvents, audioManager, new SoundPoolFactory(), threads, group));
            }
            return kotlin.Unit.INSTANCE;
        };
        collector.collect(ensurePlayer, sceneLifecycleMonitor.sceneOpened);
        collector.collect(ensurePlayer, sceneLifecycleMonitor.sceneShown);
        collector.collect((scene, continuation) -> {
            sceneAudio.remove(scene);
            // Closing a scene that has no player is harmless: both removals return null and no
            // group is cancelled.
            SubscriptionGroup group = (SubscriptionGroup) subscriptions.remove(scene);
            if (group != null) {
                group.cancelAll();
            }
            return kotlin.Unit.INSTANCE;
        }, sceneLifecycleMonitor.sceneClosed);
    }

}
