/*
 * Tests raising and listing complaints under Robolectric with the backend from AppTestBase. The
 * complaint list is page 1 of DashBoard, and new complaints are made in TicketActivity. attach
 * goes through the attachment chooser and answers the document picker with a FileProvider Uri.
 * document creates a file of an exact size in the cache's camera folder for use as that
 * attachment. Tests follow a complaint from validation through upload and the reloaded list to its
 * details, check the list after a failed fetch, and check the 10 MB attachment limit.
 */
package com.mh.bjpyuva.ui.ticket

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.ui.DashBoard
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComplaintsTest : AppTestBase() {
    private val mobile = "9876543210"


    private fun complaintPage(): DashBoard {
        // Seeds the user and logs in first, so the page opens as that user.
        logIn(seedUser(mobile))
        val intent = Intent(app, DashBoard::class.java).putExtra("page", 1)
        return Robolectric.buildActivity(DashBoard::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks a document as the attachment, the way the system picker hands one back. */
    private fun attach(ticket: TicketActivity, document: File) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ticket.findViewById<View>(R.id.imageBtn).performClick()
        dialog().listView.performItemClick(null, 1, 0)
        val picker = shadowOf(ticket).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The Uri comes from the app's FileProvider authority, so the activity receives a content
        // Uri, not a file path.
        val uri = FileProvider.getUriForFile(app, "com.mh.bjpyuva.provider", document)
        shadowOf(ticket).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun document(name: String, size: Long) = File(File(app.cacheDir, "camera").apply { mkdirs() }, name)
        .also { RandomAccessFile(it, "rw").use { file -> file.setLength(size) } }

    @Test
    fun raisedComplaintIsStoredAndTheListReloadsWithIt() {
        val dashBoard = complaintPage()
        waitUntil { dashBoard.text(R.id.emptyView) == "No List Found" }

        dashBoard.findViewById<View>(R.id.registerComplaint).performClick()
        val create = shadowOf(dashBoard).nextStartedActivityForResult.intent
        val ticket = Robolectric.buildActivity(TicketActivity::class.java, create).setup().get()
        ticket.findViewById<View>(R.id.submit).performClick()
        // Submitting with nothing filled in reports the category first.
        assertTrue(ticket.findViewById<TextInputLayout>(R.id.categoryInput).error!!.contains("विषय"))
        // Categories arrive after a request, and three must be cached before the chooser is
        // opened.
        waitUntil { Cache.complaintCategory.size == 3 }
        ticket.findViewById<View>(R.id.categoryName).performClick()
        // Choosing position 1 ends up stored as categorie_id 2, with the category name checked
        // below.
        dialog().listView.performItemClick(null, 1, 0)
        ticket.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter Complaint Description!", ticket.findViewById<TextInputLayout>(R.id.ticketDes).error)
        ticket.findViewById<TextView>(R.id.ticketDesText).text = "Road near the school is broken"
        attach(ticket, document("road.jpg", 2048))
        assertEquals("road.jpg", ticket.text(R.id.imageName))

        ticket.findViewById<View>(R.id.submit).performClick()

        waitUntil { ticket.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(ticket).resultCode)
        val stored = backend.tickets.single()
        assertEquals("2", stored["categorie_id"])
        assertEquals("रस्ते", stored["categorie"])
        assertEquals("Road near the school is broken", stored["ticket_exp"])
        assertEquals(mobile, stored["mobileno"])
        // The stored attachments value names the uploaded file, whose bytes must match the 2048
        // written.
        assertEquals(2048, backend.files.getValue(stored["attachments"] as String).size)

        // Handing RESULT_OK back to the dashboard makes it reload the list.
        shadowOf(dashBoard).receiveResult(create, Activity.RESULT_OK, null)
        val list = dashBoard.findViewById<RecyclerView>(R.id.ticketList)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Ticket id 1 is shown zero-padded to six digits after BS-.
        assertEquals("BS-000001", row.findViewById<TextView>(R.id.ticketNo).text.toString())
        assertEquals("रस्ते", row.findViewById<TextView>(R.id.ticketCategory).text.toString())

        row.performClick()
        val details = shadowOf(dashBoard).nextStartedActivity
        assertEquals(TicketDetails::class.java.name, details.component!!.className)
        // The details screen receives the whole ticket as a string extra, checked here for its
        // description.
        assertTrue(details.getStringExtra("ticket")!!.contains("Road near the school is broken"))
    }

    @Test
    fun unreachableBackendShowsNoComplaintFoundAndALaterVisitFetchesTheList() {
        backend.unavailable = true

        val dashBoard = complaintPage()

        // A failed fetch shows No Complaint Found, unlike the No List Found shown for an empty
        // list that loaded.
        waitUntil { dashBoard.text(R.id.emptyView) == "No Complaint Found" }
        backend.unavailable = false
        backend.tickets.add(mutableMapOf(
            "id" to "1", "mobileno" to mobile, "categorie_id" to "2", "categorie" to "रस्ते", "ticket_title" to "रस्ते",
            "ticket_exp" to "Road near the school is broken", "ticket_date" to "2026-12-01", "ticket_status" to "submitted",
            "attachments" to "", "product_id" to "", "comments" to mutableListOf<String>()
        ))
        // Building a TicketActivity fills Cache.complaintCategory, and the test waits for that
        // before opening a new dashboard.
        Robolectric.buildActivity(TicketActivity::class.java).setup()
        waitUntil { Cache.complaintCategory.isNotEmpty() }
        val later = Robolectric.buildActivity(DashBoard::class.java, Intent(app, DashBoard::class.java).putExtra("page", 1)).setup().get()
        waitUntil { later.findViewById<RecyclerView>(R.id.ticketList).adapter?.itemCount == 1 }
    }

    @Test
    fun attachmentsFrom10MBOnAreRefused() {
        logIn(seedUser(mobile))
        val ticket = Robolectric.buildActivity(TicketActivity::class.java).setup().get()

        // A file of 10 × 1024 × 1024 = 10485760 bytes is already refused: the toast appears and
        // the file name row stays hidden.
        attach(ticket, document("big.pdf", 10L * 1024 * 1024))
        assertEquals("File size should not greater than 10 MB", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, ticket.findViewById<View>(R.id.imageNameLayout).visibility)

        attach(ticket, document("small.pdf", 10L * 1024 * 1024 - 1))
        assertEquals(View.VISIBLE, ticket.findViewById<View>(R.id.imageNameLayout).visibility)
        // One byte less is accepted, and a copy of that length appears directly in cacheDir,
        // outside the camera folder where it was created.
        assertEquals(10L * 1024 * 1024 - 1, File(app.cacheDir, "small.pdf").length())
    }
}
