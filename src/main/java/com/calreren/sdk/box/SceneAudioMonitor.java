package com.calreren.sdk.box;

import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.infra.LoggedTimeSource;
import com.calreren.sdk.infra.SceneLifecycleMonitor;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.WorkerThreads;

import java.util.LinkedHashMap;

/**
 * Subscribes to the scene opened, shown and closed events at construction. Each handler receives
 * this instance.
 */
public final class SceneAudioMonitor {
    public final LinkedHashMap sceneAudio;

    public SceneAudioMonitor(SceneLifecycleMonitor sceneLifecycleMonitor, LifecycleEvents lifecycleEvents, AudioManager audioManager, LoggedTimeSource timeSource, WorkerThreads threads)
    {
        Preconditions2.checkNotNullParameter(sceneLifecycleMonitor, "sceneLifecycleMonitor");
        Preconditions2.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNullParameter(threads, "threads");
        // Created before any collector is registered, so no handler can see it unassigned.
        sceneAudio = new LinkedHashMap();
        CoroutineUtils.collect(sceneLifecycleMonitor.sceneOpened, new SceneAudioMonitor1(this, lifecycleEvents, audioManager, timeSource, threads));
        CoroutineUtils.collect(sceneLifecycleMonitor.sceneShown, new SceneAudioMonitor2(this));
        CoroutineUtils.collect(sceneLifecycleMonitor.sceneClosed, new SceneAudioMonitor3(this));
    }

}
