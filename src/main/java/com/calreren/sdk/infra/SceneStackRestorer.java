/*
 * Loads the persisted scene stack when the app starts and replaces the stack's contents with it,
 * and empties the stack when app data is cleared. Stored text that begins with [ is decoded as a
 * JSON array of JGOSceneStackItem. Anything else, including null, is read as the older delimited
 * format and converted through SceneDataImpl. Both handlers pass their list to updateStack while
 * holding the stack's mutex; parsing happens before the lock is taken.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.box.ContentId;
import com.calreren.sdk.box.JGOContentId$Companion;
import com.calreren.sdk.box.JGOSceneId$Companion;
import com.calreren.sdk.box.params.SceneData;
import com.calreren.sdk.box.params.SceneDataImpl;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

/**
 * Restores the scene stack from the persisted scene stack data when the app starts.
 */
public final class SceneStackRestorer extends ContentLifecycleListener {

    public final JGOAppSceneStack store;

    public SceneStackRestorer(JGOAppSceneStack store) {
        this.store = store;
    }

    @Override
    public final void onAppStarted() {
        JGOAppSceneStack store = this.store;
        // The stack's store is the container's AppPersistentStore.
        AppPersistentStore persistentStore = store.persistentStore;
        persistentStore.ensureLoaded();
        String json = persistentStore.sceneStackJson;
        List stack;
        // The [ test is case-sensitive and exact, so text with a leading space takes the older
        // path.
        if (json != null && kotlin.text.StringsKt.startsWith(json, "[", false)) {
            // The list serializer is built by g from the item serializer; errors from decoding are
            // not caught in this method.
            kotlinx.serialization.internal.ArrayListSerializer serializer =
                    kotlinx.coroutines.e0_2.g(JGOSceneStackItem.Companion.serializer());
            stack = (List) JsonParser.json.decodeFromString(serializer, json);
        } else {
            // Older format: entries separated by "::::", each entry "sceneId,contentId"
            ArrayList<SceneData> sceneDataList = new ArrayList<>();
            if (json != null && json.length() != 0) {
                // For a,b::::c,[JGONULL]:::: the split yields a,b, then c,[JGONULL], then an empty
                // string. The trimming below drops the empty tail, so two entries remain.
                List<String> entryParts = new Regex("::::").split(json, 0);
                // Drop trailing empty entries
                int entryCount = entryParts.size();
                while (entryCount > 0 && entryParts.get(entryCount - 1).length() == 0) {
                    entryCount--;
                }
                List entryList = entryCount == 0
                        ? EmptyList.INSTANCE
                        : kotlin.collections.CollectionsKt.take((Iterable) entryParts, entryCount);
                String[] entries = (String[]) ((Collection) entryList).toArray(new String[0]);
                for (String entry : entries) {
                    List<String> valueParts = new Regex(",").split(entry, 0);
                    // Drop trailing empty values
                    int valueCount = valueParts.size();
                    // Trailing empty values are dropped the same way, so b, yields the single
                    // value b.
                    while (valueCount > 0 && valueParts.get(valueCount - 1).length() == 0) {
                        valueCount--;
                    }
                    List valueList = valueCount == 0
                            ? EmptyList.INSTANCE
                            : kotlin.collections.CollectionsKt.take((Iterable) valueParts, valueCount);
                    String[] values = (String[]) ((Collection) valueList).toArray(new String[0]);
                    ContentId contentId;
                    // A missing second value and the marker [JGONULL] both give a null content id.
                    // The first value always names the scene, and values past the second are
                    // ignored.
                    if (values.length > 1 && !Preconditions2.areEqual(values[1], "[JGONULL]")) {
                        contentId = JGOContentId$Companion.fromString(values[1]);
                    } else {
                        contentId = null;
                    }
                    // The last two SceneDataImpl arguments are null, so restored older-format
                    // items carry only a scene id and a content id.
                    sceneDataList.add(new SceneDataImpl(
                            JGOSceneId$Companion.fromString(values[0]), contentId, null, null));
                }
            }
            ArrayList<JGOSceneStackItem> items =
                    new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sceneDataList, 10));
            for (SceneData sceneData : sceneDataList) {
                items.add(new JGOSceneStackItem(sceneData));
            }
            stack = items;
        }
        CacheLock mutex = store.mutex;
        // The lock covers only updateStack, and unlocking in finally releases the mutex even if
        // the update throws.
        mutex.lock();
        try {
            store.updateStack(stack);
        } finally {
            mutex.unlock();
        }
    }

    @Override
    public final void onClearAppData() {
        JGOAppSceneStack store = this.store;
        CacheLock mutex = store.mutex;
        mutex.lock();
        try {
            // Takes the same mutex as onAppStarted around its update and replaces the stack with
            // an empty list.
            store.updateStack(EmptyList.INSTANCE);
        } finally {
            mutex.unlock();
        }
    }
}
