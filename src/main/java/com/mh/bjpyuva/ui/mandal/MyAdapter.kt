/*
 * Shows a list of BodyUser members in a RecyclerView, one member_item row each, with an optional
 * delete button. As a ListAdapter it takes whole lists through submitList and uses DIFF_CALLBACK
 * to decide which rows to rebind. The caller supplies function, which is called with a row's
 * member when that row's delete button is tapped.
 */
package com.mh.bjpyuva.ui.mandal

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mh.bjpyuva.show
import com.mh.bjpyuva.hide
import com.mh.bjpyuva.databinding.MemberItemBinding

class MyAdapter(private val isShowDelete: Boolean = true, val function: (BodyUser) -> Unit) :
    ListAdapter<BodyUser, MyAdapter.UserHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BodyUser>() {
            // Two entries count as the same row when their name strings are equal, so members
            // sharing a name share one identity when lists are diffed.
            override fun areItemsTheSame(oldItem: BodyUser, newItem: BodyUser): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: BodyUser, newItem: BodyUser): Boolean {
                return oldItem.name == newItem.name
            }

        }
    }

    inner class UserHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            name.text =
                Html.fromHtml("सदस्य नाव: <b>" + item.name + "</b>")
            address.text = "वस्ती: " + item.address
            mobileNo.text = "फोन नंबर: " + item.mobileNo

            // Visibility is set on every bind because holders are recycled and may still carry the
            // other state.
            if (isShowDelete) deleteItem.show() else deleteItem.hide()

            deleteItem.setOnClickListener {
                function(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MemberItemBinding.inflate(inflater, parent, false)
        return UserHolder(binding)
    }
}
