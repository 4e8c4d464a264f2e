/*
 * Builds one scene of text fields and a submit button with TrayFixture, then checks four things:
 * how each validator spec decides a field's validity, how a spec's rules are combined into
 * validator objects, how the phone visual transformation maps the caret, and what submitting form
 * f does. JUnit makes a new instance for each test, so each test gets its own fixture, server and
 * scene, and close() stops that server afterwards. field finds a box by id and casts it, and the
 * submit tests then poll the server's request log or the activity's started intents through until.
 */
package com.calreren.sdk.box

import android.app.Activity
import androidx.compose.ui.text.AnnotatedString
import com.calreren.sdk.ui.compose.PhoneNumberVisualTransformation
import com.calreren.sdk.box.params.AllowedCharsetsValidator
import com.calreren.sdk.box.params.LengthValidator
import com.calreren.sdk.box.params.RequiredCharsetValidator
import com.calreren.sdk.parsers.ParserState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.calreren.sdk.SdkTestRunner

/** Text fields of form f (and one of form g) with a validator each, and the form's submit button. */
@RunWith(SdkTestRunner::class)
class FormsTest {
    private val fixture = TrayFixture()
    /**
     * The spec starts mid-object with the rootBox key because show wraps it in the scene's id, ttl
     * and orientation. Fields in forms v and h have no formFieldId, and 'other' reuses the pin
     * field id in form g with 9999, so the submit test can tell which form's pin was sent.
     */
    private val scene = fixture.show(
        "form",
        """"rootBox":{"type":"box","children":[
        {"type":"textfield","boxId":"name","formId":"f","formFieldId":"name","validators":"minLength:2,maxLength:4"},
        {"type":"textfield","boxId":"pin","formId":"f","formFieldId":"pin","validators":"allowed:digits"},
        {"type":"textfield","boxId":"pin2","formId":"f","formFieldId":"pin2","validators":"matches:pin"},
        {"type":"textfield","boxId":"code","formId":"v","validators":"required:uppercase"},
        {"type":"textfield","boxId":"mail","formId":"v","validators":"regex:[a-z]+@[a-z]+"},
        {"type":"textfield","boxId":"age","formId":"v","validators":"minValue:18,maxValue:99"},
        {"type":"textfield","boxId":"rules","formId":"h","maxLength":10,"validators":"maxLength:8,minLength:5.9,allowed:digits,required:x,regex:("},
        {"type":"textfield","boxId":"other","formId":"g","formFieldId":"pin","defaultValue":"9999"},
        {"type":"textfield","boxId":"secret","formId":"f","formFieldId":"secret","defaultValue":"s","visible":false},
        {"type":"submitbutton","boxId":"send","formId":"f","onFailure":["HTTP","https://failed.example/"],"onSuccess":["HTTP","https://done.example/"]}]}""",
    )

    /**
     * first throws NoSuchElementException for an unknown id, and the cast fails for a box that is
     * not a form text box.
     */
    private fun field(id: String) = fixture.box(scene, id) as AbstractFormTextBox

    @After
    fun close() = fixture.close()

    @Test
    fun eachKindOfValidatorDecidesWhetherItsFieldIsValid() {
        // pin2's matches:pin rule compares against pin's current value, so pin is set to 1234
        // first: then 1234 passes pin2 and 9999 fails.
        field("pin").updateValue("1234")
        // box id, a text that passes, one that fails
        for ((id, good, bad) in listOf(
            Triple("name", "abcd", "abcde"),
            Triple("pin", "42", "4a"),
            Triple("pin2", "1234", "9999"),
            Triple("code", "aB", "ab"),
            Triple("mail", "a@b", "a@"),
            Triple("age", "18", "100"),
        )) {
            // Each pair tests a bound. For example, name allows lengths 2 to 4, so abcd (4) passes
            // and abcde (5) fails, and age allows 18 to 99, so 18 passes at the lower edge and 100
            // fails.
            val box = field(id)
            // markChanged's result is read as the verdict on the new text; && reads the published
            // valid flag only when that result is true, and both must be true.
            assertTrue(id, box.markChanged(good) && box.validation.valid.value as Boolean)
            // For the failing text, the result and the flag must both be false; || stops at a true
            // result, which fails the assertion.
            assertFalse(id, box.markChanged(bad) || box.validation.valid.value as Boolean)
        }
    }

    @Test
    fun aMaximumValueAloneLetsZeroAndNegativeValuesThrough() {
        val box = field("age")
        // Replacing the spec drops minValue:18, leaving only the upper bound of 10.
        box.validation.validators.setValue("maxValue:10")
        // Both must pass: 0 and -5 are under 10, while 11 is over it.
        assertTrue(box.markChanged("0") && box.markChanged("-5"))
        assertFalse(box.markChanged("11"))
    }

    @Test
    fun aPhoneFieldsCaretStaysWithItsDigitPastAnInsertedDash() {
        // A seven-digit number gets a dash after its third digit, so every original offset past
        // that point shifts by one when shown.
        val shown = PhoneNumberVisualTransformation().filter(AnnotatedString("5551234"))
        assertEquals("555-1234", shown.text.text)
        // after the fourth digit, the 1, both ways
        assertEquals(listOf(5, 4), listOf(shown.offsetMapping.originalToTransformed(4), shown.offsetMapping.transformedToOriginal(5)))
    }

    @Test
    fun theSpecNarrowsTheBoundsAndSkipsABadPattern() {
        // Five rules go in but three validators come out: regex:( is an unclosed group, maxLength
        // and minLength become a single LengthValidator, and required:x also adds its charset to
        // the allowed ones.
        val validators = field("rules").validation.provideValidators(ParserState.EMPTY)
        // the required charset joins the allowed ones; the smaller max length wins; 5.9 gives 5
        assertEquals(
            listOf(AllowedCharsetsValidator::class, RequiredCharsetValidator::class, LengthValidator::class),
            validators.map { it::class },
        )
        // x is not a digit, so a match for it can only come from the required charset added to the
        // allowed list.
        assertTrue((validators[0] as AllowedCharsetsValidator).allowed.any { it.matches('x') })
        val length = validators[2] as LengthValidator
        // The box attribute gives maxLength 10 and the spec gives 8, so max is 8; minLength 5.9 is
        // cut to 5.
        assertEquals(5 to 8, length.min to length.max)
    }

    @Test
    fun aSubmitSendsTheVisibleFieldsOfItsFormById() {
        // Values valid for form f: name has 3 characters (within 2 to 4), pin is all digits, and
        // pin2 equals pin.
        field("name").updateValue("Ann")
        field("pin").updateValue("1234")
        field("pin2").updateValue("1234")
        // The submit is started from a field, not from the button, and is expected to send that
        // field's form f.
        field("name").submitForm()
        // Submission is asynchronous, so the main looper is driven until the server has logged a
        // post to /v2/submit.
        fixture.until { fixture.server.requests.any { it.path == "/v2/submit" } }
        val form = fixture.server.requests.first { it.path == "/v2/submit" }.form
        assertEquals("Ann", form["name"])
        assertEquals("1234", form["pin"])
        assertEquals("1234", form["pin2"])
        // secret has a default value but is not visible, so it is left out; pin above is form f's
        // 1234, not form g's 9999.
        assertNull(form["secret"])
    }

    @Test
    fun theReplysValuesAreKeptAndTheSuccessActionsRun() {
        // The activity's shadow is polled for the intent that the onSuccess HTTP action starts.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        field("name").updateValue("Ann")
        field("pin").updateValue("1234")
        field("pin2").updateValue("1234")
        field("name").submitForm()
        // the stand-in server replies with the posted fields as the changed variables
        fixture.until { shadowOf(activity).nextStartedActivity?.dataString == "https://done.example/" }
        // The variables in the reply are written to the repository, so name reads back as Ann.
        assertEquals("Ann", fixture.sdk.variableRepository.getValue("name"))
    }

    @Test
    fun aServerSentEventsValuesAreKept() {
        // points is declared by no variable here: the value is kept as unused and reads back
        fixture.actions.actionQueue.dispatchOnce(com.calreren.sdk.actiondata.ActionRequestCompanion.create(
            scene.rootBox, v7.ActionHandler(listOf("sse", "/v2/stream")), com.calreren.sdk.actiondata.JGOCauseType.CT_BUTTON_PRESS)!!)
        // The streamed value is compared as a Long, so it must be stored with that type for the
        // wait to end.
        fixture.until { fixture.sdk.variableRepository.getValue("points") == 125L }
    }

    @Test
    fun aFormWithAnInvalidFieldRunsTheFailureActionsInsteadOfSending() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        field("name").updateValue("Ann")
        // 12a breaks pin's allowed:digits rule, so form f fails validation before anything is
        // posted.
        field("pin").updateValue("12a")
        field("name").submitForm()
        fixture.until { shadowOf(activity).nextStartedActivity?.dataString == "https://failed.example/" }
        assertFalse(field("pin").validation.valid.value as Boolean)
        // No /v2/submit request may appear, even though the failure action has already run.
        assertTrue(fixture.server.requests.none { it.path == "/v2/submit" })
    }
}
