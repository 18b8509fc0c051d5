/*
 * Tests the screen that adds a member to a mandal, under Robolectric with the backend from
 * AppTestBase. open stores MandalNo before the activity starts. The small helpers read and fill
 * TextInputLayouts by id, and returnedMember waits for the screen to finish and takes the BodyUser
 * it returns. Tests cover filling the form from an existing registration number, checking a new
 * person field by field up to the photo, and failed requests that must leave nothing stored.
 */
package com.mh.bjpyuva.ui.mandal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddMemberActivityTest : AppTestBase() {
    private lateinit var activity: AddMemberActivity

    private fun open() {
        // commit writes synchronously, so the value is in place before the activity is built; it
        // later shows up as the stored mandalId.
        prefs.edit().putString("MandalNo", "5").commit()
        activity = Robolectric.buildActivity(AddMemberActivity::class.java).setup().get()
    }

    private fun layout(id: Int) = activity.findViewById<TextInputLayout>(id)
    private fun text(id: Int) = layout(id).editText!!.text.toString()
    private fun type(id: Int, value: String) = layout(id).editText!!.setText(value)
    private fun add() = activity.findViewById<View>(R.id.add).performClick()

    private fun returnedMember(): BodyUser {
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("user")!!
    }

    @Test
    fun registeredYuvaNumberFillsTheFormAndTheMemberIsAdded() {
        val id = seedUser("9876543210")
        open()

        type(R.id.yuvaNo, "$id")
        // The progress indicator must be visible right after typing, while the lookup is still
        // pending.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.checkingProgress).visibility)
        waitUntil { text(R.id.name) == "Ram Kumar Patil" }
        assertEquals("9876543210", text(R.id.mobileNo))
        assertEquals("12", text(R.id.boothNo))
        assertEquals("05/03/1995", text(R.id.dob))
        type(R.id.address, "Shivaji Nagar")
        add()

        val member = returnedMember()
        val stored = backend.members.getValue(member.id)
        assertEquals("Ram Kumar Patil", stored["name"])
        // The form shows the date as dd/MM/yyyy but the backend receives yyyy-MM-dd, so 05/03/1995
        // is stored as 1995-03-05.
        assertEquals("1995-03-05", stored["dob"])
        assertEquals("$id", stored["yuvaNo"])
        assertEquals("5", stored["mandalId"])
        assertEquals(null, stored["file"])
    }

    @Test
    fun unknownNumberIsToldAndANewPersonNeedsEachFieldAndAPhoto() {
        open()
        type(R.id.yuvaNo, "99")
        waitUntil { layout(R.id.yuvaNo).error == "No user with this registration number" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.checkingProgress).visibility)

        // Each pair is an action and the one field expected to show an error after the next add.
        // An empty name fails name. The seven-digit date 1203200 still fails dob. 12032001 passes
        // and moves the failure to address, and filling the address moves it to mobileNo.
        val steps = listOf(
            { } to R.id.name,
            { type(R.id.name, "Sita Jadhav") } to R.id.dob,
            { type(R.id.dob, "1203200") } to R.id.dob,
            { type(R.id.dob, "12032001") } to R.id.address,
            { type(R.id.address, "Shivaji Nagar") } to R.id.mobileNo,
        )
        for ((fill, failing) in steps) {
            fill()
            add()
            // Exactly one of the four layouts may show a non-empty error at each step.
            assertEquals(listOf(failing), listOf(R.id.name, R.id.dob, R.id.address, R.id.mobileNo)
                .filter { !layout(it).error.isNullOrEmpty() })
        }
        type(R.id.mobileNo, "9123456789")
        add()
        // With every field valid, the missing photo is reported in a Marathi toast.
        assertEquals("कृपया प्रोफाइल चित्र निवडा", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.profilePic).performClick()
        // Taps position 1 of the chooser dialog. The picker's result is then answered with a small
        // JPEG passed as a file Uri under the path extra.
        dialog().listView.performItemClick(null, 1, 0)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val photo = File(app.cacheDir, "sita.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(photo)))
        add()

        val stored = backend.members.getValue(returnedMember().id)
        // The typed 12032001 is stored as 2001-03-12.
        assertEquals("2001-03-12", stored["dob"])
        assertEquals("sita.jpg", stored["file"])
        // The uploaded bytes must match the photo's length on disk.
        assertEquals(photo.length().toInt(), backend.files.getValue("sita.jpg").size)
    }

    @Test
    fun failedRequestsEndTheCheckAndTheUploadWithAMessage() {
        val id = seedUser("9876543210")
        open()
        backend.offline = true
        type(R.id.yuvaNo, "$id")
        waitUntil { layout(R.id.yuvaNo).error == "Something went wrong" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.checkingProgress).visibility)
        backend.offline = false
        type(R.id.yuvaNo, "$id")
        waitUntil { text(R.id.name) == "Ram Kumar Patil" }
        type(R.id.address, "Shivaji Nagar")

        // Runs the add twice, once with the backend unavailable and once offline. Each time the
        // error must appear and no dialog may still be showing.
        for (fail in listOf({ backend.unavailable = true }, { backend.unavailable = false; backend.offline = true })) {
            fail()
            add()
            waitUntil { layout(R.id.yuvaNo).error == "Something went wrong" && ShadowDialog.getLatestDialog()?.isShowing != true }
        }
        assertFalse(activity.isFinishing)
        assertTrue(backend.members.isEmpty())
    }
}
