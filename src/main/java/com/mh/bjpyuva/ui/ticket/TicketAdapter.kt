/*
 * Binds a list of tickets into RecyclerView rows, each showing a padded ticket number,
 * description, date, category and a status chip colored by status. The adapter holds the list it
 * was given and reads it at bind and count time. Tapping a row passes that ticket to the
 * constructor's callback, and a row with an attachment gets a button that opens it in another app.
 */
package com.mh.bjpyuva.ui.ticket

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mh.bjpyuva.R
import com.mh.bjpyuva.databinding.TicketItemBinding
import com.mh.bjpyuva.model.Ticket

class TicketAdapter(private val list: ArrayList<Ticket>,val function: (Ticket) -> Unit) :
    RecyclerView.Adapter<TicketAdapter.TicketHolder>() {


    inner class TicketHolder(val binding: TicketItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder {
        val binding =
            TicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TicketHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        val item = list[position]

        // Ticket numbers are shown zero-padded to six digits
        val no =  String.format("%06d", item.id.toInt())
        holder.binding.ticketNo.text = "BS-$no"
        holder.binding.ticketDes.text = item.ticket_exp

        holder.binding.ticketTime.text = item.ticket_date
        // Newlines are stripped so the category stays on one line.
        holder.binding.ticketCategory.text = item.categorie.replace("\n","")

        holder.binding.status.text = item.ticket_status
        // Compared in lower case, so InProcess and INPROCESS both match; any other status,
        // including submitted, gets the closed color.
        holder.binding.status.chipBackgroundColor = if (item.ticket_status.lowercase() == "inprocess"){
            ContextCompat.getColorStateList(holder.itemView.context, R.color.chipProgress)
        }else if (item.ticket_status.lowercase() == "rejected"){
            ContextCompat.getColorStateList(holder.itemView.context, R.color.chipReject)
        } else{
            ContextCompat.getColorStateList(holder.itemView.context, R.color.chipClose)
        }
        holder.itemView.setOnClickListener {
            function.invoke(item)
        }

        // Both branches set visibility because holders are recycled, and a reused row could
        // otherwise keep a visible button from an earlier ticket.
        if (!item.attachments.isNullOrEmpty()){
            holder.binding.attachment.visibility = View.VISIBLE
            holder.binding.attachment.setOnClickListener {
                val link = "https://tickets.example/uploads/complaints/${item.attachments}"
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(link)
                // The link is opened only when an exported activity resolves for it; otherwise a
                // toast is shown instead of starting an intent nothing handles.
                val activityInfo = openURL.resolveActivityInfo(it.context.packageManager, openURL.flags)
                if (activityInfo != null && activityInfo.exported){
                    it.context.startActivity(openURL)
                } else {
                    Toast.makeText(it.context, "No application can handle the link", Toast.LENGTH_SHORT).show()
                }
            }
        } else{
            holder.binding.attachment.visibility = View.GONE
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
