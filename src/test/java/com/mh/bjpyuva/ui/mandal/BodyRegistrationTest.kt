/*
 * Tests the mandal registration page, opened as page 2 of DashBoard, under Robolectric with the
 * backend from AppTestBase. Extension helpers fill the form and press the submit button. They also
 * feed members back as if AddMemberActivity had returned them. The chairperson number starts a
 * lookup whose result the tests wait for. Tests cover refusal with nine members and success with
 * ten, an unknown chairperson, and failed requests. Each checks the stored mandal, the MandalNo
 * preference and the page shown afterwards.
 */
package com.mh.bjpyuva.ui.mandal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import com.mh.bjpyuva.ui.DashBoard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BodyRegistrationTest : AppTestBase() {

    private fun mandalPageController() =
        Robolectric.buildActivity(DashBoard::class.java, Intent(app, DashBoard::class.java).putExtra("page", 2)).setup()
    private fun mandalPage(): DashBoard = mandalPageController().get()

    private fun DashBoard.type(id: Int, value: String) = findViewById<TextInputLayout>(id).editText!!.setText(value)
    private fun DashBoard.submit() = findViewById<View>(R.id.registerComplaint).performClick()

    /** Adds members the way AddMemberActivity hands them back. */
    private fun DashBoard.addMembers(ids: IntRange) = ids.forEach {
        findViewById<View>(R.id.addMember).performClick()
        // Each click must start AddMemberActivity for a result. That request is then answered with
        // RESULT_OK and a BodyUser under user.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(AddMemberActivity::class.java.name, request.component!!.className)
        // Two-digit ids give ten-digit mobiles, for example 11 gives 9123456711.
        val member = BodyUser(it, "Member $it", "1990-01-01", "Shivaji Nagar", "12", "91234567$it", null)
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("user", member))
    }

    private fun DashBoard.fillForm(chairperson: String) {
        type(R.id.nameTxt, "Shivaji Mitra Mandal")
        type(R.id.adhyakshaRegNo, chairperson)
        type(R.id.boothNo, "12")
        type(R.id.address, "Shivaji Nagar")
    }

    @Test
    fun mandalWithTenMembersIsRegisteredAndItsSummaryStays() {
        val chairperson = seedUser("9876543210")
        logIn(chairperson)
        // The controller is kept so the same activity can be recreated later.
        val controller = mandalPageController()
        var page = controller.get()
        val fillForm = {
            page.fillForm("$chairperson")
            waitUntil { page.findViewById<TextView>(R.id.adhyakshaNameTxt).text.contains("Ram Kumar Patil") }
        }
        fillForm()
        assertTrue(page.findViewById<TextView>(R.id.adhyakshaNameTxt).text.contains("9876543210"))
        page.addMembers(11..19)

        page.submit()
        // With nine members, submitting is refused with a toast that mentions 10.
        assertEquals("10 सदस्य अनिवार्य", ShadowToast.getTextOfLatestToast())
        // A separately built DashBoard also lists nine members, and so does the recreated one
        // below, so the list outlives a single activity instance.
        assertEquals(9, mandalPage().findViewById<RecyclerView>(R.id.memberList).adapter!!.itemCount)
        page = controller.recreate().get()
        assertEquals(9, page.findViewById<RecyclerView>(R.id.memberList).adapter!!.itemCount)
        // The form is filled again after recreation, before the tenth member is added.
        fillForm()
        page.addMembers(20..20)
        page.submit()

        // Once submission succeeds, the new mandal's number, 1 here, is written to the MandalNo
        // preference.
        waitUntil { prefs.getString("MandalNo", "") == "1" }
        val stored = backend.mandals.getValue(1)
        assertEquals(chairperson, stored["adhyaksh_id"].asInt)
        assertEquals("Shivaji Mitra Mandal", stored["name"].asString)
        // Members are stored by id, in the order they were added.
        assertEquals((11..20).toList(), stored["members"].asJsonArray.map { it.asInt })
        val later = mandalPage()
        // Once registered, the page shows the details summary and hides the scrollable form.
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.details).visibility)
        assertEquals(View.GONE, later.findViewById<View>(R.id.scrollable).visibility)
        val summary = later.findViewById<TextView>(R.id.msg).text.toString()
        listOf("मंडळ नोंदणी क्रमांक 1", "Shivaji Mitra Mandal", "12", "Shivaji Nagar").forEach {
            assertTrue(it, summary.contains(it))
        }
    }

    @Test
    fun unknownChairpersonIsToldAndTheMandalRefused() {
        logIn(seedUser("9876543210"))
        val page = mandalPage()
        page.fillForm("99")
        val regNo = page.findViewById<TextInputLayout>(R.id.adhyakshaRegNo)
        waitUntil { regNo.error == "No user with this registration number" }
        page.addMembers(11..20)

        page.submit()

        // The lookup for 99 fails first. Submitting anyway with ten members then gives a second,
        // different error.
        waitUntil { regNo.error == "Chairperson is not a registered user" }
        assertTrue(backend.mandals.isEmpty())
        // MandalNo stays unset and is read back as the empty default.
        assertEquals("", prefs.getString("MandalNo", ""))
    }

    @Test
    fun failedRequestsEndTheCheckAndTheSubmissionWithAMessage() {
        logIn(seedUser("9876543210"))
        backend.offline = true
        val page = mandalPage()
        page.fillForm("1")
        val regNo = page.findViewById<TextInputLayout>(R.id.adhyakshaRegNo)
        // The offline lookup for 1, and the lookup for 2 with the backend unavailable, both end in
        // the generic error with the progress hidden.
        waitUntil { regNo.error == "Something went wrong" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.checkingProgress).visibility)
        backend.offline = false
        backend.unavailable = true
        page.type(R.id.adhyakshaRegNo, "2")
        waitUntil { regNo.error == "Something went wrong" }
        backend.unavailable = false
        backend.offline = true
        page.addMembers(11..20)

        page.submit()

        // The submission, sent offline, must also end in the error with no dialog left showing.
        waitUntil { regNo.error == "Something went wrong" && ShadowDialog.getLatestDialog()?.isShowing != true }
        assertTrue(backend.mandals.isEmpty())
        assertEquals("", prefs.getString("MandalNo", ""))
    }
}
