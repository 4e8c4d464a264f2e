/*
 * Downloads a scene template together with every scene its include boxes name, caching each
 * successful one in the scene repository, while locale messages are fetched concurrently unless
 * the network session is already completed. downloadScene enters downloadScope's context, then
 * fetchSceneWithOptionalDependencies starts the message fetch, walks the include graph through one
 * shared result map and may refetch messages if the scene's stored last-modified time is newer
 * than the cached messages. A message failure replaces the scene result.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.`JGOSceneId$Companion`
import com.calreren.sdk.box.LocaleMessagesDownloader
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.SceneTemplate
import com.calreren.sdk.infra.SceneStore
import com.calreren.sdk.network.models.JGOBoxModel
import com.calreren.sdk.network.models.JGOIncludeBoxModel
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.util.TimeSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class JGOSceneDownloader(
    private val fenceRepository: JGONetworkQueue,
    private val sceneRepository: SceneRepository,
    private val networkClient: NetworkClient,
    private val localeMessagesDownloader: LocaleMessagesDownloader,
) {

    private suspend fun downloadSceneResponse(
        sceneId: SceneId,
    ) = fenceRepository.fetchScene(sceneId)

    private fun downloadSceneErrorMessage(
        sceneId: SceneId,
        error: JGONetworkError,
    ) = "downloadScene($sceneId): $error"

    private fun sceneStaleMessage(
        sceneId: SceneId,
        validity: `JGOSceneTemplate$Validity`,
        template: SceneTemplate,
    ) = "Scene $sceneId is $validity, lastFetch=${TimeSpan(template.fetchTime)}, ttl=${template.ttl}, re-downloading"

    /** The scope scene downloads run in; cancelling its children cancels the downloads in flight. */
    val downloadScope = CoroutineScope(SupervisorJob())

    /**
     * The block runs under downloadScope's SupervisorJob instead of the caller's job, so
     * cancelling downloadScope's children cancels it.
     */
    suspend fun downloadScene(sceneId: SceneId): Result<SceneTemplate> =
        withContext(downloadScope.coroutineContext) { fetchSceneWithOptionalDependencies(sceneId) }

    /**
     * Creates the single map that every level of the recursion fills.
     */
    private suspend fun fetchSceneAndDependenciesRecursively(sceneId: SceneId): Map<SceneId, Result<SceneTemplate>> {
        val results = mutableMapOf<SceneId, Result<SceneTemplate>>()
        fetchSceneAndDependenciesRecursively(sceneId, results)
        return results
    }

    private suspend fun fetchSceneAndDependenciesRecursively(
        sceneId: SceneId,
        results: MutableMap<SceneId, Result<SceneTemplate>>,
    ) {
        // The map doubles as a visited set, so if A includes B and C and both include D, D is
        // fetched once, and cycles end; failed ids are recorded too and never retried.
        if (sceneId in results) return
        val fetched = downloadSceneResponse(sceneId)
        // A failure is kept as is, while a success is replaced by what cacheScene returns.
        results[sceneId] = fetched.map { sceneRepository.cacheScene(sceneId, it) }
        // The scenes its include boxes name are fetched and cached with it.
        fetched.getOrNull()?.value?.rootBox?.let(::includedSceneIds)?.forEach { fetchSceneAndDependenciesRecursively(it, results) }
    }

    /**
     * Walks the box tree depth-first; a box contributes an id only when it is an include box whose
     * value is a String and fromString returns non-null.
     */
    private fun includedSceneIds(box: JGOBoxModel): List<SceneId> =
        listOfNotNull(`JGOSceneId$Companion`.fromString((box as? JGOIncludeBoxModel)?.include?.value as? String)) + box.children.flatMap(::includedSceneIds)

    private suspend fun fetchSceneWithOptionalDependencies(sceneId: SceneId): Result<SceneTemplate> = coroutineScope {
        val msgResult = async {
            when {
                // With a completed session the message fetch is skipped and counts as success.
                networkClient.session.isCompleted -> Result.success(Unit)

                else -> {
                    runCatching { localeMessagesDownloader.fetchMessages() }
                }
            }
        }
        // The non-null assertion holds because the root id is stored before any recursion.
        val sceneResult = fetchSceneAndDependenciesRecursively(sceneId).get(sceneId)!!
        // Refetch the messages when the scene was modified after they were cached.
        sceneResult.getOrNull()?.let { freshScene ->
            localeMessagesDownloader.cachedMessages?.let { cachedMessages ->
                val propertyCode = sceneRepository.propertyManager.activePropertyCode
                (sceneRepository.stores as SceneStore).sceneLastModified.get(
                    propertyCode,
                    freshScene.sceneId.id,
                )?.let { TimeSpan(it as Long) }?.takeIf { it > cachedMessages }?.let {
                    // Failures of this refetch are caught and dropped; only msgResult affects the
                    // returned value.
                    runCatching { localeMessagesDownloader.fetchMessages() }
                }
            }
        }
        // Awaited after the scene walk so both fetches overlap; a message failure is returned even
        // when the scene succeeded.
        msgResult.await().exceptionOrNull()?.let { return@coroutineScope Result.failure(it) }
        sceneResult
    }
}
