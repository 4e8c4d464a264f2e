/*
 * Holds one cached scene: its id, a last-fetched and a last-modified number, and the cached JSON,
 * which may be null. Equality covers all four fields, and the hash combines them in the same
 * order.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

public final class SceneCacheEntry {
    public final SceneId sceneId;
    public final long lastFetched;
    public final long lastModified;
    public final String json;

    public SceneCacheEntry(SceneId sceneId, long lastFetched, long lastModified, String json) {
        // Only the id is checked for null; json may be null, and equals, hashCode and toString all
        // handle that case.
        Preconditions2.checkNotNullParameter(sceneId, "id");
        this.sceneId = sceneId;
        this.lastFetched = lastFetched;
        this.lastModified = lastModified;
        this.json = json;
    }

    @Override
    public final String toString() {
        // The label reads Scene(...) with snake_case field names, for example Scene(id=s1,
        // last_fetched=10, last_modified=5, json={}).
        return ComposeHelpers.appendStringChar(new StringBuilder("Scene(id=").append(this.sceneId)
                .append(", last_fetched=").append(this.lastFetched).append(", last_modified=").append(this.lastModified)
                .append(", json="), this.json, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneCacheEntry)) {
            return false;
        }
        SceneCacheEntry other = (SceneCacheEntry) o;
        SceneId otherId = other.sceneId;
        if (!Preconditions2.areEqual(this.sceneId, otherId)) {
            return false;
        }
        if (this.lastFetched != other.lastFetched) {
            return false;
        }
        if (this.lastModified != other.lastModified) {
            return false;
        }
        if (!Preconditions2.areEqual(this.json, other.json)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.sceneId.hashCode() * 31;
        long fetched = this.lastFetched;
        long modified = this.lastModified;
        // Each long is folded to an int by XORing its high and low halves. The parts are then
        // combined as ((id*31 + fetched)*31 + modified)*31 + json, where a null json counts as 0.
        return (this.json == null ? 0 : this.json.hashCode())
                + ((i + (int) (fetched ^ fetched >>> 32))
                        * 31
                        + (int) (modified ^ modified >>> 32))
                * 31;
    }
}
