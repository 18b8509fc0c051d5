/*
 * Shows one ticket's full details, received as a JSON string under the ticket extra, and closes at
 * once when that extra is absent or empty. onCreate sets up the toolbar with an up button, then
 * setTicket fills the header, the three-step progress chips, the attachment button and the comment
 * list. The up button is routed to the back action in onOptionsItemSelected.
 */
package com.mh.bjpyuva.ui.ticket

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mh.bjpyuva.R
import com.mh.bjpyuva.databinding.ActivityTicketDetailsBinding
import com.mh.bjpyuva.model.Ticket

class TicketDetails : AppCompatActivity() {

    lateinit var binding: ActivityTicketDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        if (extras != null){
            // A missing key yields the empty default, so both absent extras and an empty value end
            // in finish before any view is filled.
            if (extras.getString("ticket","").isNotEmpty()){
                val json = extras.getString("ticket","")
                // Gson maps the JSON keys onto Ticket fields by name; a malformed string makes it
                // throw here.
                val item = Gson().fromJson(json,Ticket::class.java)
                setTicket(item)
            } else{
                finish()
            }
        } else{
            finish()
        }
    }

    private fun setTicket(item: Ticket) {
        // Same numbering as the list row: an id of 7 is shown as BS-000007.
        val no =  String.format("%06d", item.id.toInt())
        binding.ticketDetails.ticketNo.text = "BS-$no"
        binding.ticketDetails.ticketDes.text = item.ticket_exp

        binding.ticketDetails.ticketTime.text = item.ticket_date

        // The header's own status chip and right icon are hidden because the progress chips below
        // show the status instead.
        binding.ticketDetails.status.visibility = View.GONE
        binding.ticketDetails.rightIcon.visibility = View.INVISIBLE

        // Reset all progress chips, then highlight the ones matching the status
        binding.inSubmitted.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.descriptionTxt)
        binding.inProgress.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.descriptionTxt)
        binding.close.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.descriptionTxt)
        // Trace: inprocess lights both submitted and in-progress; submitted lights only submitted;
        // rejected colors the close chip and relabels it; every other value, closed or unknown,
        // colors the close chip with the closed color while the earlier steps stay grey.
        when(item.ticket_status.lowercase()){
            "inprocess" ->{
                binding.inProgress.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.chipProgress)
                binding.inSubmitted.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.chipProgress)
            }
            "submitted" ->{
                binding.inSubmitted.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.chipProgress)
            }
            "rejected" ->{
                binding.close.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.chipReject)
                binding.close.text = getString(R.string.rejected_str)
            }
            else ->{
                binding.close.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.chipClose)
            }
        }


        if (!item.attachments.isNullOrEmpty()){
            binding.ticketDetails.attachment.visibility = View.VISIBLE
            // Opens the attachment URL in an external app only if an exported activity resolves
            // for it, else shows a toast.
            binding.ticketDetails.attachment.setOnClickListener {
                val link = "https://tickets.example/uploads/complaints/${item.attachments}"
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(link)
                val activityInfo = openURL.resolveActivityInfo(it.context.packageManager, openURL.flags)
                if (activityInfo != null && activityInfo.exported){
                    it.context.startActivity(openURL)
                } else {
                    Toast.makeText(it.context, "No application can handle the link", Toast.LENGTH_SHORT).show()
                }
            }
        } else{
            binding.ticketDetails.attachment.visibility = View.GONE
        }
        binding.ticketDetails.ticketCategory.text = item.categorie.replace("\n","")


        // A non-empty comments list gets a vertical layout and a CommentAdapter; an empty one
        // shows the empty view in place of the list.
        if (item.comments.isNotEmpty()){
            binding.commentList.layoutManager = LinearLayoutManager(this)
            binding.commentList.adapter = CommentAdapter(item.comments)
            binding.emptyView.visibility = View.GONE
            binding.commentList.visibility = View.VISIBLE
        } else{
            binding.emptyView.visibility = View.VISIBLE
            binding.commentList.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up in the action bar acts like the back action, so it returns to whatever screen
            // started this one.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
