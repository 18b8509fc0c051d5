/*
 * Exercises the registration form against the shared test Backend. Opening it waits for the
 * talukas to reach the Cache; the helpers type into TextInputLayouts, pick entries from list
 * dialogs and deliver the image picker's result. Submit validates the fields in form order and
 * asks for confirmation before saving. One test walks the validation one failure at a time. Others
 * open the form for editing from the dashboard and check how stored values are split back into
 * fields and saved.
 */
package com.mh.bjpyuva.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import com.mh.bjpyuva.cache.Cache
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
class RegisterActivityTest : AppTestBase() {
    private val mobile = "9876543210"
    private lateinit var activity: RegisterActivity

    /**
     * The default Intent carries mobileNo, which the form shows in a disabled field.
     */
    private fun open(intent: Intent = Intent(app, RegisterActivity::class.java).putExtra("mobileNo", mobile)) {
        activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        // The taluka and village pickers draw from this list, so nothing is chosen before it
        // loads.
        waitUntil { Cache.taluka.isNotEmpty() }
    }

    private fun layout(id: Int) = activity.findViewById<TextInputLayout>(id)
    private fun field(id: Int) = layout(id).editText!!
    private fun type(id: Int, text: String) = field(id).setText(text)
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Reads the labels of the latest dialog's list, so choose can click an item by its text.
     */
    private fun options() = dialog().listView.adapter.let { a -> List(a.count) { a.getItem(it).toString() } }
    private fun choose(text: String) = dialog().listView.performItemClick(null, options().indexOf(text), 0)

    /**
     * The fields checked by submitErrors, in the order the form validates them.
     */
    private val fieldsInOrder = listOf(
        R.id.nameTxt, R.id.middleName, R.id.surnameName, R.id.bDateText, R.id.categoryInput,
        R.id.educationInput, R.id.talukaName, R.id.villageName, R.id.mobileNo, R.id.whatAppsNo,
        R.id.grampanchayatWardNo, R.id.emailInput
    )

    /** The fields that show an error after Submit, in form order. */
    private fun submitErrors(): List<Int> {
        tap(R.id.submit)
        // Because validation stops at the first failure, the test below expects at most one id
        // here.
        return fieldsInOrder.filter { !layout(it).error.isNullOrEmpty() }
    }

    private fun fillForm() {
        type(R.id.nameTxt, "Ram")
        type(R.id.middleName, "Kumar")
        type(R.id.surnameName, "Patil")
        // Typed as digits only; DDMMYYYY 05031995 is later saved as dob 1995-03-05 00:00:00.
        type(R.id.bDateText, "05031995")
        // Picks index 1 of the categories array, whatever its label.
        tap(R.id.categoryName); choose(activity.resources.getStringArray(R.array.categories)[1])
        type(R.id.educationInput, "B.Com")
        type(R.id.currentDesignation, "Sachiv")
        type(R.id.designation, "Yuva")
        tap(R.id.bloodGrpName); choose("B+")
        tap(R.id.talukaNameEdit); choose("Mulshi")
        // The village list depends on the chosen taluka: Mulshi offers exactly Paud and Pirangut.
        tap(R.id.villageNameEdit)
        assertEquals(listOf("Paud", "Pirangut"), options())
        choose("Paud")
        // Copies the mobile number into the WhatsApp field, as the assertion after fillForm
        // checks.
        activity.findViewById<CheckBox>(R.id.sameWhatUpNo).isChecked = true
        type(R.id.grampanchayatWardNo, "Ward 4")
        type(R.id.boothNo, "12")
        type(R.id.emailInput, "ram@example.com")
    }

    /** Picks a photo as a user does: camera permission, the camera option, the picker's result. */
    private fun pickPhoto(): File {
        // The camera option is used, so the permission is granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(R.id.profilePic)
        // Item 0 of the options dialog is the camera.
        dialog().listView.performItemClick(null, 0, 0)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // startActivityForResult is also recorded among plain starts; consuming it here leaves the
        // dashboard launch as the next one read later.
        shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(0, picker.intent.getIntExtra("image_picker_option", -1))
        // A small JPEG returned as the picker's result; its file name becomes the stored photo
        // name.
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(photo)))
        return photo
    }

    private fun confirmSubmit() {
        tap(R.id.submit)
        // Valid input brings a confirmation dialog first; only its positive button sends the form.
        assertEquals("Do you want to submit?", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun registersTheMemberWithPhotoAndOpensTheDashBoard() {
        open()
        assertEquals(mobile, field(R.id.mobileNo).text.toString())
        assertFalse(layout(R.id.mobileNo).isEnabled)
        fillForm()
        assertEquals(mobile, field(R.id.whatAppsNo).text.toString())
        val photo = pickPhoto()

        confirmSubmit()

        // Waits for both the stored userID and the dialog shown after saving.
        waitUntil { prefs.getString("userID", null) != null && ShadowDialog.getLatestDialog() is AlertDialog }
        val user = backend.users.getValue(1)
        assertEquals("Ram Kumar Patil", user["name"])
        // 05031995 typed as DDMMYYYY is stored in this date-time form.
        assertEquals("1995-03-05 00:00:00", user["dob"])
        // Village and taluka are joined as village/taluka.
        assertEquals("Paud/Mulshi", user["villagename"])
        assertEquals("3", user["villageid"])
        assertEquals(mobile, user["whatsappno"])
        assertEquals("B+", user["bloodgroup"])
        // Current designation and designation are joined with a slash.
        assertEquals("Sachiv/Yuva", user["designation"])
        assertEquals(photo.name, user["photo"])
        // The uploaded bytes match the picked file, stored under its own name.
        assertEquals(photo.length().toInt(), backend.files.getValue(photo.name).size)
        // The new member's id 1 is stored as userID, the key the splash screen checks.
        assertEquals("1", prefs.getString("userID", null))
        // Confirming the success dialog finishes the form and opens the dashboard.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(DashBoard::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun checksStopAtTheFirstFailureInFormOrder() {
        // No mobileNo extra, so the mobile field starts empty and editable.
        open(Intent(app, RegisterActivity::class.java))
        // Each step fixes the field that failed before and names the field expected to fail next;
        // some steps set a bad value ahead, such as a seven-digit date, a nine-digit mobile number
        // or the email ram@.
        val steps = listOf<Pair<() -> Unit, Int>>(
            { type(R.id.nameTxt, "Ram") } to R.id.middleName,
            { type(R.id.middleName, "Kumar") } to R.id.surnameName,
            { type(R.id.surnameName, "Patil"); type(R.id.bDateText, "0503199") } to R.id.bDateText,
            { type(R.id.bDateText, "05031995") } to R.id.categoryInput,
            { type(R.id.categoryInput, "OBC") } to R.id.educationInput,
            { type(R.id.educationInput, "B.Com") } to R.id.talukaName,
            { type(R.id.talukaName, "Mulshi") } to R.id.villageName,
            { type(R.id.villageName, "Paud") } to R.id.mobileNo,
            { type(R.id.mobileNo, "987654321") } to R.id.mobileNo,
            { type(R.id.mobileNo, mobile) } to R.id.whatAppsNo,
            { type(R.id.whatAppsNo, mobile) } to R.id.grampanchayatWardNo,
            { type(R.id.grampanchayatWardNo, "Ward 4"); type(R.id.emailInput, "ram@") } to R.id.emailInput,
        )
        // With everything empty, the first field in form order, the name, fails.
        assertEquals(listOf(R.id.nameTxt), submitErrors())
        for ((fill, failing) in steps) {
            fill()
            assertEquals(listOf(failing), submitErrors())
        }
        // An empty email passes, so the email field is optional.
        type(R.id.emailInput, "")
        // A ticked social account box needs its URL; that failure shows as a toast, not as a field
        // error.
        activity.findViewById<CheckBox>(R.id.facebookUrlCheck).isChecked = true
        assertEquals(emptyList<Int>(), submitErrors())
        assertEquals("Facebook image should not empty!", ShadowToast.getTextOfLatestToast())
        type(R.id.facebookUrl, "https://facebook.com/ram")
        // With the URL filled, the missing photo is the next failure, also a toast.
        submitErrors()
        assertEquals("Profile image should not empty!", ShadowToast.getTextOfLatestToast())
        // No confirmation dialog appears while any check fails.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    /** Opens the profile of the stored user and taps its edit button. */
    private fun editFromProfile(id: Int): Pair<DashBoard, Intent> {
        // The user's own path: the profile loads, then its edit button starts the form for a
        // result.
        prefs.edit().putString("userID", "$id").commit()
        val dashBoard = Robolectric.buildActivity(DashBoard::class.java).setup().get()
        waitUntil { Cache.user != null }
        dashBoard.findViewById<TextView>(R.id.editProfile).performClick()
        // The edit Intent is kept so its result can be delivered back to the dashboard later.
        val edit = shadowOf(dashBoard).nextStartedActivityForResult.intent
        open(edit)
        return dashBoard to edit
    }

    @Test
    fun editFillsTheFormFromTheCachedUserSavesTheChangeAndTheProfileReloads() {
        val id = seedUser(mobile)
        // Social accounts are stored joined by ||; the filled Facebook and Instagram slots tick
        // their boxes, and the empty third leaves Twitter unticked.
        backend.users.getValue(id)["socialmediaaccounts"] = "https://facebook.com/ram||https://instagram.com/ram||"
        val (dashBoard, edit) = editFromProfile(id)

        assertEquals("Ram", field(R.id.nameTxt).text.toString())
        assertEquals("Kumar", field(R.id.middleName).text.toString())
        assertEquals("Patil", field(R.id.surnameName).text.toString())
        // The stored dob 1995-03-05 shows as 05/03/1995, and the date field is locked while
        // editing.
        assertEquals("05/03/1995", field(R.id.bDateText).text.toString())
        assertEquals("Paud", field(R.id.villageName).text.toString())
        assertEquals("Mulshi", field(R.id.talukaName).text.toString())
        assertEquals("Sachiv", field(R.id.currentDesignation).text.toString())
        assertEquals("Yuva", field(R.id.designation).text.toString())
        assertTrue(activity.findViewById<CheckBox>(R.id.instaCheck).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.twitterCheck).isChecked)
        assertFalse(layout(R.id.mobileNo).isEnabled)
        assertFalse(layout(R.id.bDateText).isEnabled)

        // Only the education changes, so the other stored values, the photo included, must be sent
        // back unchanged.
        type(R.id.educationInput, "M.Com")
        confirmSubmit()

        // Saving also sets RESULT_OK for the dashboard that started the form.
        waitUntil { backend.users.getValue(id)["qualification"] == "M.Com" && shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals("Ram Kumar Patil", backend.users.getValue(id)["name"])
        assertEquals("ram.jpg", backend.users.getValue(id)["photo"])
        assertEquals("Profile successfully updated!", ShadowToast.getTextOfLatestToast())
        // Delivering that result makes the dashboard reload the profile with the new
        // qualification.
        shadowOf(dashBoard).receiveResult(edit, Activity.RESULT_OK, null)
        waitUntil { dashBoard.findViewById<TextView>(R.id.userName).text.contains("M.Com") }
    }

    @Test
    fun storedValuesWithoutSeparatorsFillTheFirstFieldAndNoBirthDateIsLeftToFill() {
        val id = seedUser(mobile)
        // Values without their separators: no slash in villagename or designation, empty social
        // accounts, and an all-zero dob.
        backend.users.getValue(id).apply {
            put("villagename", "Paud"); put("designation", "Karyakarta"); put("socialmediaaccounts", "")
            put("dob", "0000-00-00 00:00:00")
        }
        editFromProfile(id)

        // An all-zero dob counts as no birth date, leaving the field empty and editable.
        assertEquals("", field(R.id.bDateText).text.toString())
        assertTrue(layout(R.id.bDateText).isEnabled)

        // Without a slash, villagename fills only the village field and designation only the
        // designation field, leaving taluka and current designation empty.
        assertEquals("Paud", field(R.id.villageName).text.toString())
        assertEquals("", field(R.id.talukaName).text.toString())
        assertEquals("", field(R.id.currentDesignation).text.toString())
        assertEquals("Karyakarta", field(R.id.designation).text.toString())
        // An empty social accounts string ticks no box.
        assertFalse(activity.findViewById<CheckBox>(R.id.facebookUrlCheck).isChecked)
    }
}
