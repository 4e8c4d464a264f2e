/*
 * Checks SceneRepository's two cache levels, in memory and in MMKV through SceneStore, and how it
 * judges a scene's validity. A scene is decoded from JSON, cached, then read back by a second
 * repository over the same storage, as after a restart. Validity changes with the server
 * modification times passed to invalidateStale and with age against the scene's ttl. clearCaches
 * empties both levels, and a stored scene that no longer decodes is logged and gives null.
 */
package com.calreren.sdk.persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.box.JGOSceneTemplate$Validity;
import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.box.SceneTemplate;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.infra.SceneStore;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.SystemBarTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parsing.ParsedJson;

@RunWith(RobolectricTestRunner.class)
public class SceneCacheTest {
    /**
     * ttl 60 here becomes 60_000 ms on the template, and lastModified 1000 is the time that
     * invalidateStale compares against.
     */
    private static final String HOME = "{\"id\":\"home\",\"ttl\":60,\"lastModified\":1000,\"orientationLock\":\"portrait\","
            + "\"statusBarTheme\":\"dark\",\"variables\":{},\"rootBox\":{\"type\":\"text\",\"visible\":true}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MmkvStorageFactory factory = new MmkvStorageFactory(app, null);
    private final PropertyCode p1 = new PropertyCode("p1");
    private final JGOPropertyManager properties = new JGOPropertyManager(p1);
    private final List<Object> errors = new ArrayList<>();

    /**
     * Errors reported through the logger land in errors, which the last test counts; the time
     * source overrides nothing and keeps its defaults.
     */
    private SceneRepository repository() {
        return new SceneRepository(new JGOLogger(errors::add, null), new SceneStore(factory), new JGOTimeSource() {
        }, new AppThreads(), properties);
    }

    private static JGOSceneModel model(String json) {
        return JsonParser.json.decodeFromString(JGOSceneModel.Companion.serializer(), json);
    }

    /**
     * retrieveForActiveProperty is a suspend function, so Java calls it inside runBlocking and
     * casts the result.
     */
    private static SceneTemplate retrieve(SceneRepository repository, SceneId id) throws InterruptedException {
        return (SceneTemplate) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.retrieveForActiveProperty(id, continuation));
    }

    @Test
    public void cachesScenesInMemoryAndOnDiskAndJudgesTheirValidity() throws Exception {
        SceneRepository repository = repository();
        SceneId home = new SceneId("home");
        // cacheScene takes both the decoded model and its source text and keeps the template in
        // memory; the restart below shows it is also written to disk.
        SceneTemplate template = repository.cacheScene(home, new ParsedJson<>(model(HOME), HOME));
        assertEquals(60_000L, template.ttl);
        assertEquals(SystemBarTheme.DARK, template.statusBarTheme);
        assertEquals(JGOBoxType.TEXT, template.rootBox.getType());
        // The memory cache hands back the same instance, not a copy.
        assertSame(template, repository.getCachedScene(home, p1));
        assertEquals(JGOSceneTemplate$Validity.VALID, repository.getValidity(template));

        // a new repository (as after a restart) reads the scene back from disk with its first fetch time
        SceneRepository restarted = repository();
        SceneTemplate loaded = retrieve(restarted, home);
        // fetchTime is stored with the scene, so reloading it does not restart its ttl.
        assertEquals(template.fetchTime, loaded.fetchTime);
        assertEquals(JGOBoxType.TEXT, loaded.rootBox.getType());
        assertNull(retrieve(restarted, new SceneId("away")));

        // only a server modification time newer than the stored one (1000) invalidates
        restarted.invalidateStale(Map.of(home, 900));
        // 900 is older than the stored 1000, so home stays valid; the map may hold Integer or
        // Double times.
        assertEquals(JGOSceneTemplate$Validity.VALID, restarted.getValidity(loaded));
        restarted.invalidateStale(Map.of(home, 1500.0));
        assertEquals(JGOSceneTemplate$Validity.INVALIDATED, restarted.getValidity(loaded));

        // Fetched 90 s ago with a 60 s ttl: 90_000 ms exceeds 60_000 ms, so the scene's age marks
        // it TTL_EXPIRED.
        long ninetySecondsAgo = System.currentTimeMillis() - 90_000;
        assertEquals(JGOSceneTemplate$Validity.TTL_EXPIRED,
                restarted.getValidity(new SceneTemplate(model(HOME), home, ninetySecondsAgo, p1)));
        // a negative ttl never expires by age
        assertEquals(JGOSceneTemplate$Validity.VALID, restarted.getValidity(
                new SceneTemplate(model(HOME.replace("\"ttl\":60", "\"ttl\":-1")), home, ninetySecondsAgo, p1)));

        // clearCaches empties both levels: a fresh repository cannot find home on disk either.
        restarted.clearCaches();
        assertNull(restarted.getCachedScene(home, p1));
        assertNull(retrieve(repository(), home));
    }

    @Test
    public void aSceneThatNoLongerDecodesIsReportedAndYieldsNoTemplate() throws Exception {
        SceneStore store = new SceneStore(factory);
        // Writes the JSON straight into the stored scene data for p1, bypassing cacheScene, with a
        // box type the model cannot decode.
        store.sceneJson.set(p1, "broken", "{\"id\":\"broken\",\"rootBox\":{\"type\":\"no-such-box\"}}");
        assertNull(retrieve(repository(), new SceneId("broken")));
        // The decode failure is reported once to the logger rather than thrown.
        assertEquals(1, errors.size());
    }
}
