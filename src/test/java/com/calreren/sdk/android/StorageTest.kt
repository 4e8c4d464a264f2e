/*
 * Checks the on-disk side of property storage under Robolectric. PropertyStore folds a legacy
 * serialized map and an older key-value store into one property's prefixed keys. FilePropertyStore
 * handles its temp file and backup file. GlobalSettingsStore copies plain preferences into a
 * second preference file. Each test writes the old-format data first and only then builds the
 * store, because the copying happens when the store is created or first used. Fixtures are real
 * files under the app's files directory and real SharedPreferences.
 */
package com.calreren.sdk.android

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.PersistentStore2
import com.calreren.sdk.property.PropertyCode
import java.io.File
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v7.BoxProperty

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val logger = JGOLogger(null, null)

    /**
     * Writes a map the way the legacy files hold it; copying into a HashMap makes the written
     * object a java.util.HashMap whatever map type mapOf returns.
     */
    private fun serialize(file: File, map: Map<String, Any>) =
        ObjectOutputStream(file.outputStream()).use { it.writeObject(HashMap(map)) }

    @Test
    fun propertyStoreTakesInTheLegacyUnusedVariablesFileOnFirstUse() {
        // a file from before property codes: "<filesDir>/unused_variables.ser"
        val legacy = File(app.filesDir, "unused_variables.ser")
        serialize(legacy, mapOf("tier" to "gold", "points" to 1200L))
        val factory = MmkvStorageFactory(app, null)
        // Seeds the older key-value store with a third key, so the test shows both legacy sources
        // merged under p1.
        PersistentStore2.createStore(factory, "unused_variables").setItem(BoxProperty("en"), "lang")
        val p1 = PropertyCode("p1")
        val store = PropertyStore(factory, FilePropertyStore(app, logger), logger, AppThreads())

        // Keys are the property code, a colon, then the bare key, so "tier" for p1 becomes
        // "p1:tier".
        assertEquals("p1:tier", store.prefixKey(p1, "tier"))
        assertEquals(BoxProperty("gold"), store.get(p1, "tier"))
        assertEquals(BoxProperty(1200L), store.get(p1, "points"))
        assertEquals(BoxProperty("en"), store.get(p1, "lang"))
        // the legacy file was moved to "p1-unused_variables.ser", then dropped once copied
        assertFalse(legacy.exists())
        assertFalse(File(app.filesDir, "p1-unused_variables.ser").exists())
        // The key copied out of the older store is removed from it, not just duplicated.
        assertNull(PersistentStore2.createStore(factory, "unused_variables").getItem("lang"))
    }

    @Test
    fun aCorruptLegacyFileIsReportedAndDroppedWithoutStoppingTheMigration() {
        // Text that is not a Java serialized object makes reading this file throw.
        File(app.filesDir, "p3-unused_variables.ser").writeText("not a serialized map")
        val reported = mutableListOf<Any?>()
        // Collects whatever the logger passes to its first callback, so the test can count the
        // reports.
        val reporting = JGOLogger({ reported += it }, null)
        val store = PropertyStore(MmkvStorageFactory(app, null), FilePropertyStore(app, reporting), reporting, AppThreads())
        // The store still builds and prefixes keys after the failed read, and exactly one report
        // follows.
        assertEquals("p3:tier", store.prefixKey(PropertyCode("p3"), "tier"))
        assertEquals(1, reported.size)
        assertFalse(File(app.filesDir, "p3-unused_variables.ser").exists())
    }

    @Test
    fun fileStoreWritesAtomicallyAndRestoresABackup() {
        val files = FilePropertyStore(app, logger)
        val p2 = PropertyCode("p2")
        files.writeMap(p2, mapOf("home" to listOf(51.5, -0.1)))
        // No ".new" file remains after a completed write.
        assertFalse(File(app.filesDir, "p2-fences.ser.new").exists())
        assertEquals(mapOf("home" to listOf(51.5, -0.1)), files.readMap(p2, "fences"))
        // an interrupted write leaves the last good copy as ".bak": it replaces the base file
        serialize(File(app.filesDir, "p2-fences.ser.bak"), mapOf("old" to 1))
        // The .bak contents win even though the base file holds "home".
        assertEquals(mapOf("old" to 1), files.readMap(p2, "fences"))
        // A name with no file at all reads as null rather than as an empty map.
        assertNull(files.readMap(p2, "nothing"))
    }

    @Test
    fun globalSettingsAreCopiedIntoTheEncryptedStoreAtEachStart() {
        // Writes straight into the plain preference file that the store copies from.
        app.getSharedPreferences("JGOGlobalSettings", 0).edit().putString("activePropertyCode", "p1").commit()
        val settings = GlobalSettingsStore(app).preferences
        assertEquals("p1", settings.getString("activePropertyCode", null))
        // The same value now also sits in the file with the "secure-" prefix.
        assertEquals("p1", app.getSharedPreferences("secure-JGOGlobalSettings", 0).getString("activePropertyCode", null))
        // Added after the first copy; a second store built afterwards still sees it, so the copy
        // runs on each construction.
        app.getSharedPreferences("JGOGlobalSettings", 0).edit().putBoolean("pushEnabled", true).commit()
        assertTrue(GlobalSettingsStore(app).preferences.getBoolean("pushEnabled", false))
    }
}
