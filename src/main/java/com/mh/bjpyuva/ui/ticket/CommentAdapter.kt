/*
 * Binds a fixed list of comment strings to a RecyclerView, one comment_item row per string, with
 * the item count read straight from the list. The adapter keeps the caller's list by reference, so
 * a caller that changes the list must notify the adapter itself.
 */
package com.mh.bjpyuva.ui.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mh.bjpyuva.databinding.CommentItemBinding

class CommentAdapter(private val comments: ArrayList<String>) : RecyclerView.Adapter<CommentAdapter.CommentHolder>() {

    inner class CommentHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.binding.commentText.text = comments[position]
    }

    override fun getItemCount() = comments.size
}
