/*
 * Immutable scene description built from a fetched scene model. The constructor settles the scene
 * id, converts the time-to-live from seconds, and requires a root box, orientation lock and
 * variables map. equals and hashCode cover all ten fields.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.network.models.JGOBoxModel;
import com.calreren.sdk.network.models.JGOSceneModel;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.SystemBarTheme;
import com.calreren.sdk.util.CoroutineUtils;

import durations.Durations;

import java.util.Map;

import kotlin.time.DurationUnit;

public final class SceneTemplate {
    public final SceneId sceneId;
    public final String name;
    public final long ttl;
    public final JGOBoxModel rootBox;
    public final JGOOrientationType orientationLock;
    public final SystemBarTheme statusBarTheme;
    public final SystemBarTheme navigationBarTheme;
    public final Map variables;
    public final long fetchTime;
    public final PropertyCode propertyCode;
    public static final SceneIdChecks Companion = new SceneIdChecks();

    /**
     * spec and propertyCode must be non-null, while name and both bar themes may be null.
     * fetchTime is stored as given.
     */
    public SceneTemplate(JGOSceneModel spec, SceneId sceneId, long fetchTime, PropertyCode propertyCode) {
        Preconditions2.checkNotNull(spec, "spec");
        Preconditions2.checkNotNull(propertyCode, "propertyCode");
        SceneId.Companion.getClass();
        SceneId sceneId2 = JGOSceneId$Companion.fromString(spec.id);
        // The id parsed from spec.id takes precedence. Only when it parses to null is the sceneId
        // argument used, and if that is also null the constructor throws.
        if (sceneId2 == null && (sceneId2 = sceneId) == null) {
            throw new IllegalArgumentException("Scene missing ID");
        }
        int scale = Durations.INIT_MARKER;
        // spec.ttl is read as seconds and converted into the long duration form that toString
        // prints with toDisplayString.
        long ttl = CoroutineUtils.convertDuration(spec.ttl, DurationUnit.SECONDS);
        JGOBoxModel rootBox = spec.rootBox;
        Preconditions2.checkNotNull(rootBox, "rootBox");
        JGOOrientationType orientationLock = spec.orientationLock;
        Preconditions2.checkNotNull(orientationLock, "orientationLock");
        Map variables = spec.variables;
        Preconditions2.checkNotNull(variables, "variables");
        this.sceneId = sceneId2;
        this.name = spec.name;
        this.ttl = ttl;
        this.rootBox = rootBox;
        this.orientationLock = orientationLock;
        this.statusBarTheme = spec.statusBarTheme;
        this.navigationBarTheme = spec.navigationBarTheme;
        this.variables = variables;
        this.fetchTime = fetchTime;
        this.propertyCode = propertyCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneTemplate)) {
            return false;
        }
        SceneTemplate jGOSceneTemplate = (SceneTemplate) obj;
        if (!Preconditions2.areEqual(this.sceneId, jGOSceneTemplate.sceneId) || !Preconditions2.areEqual(this.name, jGOSceneTemplate.name)) {
            return false;
        }
        int scale = Durations.INIT_MARKER;
        // Orientation and both bar themes are compared by identity, and the other object fields
        // through areEqual.
        return this.ttl == jGOSceneTemplate.ttl && Preconditions2.areEqual(this.rootBox, jGOSceneTemplate.rootBox) && this.orientationLock == jGOSceneTemplate.orientationLock && this.statusBarTheme == jGOSceneTemplate.statusBarTheme && this.navigationBarTheme == jGOSceneTemplate.navigationBarTheme && Preconditions2.areEqual(this.variables, jGOSceneTemplate.variables) && this.fetchTime == jGOSceneTemplate.fetchTime && Preconditions2.areEqual(this.propertyCode, jGOSceneTemplate.propertyCode);
    }

    public int hashCode() {
        // This is the usual multiply-by-31 fold. Null name or themes add 0, and each long is
        // folded as (v ^ (v >>> 32)) into an int.
        int iHashCode = ((this.sceneId.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        int scale = Durations.INIT_MARKER;
        long jLongHashCode = this.ttl;
        int iHashCode2 = (this.orientationLock.hashCode() + ((this.rootBox.hashCode() + ((iHashCode + ((int) (jLongHashCode ^ (jLongHashCode >>> 32)))) * 31)) * 31)) * 31;
        SystemBarTheme systemBarTheme = this.statusBarTheme;
        int iHashCode3 = (iHashCode2 + (systemBarTheme == null ? 0 : systemBarTheme.hashCode())) * 31;
        SystemBarTheme systemBarTheme2 = this.navigationBarTheme;
        int iHashCode4 = (this.variables.hashCode() + ((iHashCode3 + (systemBarTheme2 != null ? systemBarTheme2.hashCode() : 0)) * 31)) * 31;
        long j = this.fetchTime;
        return this.propertyCode.hashCode() + (((iHashCode4 + ((int) (j ^ (j >>> 32)))) * 31));
    }

    public String toString() {
        SceneId sceneId = this.sceneId;
        String str = this.name;
        return "JGOSceneTemplate(id=" + sceneId + ", name=" + str + ", ttl=" + Durations.toDisplayString(this.ttl) + ", rootBox=" + this.rootBox + ", orientationLock=" + this.orientationLock + ", statusBarTheme=" + this.statusBarTheme + ", navigationBarTheme=" + this.navigationBarTheme + ", variables=" + this.variables + ", fetchTime=" + this.fetchTime + ", propertyCode=" + this.propertyCode + ")";
    }
}
