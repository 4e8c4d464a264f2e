/*
 * Exercises the container's variable repository: creating instance, env and persistent variables,
 * its key formats, publishing of set values, reloading stored values in a second container, and
 * the screen metrics held as env variables. Each test instance starts its own container with
 * TestSdk.start. The first test waits for the start's background load to finish before it checks
 * anything.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.TestSdk;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.monitor.BooleanVariableType;
import com.calreren.sdk.monitor.JGONumberValueType;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.StringVariableType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.report.JGOReportEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;
import v7.BoxProperty;

/** The container's JGOVariableRepository: instance, env and persistent variables, keys, reload, screen metrics. */
@RunWith(SdkTestRunner.class)
public class VariablesTest {
    /**
     * repo is this container's repository, and p1 is the property under which env values are
     * stored.
     */
    private final AppContainer sdk = TestSdk.start();
    private final JGOVariableRepository repo = sdk.variableRepository;
    private final PropertyCode p1 = new PropertyCode("p1");

    /** The start loads the stored fences, then the stored variables, on an IO thread: waits till that load has ended. */
    private void awaitTheStartsLoad() throws InterruptedException {
        // The DEBUG_FENCE_INFO event shows the load has begun; a scan of every live thread's stack
        // then shows whether loadFences is still running. Both conditions must hold before the
        // method returns.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            boolean begun;
            synchronized (sdk.eventReporter.getEvents()) {
                begun = sdk.eventReporter.getEvents().stream().anyMatch(e -> e.getType() == JGOReportEventType.DEBUG_FENCE_INFO);
            }
            if (begun && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).noneMatch(f -> f.getMethodName().equals("loadFences"))) {
                return;
            }
            // Fails the test after 10 s instead of waiting forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void instanceEnvAndPersistentVariables() throws InterruptedException {
        awaitTheStartsLoad();
        // An instance variable is registered under its plain name; a second one with the same name
        // throws IllegalStateException with that message.
        JGOVariable tier = JGOVariableRepository.createInstanceVariable(repo, "tier", StringVariableType.instance, "gold");
        assertSame(tier, repo.findVariable("tier"));
        assertEquals("Duplicate instance variable: tier", assertThrows(IllegalStateException.class,
                () -> JGOVariableRepository.createInstanceVariable(repo, "tier", StringVariableType.instance, "")).getMessage());
        // an env variable is stored for the active property under "points.ENV"; an instance one is not
        JGOVariable points = repo.createEnvVariable("points", JGONumberValueType.INSTANCE, 5.0, false);
        assertEquals("points.ENV", points.key.key);
        // The value 5.0 is read back from the store as BoxProperty(5L).
        assertEquals(new BoxProperty(5L), sdk.globalsVariableStore.variableValues.get(p1, "points.ENV"));
        // tier is an instance variable, so it has no tier.ENV entry.
        assertNull(sdk.globalsVariableStore.variables.get(p1, "tier.ENV"));
        // an instance variable wins over a persistent one under its key; an existing one is reused
        repo.createEnvVariable("tier", StringVariableType.instance, "silver", false);
        // createEnvVariable for tier leaves the instance variable as the one found by name.
        assertSame(tier, repo.findVariable("tier"));
        // getOrCreateVariable returns the existing points even when given a different type and
        // default.
        assertSame(points, repo.getOrCreateVariable("points", StringVariableType.instance, "x", true));
        // getValue reads the SERVER variable, else the unused values stored for the property
        JGOVariable level = repo.createPersistentVariable("level", JGOVariableSource.SERVER, StringVariableType.instance,
                VariableNames.build("level", JGOVariableSource.SERVER), null, "3", false);
        repo.storeUnusedVariables(new LinkedHashMap<>(Map.of("promo", new BoxProperty("spring"))));
        // level is a SERVER persistent variable holding 3; promo exists only among the unused
        // values, and getValue still finds it there.
        assertEquals("3", repo.getValue("level"));
        assertEquals("spring", repo.getValue("promo"));
        // A blank name finds nothing rather than throwing.
        assertNull(repo.findVariable(" "));
        // a value set is published to all variables, and an ENV one to the env variables too
        List<Object> all = new ArrayList<>();
        List<Object> env = new ArrayList<>();
        repo.allVariables.subscribe(all::add);
        repo.envVariables.subscribe(env::add);
        // Setting points and then level publishes each to allVariables in that order; only points,
        // the env one, goes to envVariables.
        points.setValue(7, true, true);
        level.setValue("4", true, true);
        assertEquals(List.of(points, level), all);
        assertEquals(List.of(points), env);
    }

    @Test
    public void variableKeysAndBlankNames() {
        // Key forms: env is name.ENV, template is scene.name, and content is content/name.CONTENT,
        // or just name.CONTENT without a content id.
        assertEquals("a.ENV", VariableNames.forEnv("a").key);
        assertEquals("home.a", VariableNames.forTemplate("a", new SceneId("home")).key);
        assertEquals("c1/a.CONTENT", VariableNames.forContent("a", new ContentId("c1")).key);
        assertEquals("a.CONTENT", VariableNames.forContent("a", null).key);
        for (ThrowingRunnable blank : List.<ThrowingRunnable>of(() -> VariableNames.forEnv(" "),
                () -> VariableNames.forTemplate("", new SceneId("home")), () -> VariableNames.forContent(" ", null))) {
            // Each factory rejects an empty or whitespace-only name with the same message.
            assertEquals("varName must not be blank", assertThrows(IllegalArgumentException.class, blank).getMessage());
        }
    }

    @Test
    public void aRestartReloadsTheStoredVariablesFromDisk() {
        JGOVariable points = repo.createEnvVariable("points", JGONumberValueType.INSTANCE, 5, false);
        points.setValue(7.0, true, true);
        // The second container reads the same storage, so it can load what the first one saved.
        JGOVariableRepository restarted = TestSdk.start().variableRepository;
        restarted.loadVariablesFromDisk();
        JGOVariable loaded = restarted.findVariable("points");
        // The 7.0 set earlier comes back as 7L, with the same shared type object and the same
        // lastUpdated stamp.
        assertEquals(7L, loaded.getValue());
        assertSame(JGONumberValueType.INSTANCE, loaded.type);
        assertEquals(points.lastUpdated, loaded.lastUpdated);
    }

    @Test
    public void screenMetricsAreEnvVariablesThatLayoutAndExpressionsRead() {
        ScreenMetrics screen = sdk.screenMetrics;
        // The metrics' width is the same variable the repository finds by name, so setting one
        // changes what the other reads.
        assertSame(screen.width, repo.findVariable("width"));
        assertEquals(1L, screen.scalingFactor.getValue());
        screen.width.setValue(1280f, true, true);
        // With a null argument, measureWidth returns the stored width of 1280.
        assertEquals(1280f, screen.measureWidth(null, ParserState.EMPTY), 0f);
        // The expression reads the same width variable and returns it as a Long.
        assertEquals(1280L, sdk.actionRuntime.parse("^env.width").evaluate(ParserState.EMPTY, null, false));
        // wide mode: landscape at a width of 1024 or more
        screen.updateWideMode(true);
        // At 1280 in landscape, the width is 1024 or more, so wide mode is on.
        assertEquals(true, screen.isWideMode.getValue());
        screen.width.setValue(800f, true, true);
        screen.updateWideMode(true);
        assertEquals(true, screen.isLandscape.getValue());
        // At 800, landscape stays true but the width is under 1024, so wide mode turns off.
        assertEquals(false, screen.isWideMode.getValue());
        // A second ScreenMetrics built on the same repository is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ScreenMetrics(sdk.logger, repo));
    }
}
