/*
 * Checks the ticket details screen under Robolectric, without AppTestBase. Each test turns a
 * Ticket into JSON, passes it as the ticket extra and opens TicketDetails with it. Assertions
 * cover the ticket number, category, comment list and attachment, and the colours of the three
 * progress chips for each status. They also cover the relabelled close chip for a rejected ticket
 * and the screen finishing when no ticket is passed.
 */
package com.mh.bjpyuva.ui.ticket

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.mh.bjpyuva.R
import com.mh.bjpyuva.model.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TicketDetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the status, attachment and comments vary between tests, and the id "42" is shown as
     * BS-000042 below.
     */
    private fun ticket(status: String, attachment: String = "", comments: List<String> = emptyList()) = Ticket(
        attachment, "2", "42", "9876543210", "", "2026-12-01", "Road near the school is broken",
        status, "रस्ते", "रस्ते\n", ArrayList(comments)
    )

    private fun open(ticket: Ticket?): TicketDetails {
        val intent = Intent(app, TicketDetails::class.java)
        // A null ticket leaves the extra out entirely.
        if (ticket != null) intent.putExtra("ticket", Gson().toJson(ticket))
        return Robolectric.buildActivity(TicketDetails::class.java, intent).setup().get()
    }

    /**
     * Reads the default colour of the chip's background, which the tests compare per status.
     */
    private fun TicketDetails.chipColour(id: Int) = findViewById<Chip>(id).chipBackgroundColor!!.defaultColor
    private fun colour(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun showsTheTicketItsCommentsAndAttachment() {
        val details = open(ticket("inprocess", "road.jpg", listOf("Work order issued")))

        assertEquals("BS-000042", details.findViewById<TextView>(R.id.ticketNo).text.toString())
        assertEquals("रस्ते", details.findViewById<TextView>(R.id.ticketCategory).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.attachment).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(1, details.findViewById<RecyclerView>(R.id.commentList).adapter!!.itemCount)
    }

    @Test
    fun statusColoursTheProgressChips() {
        val grey = colour(R.color.descriptionTxt)
        // Each status maps to the colours of the submitted, progress and close chips, in that
        // order. submitted colours only the first chip and InProcess the first two. rejected and
        // resolved colour only the third, each in its own colour.
        val expected = mapOf(
            "InProcess" to listOf(colour(R.color.chipProgress), colour(R.color.chipProgress), grey),
            "submitted" to listOf(colour(R.color.chipProgress), grey, grey),
            "rejected" to listOf(grey, grey, colour(R.color.chipReject)),
            "resolved" to listOf(grey, grey, colour(R.color.chipClose)),
        )
        for ((status, colours) in expected) {
            val details = open(ticket(status))
            assertEquals(status, colours, listOf(R.id.inSubmitted, R.id.inProgress, R.id.close).map { details.chipColour(it) })
        }
        val rejected = open(ticket("rejected"))
        assertEquals(app.getString(R.string.rejected_str), rejected.findViewById<Chip>(R.id.close).text.toString())
        // With no comments the empty view is shown, and an empty attachment name hides the
        // attachment view.
        assertEquals(View.VISIBLE, rejected.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, rejected.findViewById<View>(R.id.attachment).visibility)
    }

    @Test
    fun withoutATicketTheScreenCloses() {
        assertTrue(open(null).isFinishing)
    }
}
