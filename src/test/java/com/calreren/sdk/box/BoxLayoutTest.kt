/*
 * Lays out scenes given as JSON in the tray of a started test SDK and checks the results. It
 * covers the bounds flex containers give their children, where the children draw, replicators, a
 * pager, a timer action, the tray's width and a hardware-button box. show() wraps child JSON in a
 * root box and returns its children. bounds() reads placement from the parent's child attributes,
 * and drawn() reads each child's own spacing, so a test can compare the two views of one layout.
 */
package com.calreren.sdk.box

import android.os.Looper
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.TestSdk
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Scenes from JSON shown in the tray of the SDK as JGOApplication.init builds it; the boxes are the ones BoxFactory made. */
@RunWith(SdkTestRunner::class)
class BoxLayoutTest {
    private val sdk = TestSdk.start()

    /** The root box's children, once the tray shows a scene with them. */
    private fun show(children: String): List<JGOBox> {
        // Every scene uses id "s" and empty variables; only the children differ between tests.
        val json = """{"id":"s","ttl":600,"orientationLock":"ANY","variables":{},"rootBox":{"type":"non_scrolling_box","children":[$children]}}"""
        return TestSdk.showInTray(sdk, "s", json).rootBox.childBoxes.map { it as JGOBox }
    }

    /**
     * Evaluates the text attribute with an empty parser state; the !! fails the test if a box has
     * no text attribute.
     */
    private fun JGOBox.text() = getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT)!!.evaluate(ParserState.EMPTY)

    /** Left, top, width and height of each child as the flex box places it. */
    private fun bounds(flex: JGOBox) = flex.childBoxes.map { child ->
        listOf(JGONodeAttributeKey.BOX_BOUNDS_LEFT, JGONodeAttributeKey.BOX_BOUNDS_TOP, JGONodeAttributeKey.BOX_BOUNDS_WIDTH, JGONodeAttributeKey.BOX_BOUNDS_HEIGHT)
            .map { flex.getChildAttributeValue(it, child as JGOBox, ParserState.EMPTY) }
    }

    @Test
    fun aFlexRowAndColumnPlaceAPercentAnAspectRatioAndAGrowingChild() {
        val (row, column) = show(
            """{"type":"flex","direction":"row","width":300,"alignItems":"center","gap":10,"children":[
                {"type":"box","width":"50%","height":40},
                {"type":"image","naturalWidth":300,"naturalHeight":200,"width":"proportional","height":40},
                {"type":"box","grow":1,"height":70}]},
               {"type":"non_scrolling_flex","direction":"column","width":200,"children":[
                {"type":"box","width":"50%","height":30,"marginLeft":10},
                {"type":"box","width":50,"height":20,"alignSelf":"end"}]}""",
        )
        // The row is 300 wide with two gaps of 10. The 50% child is 150 wide, the proportional
        // image is 40 × 300/200 = 60, and the growing child takes 300 − 150 − 60 − 20 = 70. Lefts
        // are 0, 160 and 230, and the 40-high children, centred in the 70-high row, sit at top 15.
        assertEquals(listOf(listOf(0f, 15f, 150f, 40f), listOf(160f, 15f, 60f, 40f), listOf(230f, 0f, 70f, 70f)), bounds(row))
        // A percent across a column caps the stretched child, less its margins.
        assertEquals(listOf(listOf(10f, 0f, 90f, 30f), listOf(150f, 30f, 50f, 20f)), bounds(column))
    }

    @Test
    fun aProportionalHeightIsTheWidthOverTheAspectRatio() {
        val (row) = show(
            """{"type":"flex","direction":"row","width":300,"alignItems":"center","children":[
                {"type":"image","naturalWidth":300,"naturalHeight":200,"width":60,"height":"proportional"}]}""",
        )
        // The height is the width over the aspect ratio: 60 / (300/200) = 40.
        assertEquals(listOf(listOf(0f, 0f, 60f, 40f)), bounds(row))
    }

    /** Left, top, width and height of each child as it is drawn (the bounds the view bindings read). */
    private fun drawn(flex: JGOBox) = flex.childBoxes.map { (it as JGOBox).spacing.run { listOf(left, top, width, height).map { a -> a.evaluate(ParserState.EMPTY) } } }

    @Test
    fun aFlexChildIsDrawnWhereItsParentPlacesItAndAPercentHeightIsOfTheColumnsHeight() {
        val (row, column) = show(
            """{"type":"flex","direction":"row","width":300,"children":[{"type":"box","width":100,"height":40},{"type":"box","width":100,"height":40}]},
               {"type":"non_scrolling_flex","direction":"column","width":100,"height":400,"children":[{"type":"box","height":"50%"},{"type":"box","height":20}]}""",
        )
        // The drawn bounds match the row's placement, so the second box starts at 100.
        assertEquals(listOf(listOf(0f, 0f, 100f, 40f), listOf(100f, 0f, 100f, 40f)), drawn(row))
        // Only top and height are checked: 50% of the column's 400 is 200, so the second box
        // starts at 200.
        assertEquals(listOf(listOf(0f, 200f), listOf(200f, 20f)), drawn(column).map { listOf(it[1], it[3]) })
    }

    @Test
    fun aHiddenChildTakesNoRoomAFixedRowShrinksAndAScrollingRowThatOverflowsStartsAtItsStart() {
        val children = """"justifyContent":"end","children":[{"type":"box","width":80,"height":10},
            {"type":"box","width":80,"height":10,"visible":false},{"type":"box","width":80,"height":10}]"""
        // The same three children, one of them hidden, go into a fixed row and a scrolling row,
        // each 100 wide.
        val (fixed, scrolling) = show("""{"type":"non_scrolling_flex","width":100,$children},{"type":"flex","width":100,$children}""")
        // The two visible 80-wide boxes need 160 of 100, so each shrinks by 30 to 50. With no free
        // room, justifyContent end moves nothing, and the hidden child is all zeros.
        assertEquals(listOf(listOf(0f, 0f, 50f, 10f), listOf(0f, 0f, 0f, 0f), listOf(50f, 0f, 50f, 10f)), bounds(fixed))
        // The scrolling row keeps both boxes at 80 and overflows to 160, starting at 0 despite
        // justifyContent end.
        assertEquals(listOf(listOf(0f, 0f, 80f, 10f), listOf(0f, 0f, 0f, 0f), listOf(80f, 0f, 80f, 10f)), bounds(scrolling))
    }

    @Test
    fun aReplicatorMakesAReplicaPerItemAPagerKeepsItsPageAtMinusOneAndATimerFiresAfterItsDuration() {
        // Taken before the scene is shown, so the elapsed time covers the timer's whole life.
        val start = System.nanoTime()
        val (list, pages, label) = show(
            """{"type":"non_scrolling_replicator","replicationData":["a","b","c"],"replicationTemplate":"^this.row",
                "children":[{"type":"text","name":"row","text":"^this.replicantData + this.replicantIndex"}]},
               {"type":"pager","children":[{"type":"box","name":"p0"},{"type":"box","name":"p1"},{"type":"box","name":"p2"}]},
               {"type":"text","name":"label","text":"waiting"},
               {"type":"timer","duration":1,"doneHandler":["SET_LAYER_PROPERTY","^this.parent.label","text","fired"]}""",
        )
        // Each replica's text joins its data item and its index: "a" + 0 gives "a0".
        assertEquals(listOf("a0", "b1", "c2"), (list as ReplicatorBox).replicatedChildren.map { it.value.text() })

        val pager = pages as PagerBox
        fun page() = (pager.currentPage.evaluate(ParserState.EMPTY) as JGOBox).name to pager.currentPageIndex.evaluate(ParserState.EMPTY)
        pager.showPage(1, false)
        // Minus one through showPage leaves the pager on page 1.
        pager.showPage(-1, false)
        assertEquals("p1" to 1, page())
        // An index written to the pager counts back from its last page.
        pager.setPageIndex(-1)
        // With three pages, −1 selects index 2.
        assertEquals("p2" to 2, page())

        // The timer waits on the clock, then runs its action as a task, which resumes on the main looper.
        assertEquals("waiting", label.text())
        // Sleeps 10 ms and idles the main looper on each pass, and gives up after 10 seconds (10e9
        // ns).
        while (label.text() == "waiting" && System.nanoTime() - start < 10e9) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("fired", label.text())
        // A duration of 1 means at least one second (1e9 ns) passed before the text changed.
        assertTrue(System.nanoTime() - start >= 1e9)
    }

    @Test
    fun aReplicatorIndexesItsHeadersThenItsReplicasThenItsFootersAndNoDataMakesNoReplicas() {
        val template = """"replicationTemplate":"^this.row","children":[{"type":"box","name":"head"},{"type":"text","name":"row","text":"^this.replicantData"},{"type":"box","name":"foot"}]"""
        val (list, empty) = show("""{"type":"non_scrolling_replicator","replicationData":["x","y"],$template},{"type":"non_scrolling_replicator",$template}""")
        list as ReplicatorBox
        // Index 0 is the header, 1 and 2 are the replicas of "x" and "y", 3 is the footer, and 4
        // is past the end, giving null.
        assertEquals(listOf("head", "x", "y", "foot", null), (0..4).map { i -> list.getChildAt(i)?.let { if (it.name == "head" || it.name == "foot") it.name else it.text() } })
        // With no replicationData, the header and footer take indexes 0 and 1 directly.
        assertEquals(listOf("head", "foot"), (0..1).map { (empty as ReplicatorBox).getChildAt(it)?.name })
    }

    @Test
    fun aTraySceneIsLaidOutAtTheTraysWidth() {
        // the tray is 200 wide until a toggle gives it another width; the screen is wider
        val flex = TestSdk.showInTray(sdk, "w", """{"id":"w","ttl":600,"orientationLock":"ANY","variables":{},
            "rootBox":{"type":"non_scrolling_flex","width":"100%","children":[{"type":"box","width":"50%","height":10}]}}""").rootBox
        // Width 100% resolves to the tray's 200, so the 50% child is 100 wide.
        assertEquals(200f, sdk.tray.width)
        assertEquals(listOf(listOf(0f, 0f, 100f, 10f)), bounds(flex))
    }

    @Test
    fun aHardwareButtonBoxHoldsItsHandlerAsAButtonPress() {
        val (button) = show("""{"type":"hw_btn","actionHandler":["SET_LAYER_PROPERTY","^this","text","pressed"]}""")
        // The box is itself a ButtonPressAction, whose action data pairs the press cause with the
        // handler's action type.
        val press = (button as ButtonPressAction).actionData
        assertEquals(JGOCauseType.CT_BUTTON_PRESS to JGOActionType.SET_LAYER_PROPERTY, press.causeType to press.actionType)
    }
}
