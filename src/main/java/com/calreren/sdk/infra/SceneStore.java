/*
 * Caches scene data per property in three stores keyed by scene id. One holds the raw JSON text,
 * stored and read back unchanged; the other two hold long timestamps for the last fetch and the
 * last modification. loadScene treats the presence of JSON as the presence of the whole record.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.persistent.PropertyStore;
import com.calreren.sdk.persistent.SceneCacheEntry;
import com.calreren.sdk.persistent.StoreFactories;
import com.calreren.sdk.persistent.StoreProvider;
import com.calreren.sdk.property.PropertyCode;

public final class SceneStore {
    public final PropertyStore sceneJson;
    public final PropertyStore sceneLastFetched;
    public final PropertyStore sceneLastModified;

    public SceneStore(StoreProvider databaseProvider) {
        this.sceneJson = new PropertyStore(databaseProvider.createStore("scene_json", (key, json) -> json, (key, json) -> json));
        this.sceneLastFetched = new PropertyStore(StoreFactories.longStore(databaseProvider, "scene_last_fetched"));
        this.sceneLastModified = new PropertyStore(StoreFactories.longStore(databaseProvider, "scene_last_modified"));
    }

    public final SceneCacheEntry loadScene(SceneId id, PropertyCode propertyCode) {
        String key = id.id;
        String json = (String) sceneJson.get(propertyCode, key);
        // Without JSON the scene counts as uncached, even if timestamps remain. With JSON, a
        // missing timestamp reads as 0: JSON plus only lastModified 1700 gives lastFetched 0 and
        // lastModified 1700.
        if (json != null) {
            Long lastFetched = (Long) sceneLastFetched.get(propertyCode, key);
            Long lastModified = (Long) sceneLastModified.get(propertyCode, key);
            return new SceneCacheEntry(id, lastFetched != null ? lastFetched.longValue() : 0L,
                    lastModified != null ? lastModified.longValue() : 0L, json);
        }
        return null;
    }
}
