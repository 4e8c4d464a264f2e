/*
 * Keeps scene templates in an in-memory map keyed by scene and property code, backed by persisted
 * tables for scene JSON, last-fetched time and last-modified time. cacheScene writes a freshly
 * fetched scene to all of these. retrieveSceneTemplate reads memory first, then rebuilds a
 * template from the stored record on the IO dispatcher. A last-fetched value of 0, in the loadedAt
 * map or the store, marks a scene as invalidated. getValidity checks that marker after the TTL
 * check, and cleanUp evicts every template that is not valid.
 */
package com.calreren.sdk.persistent

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.box.`JGOSceneTemplate$Validity` as Validity
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.SceneTemplate
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOTimeSource
import com.calreren.sdk.infra.SceneStore
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.property.PropertyCode
import kotlinx.coroutines.withContext
import parsing.ParsedJson
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SceneRepository(
    private val logger: JGOLogger,
    val stores: SceneStore,
    private val timeSource: JGOTimeSource,
    private val threads: AppThreads,
    val propertyManager: JGOPropertyManager,
) {
    /**
     * Values are nullable, and cleanUp removes null entries along with invalid ones.
     */
    private val sceneCache =
        co.touchlab.stately.collections.ConcurrentMutableMap<SceneCacheKey, SceneTemplate?>()

    // Keeps track of when scenes were fetched, and of which scenes have been invalidated (0)
    private val loadedAt =
        co.touchlab.stately.collections.ConcurrentMutableMap<SceneCacheKey, Long>()

    fun clearCaches() {
        sceneCache.clear()
        stores.sceneJson.clear()
        stores.sceneLastFetched.clear()
        stores.sceneLastModified.clear()
    }

    fun getValidity(template: SceneTemplate): Validity {
        val ttl = template.ttl.toDuration(DurationUnit.MILLISECONDS)
        // A negative TTL means the template never expires; for example, a ttl of -1 returns VALID
        // without checking age or the invalidation marker.
        if (ttl < Duration.ZERO) {
            return Validity.VALID
        }

        // For example, a template fetched 10000 ms ago with a ttl of 5000 ms gives TTL_EXPIRED.
        val age = (System.currentTimeMillis() - template.fetchTime).toDuration(DurationUnit.MILLISECONDS)
        if (age >= ttl) {
            return Validity.TTL_EXPIRED
        }

        val key = SceneCacheKey(template.sceneId, template.propertyCode)

        // The in-memory marker wins; the store is read only when this process has not recorded the
        // key. A null result (never recorded) counts as VALID.
        val lastFetched = loadedAt[key]
            ?: stores.sceneLastFetched.get(
                template.propertyCode,
                template.sceneId.id
            ) as Long?

        return if (lastFetched == 0L) {
            Validity.INVALIDATED
        } else {
            Validity.VALID
        }
    }

    suspend fun retrieveForActiveProperty(id: SceneId?): SceneTemplate? =
        retrieveSceneTemplate(id, propertyManager.activePropertyCode)

    fun invalidate(
        propertyCode: PropertyCode,
        ids: Collection<SceneId>,
    ) {
        // An empty collection writes nothing to the store.
        if (ids.isEmpty()) {
            return
        }

        // Zero is written to both the store and memory so getValidity sees the invalidation
        // whichever source it reads.
        stores.sceneLastFetched.setAll(
            propertyCode,
            ids.associate { it.id to 0L }
        )
        ids.forEach { loadedAt[SceneCacheKey(it, propertyCode)] = 0 }
    }

    /**
     * Invalidate any scenes which have been updated since we last cached them in our database
     */
    fun invalidateStale(staleness: Map<SceneId, Number>) {
        val activePropertyCode = propertyManager.activePropertyCode
        // Times are compared as doubles. A stored 1000 against an update of 1500 is invalidated,
        // and so is a scene with no stored time.
        val toInvalidate = staleness.filter { (id, lastUpdate) ->
            val lastUpdateDouble = lastUpdate.toDouble()
            val last = stores.sceneLastModified.get(
                activePropertyCode,
                id.id
            ) as Long?

            // Stale when no modification time is stored or the stored one is older
            val stale = last == null || last < lastUpdateDouble
            stale
        }
        invalidate(activePropertyCode, toInvalidate.keys)
    }

    fun cacheScene(
        sceneTemplateId: SceneId,
        jsonObj: ParsedJson<JGOSceneModel>,
    ): SceneTemplate {
        val scene = jsonObj.value
        val activeProperty = propertyManager.activePropertyCode
        // The same non-zero timestamp serves as fetchTime and as the loadedAt marker, so a freshly
        // cached scene is not seen as invalidated.
        val now = System.currentTimeMillis()
        val sceneTemplate = SceneTemplate(
            scene,
            sceneTemplateId,
            now,
            activeProperty,
        )

        loadedAt[SceneCacheKey(sceneTemplateId, activeProperty)] = now

        val json = jsonObj.json
        stores.sceneJson.set(activeProperty, sceneTemplateId.id, json)

        stores.sceneLastFetched.set(
            activeProperty,
            sceneTemplateId.id,
            sceneTemplate.fetchTime,
        )

        stores.sceneLastModified.set(
            activeProperty,
            sceneTemplateId.id,
            scene.lastModified,
        )

        // Any earlier template for the same scene and property is replaced.
        sceneCache[
            SceneCacheKey(
                sceneTemplateId,
                activeProperty,
            )
        ] = sceneTemplate
        return sceneTemplate
    }

    suspend fun retrieveSceneTemplate(
        sceneId: SceneId?,
        propertyCode: PropertyCode,
    ): SceneTemplate? {
        sceneId ?: return null
        getCachedScene(sceneId, propertyCode)?.let { return it }

        // With no stored record the result is null and nothing is cached.
        val record = stores.loadScene(
            sceneId,
            propertyCode,
        ) ?: return null

        val scene = try {
            withContext(threads.ioDispatcher) {
                fetchSceneModel(record)
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so it reaches the caller instead of being logged as an
            // error.
            throw ex
        } catch (e: Throwable) {
            // failures while loading the scene are logged and yield no template
            JGOLogger.reportError(logger, e)
            return null
        }

        // fetchTime comes from the record, so the TTL is measured from the original fetch, not
        // from this load.
        val sceneTemplate = SceneTemplate(
            scene,
            sceneId,
            record.lastFetched,
            propertyCode,
        )
        // loadedAt is not set here, so getValidity falls back to the stored last-fetched value for
        // this key.
        sceneCache[SceneCacheKey(sceneId, propertyCode)] = sceneTemplate
        return sceneTemplate
    }

    private data class SceneCacheKey(
        val sceneId: SceneId,
        val propertyCode: PropertyCode,
    )

    fun getCachedScene(
        sceneId: SceneId?,
        propertyCode: PropertyCode,
    ): SceneTemplate? {
        sceneId ?: return null
        val key = SceneCacheKey(
            sceneId,
            propertyCode,
        )
        return sceneCache[key]
    }

    /**
     * Drops the templates held in memory that are no longer valid, expired by age or invalidated;
     * the next retrieve of one reads it again.
     */
    fun cleanUp() {
        // filterValues builds a separate map, so removing keys while iterating over it does not
        // touch the map being walked.
        sceneCache.filterValues { it == null || getValidity(it) != Validity.VALID }.keys.forEach { sceneCache.remove(it) }
    }

    companion object
}
