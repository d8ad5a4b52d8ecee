/*
 * Shows list names with their completion percent as both text and a progress bar, and makes each
 * row clickable. The owner is any ListProgressInterface, kept as a Fragment, and the Context
 * supplies the percent format string. items is nullable and set by the owner, and nothing here
 * notifies the list of changes.
 */
package me.brivoto.acvalhallaguide.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.ItemClickListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemProgressListBinding
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.ListProgressInterface

/**
 * owner is cast to Fragment at construction. An implementation that is not a Fragment throws a
 * ClassCastException here.
 */
class ListProgressRecyclerAdapter(owner: ListProgressInterface, val context: Context) :
    RecyclerView.Adapter<ListProgressRecyclerAdapter.ViewHolder>() {
    var items: MutableList<ListItemPercentHelper>? = null
    val fragment: Fragment = owner as Fragment

    override fun getItemCount(): Int =
        items?.size ?: 0


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null list getItemCount is 0, so binding is not normally reached; if it is, the
        // guard leaves the row unchanged.
        if (items != null) {
            val itemBinding = holder.binding
            itemBinding.titleText.text = items!![position].itemName
            // getPercent() feeds both the label and the bar, so the two always agree. For example,
            // 40 fills the resource string with 40 and puts the bar at 40, which reads as 40% if
            // the bar keeps ProgressBar's default maximum of 100. String.format uses the default
            // locale.
            itemBinding.percentText.text = String.format(
                context.resources.getString(R.string.list_item_percent_string),
                items!![position].percentNumber.getPercent()
            )
            itemBinding.progressBar.progress = items!![position].percentNumber.getPercent()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemViewBinding =
            ItemProgressListBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_progress_list,
                    parent,
                    false
                )
            )

        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                // Code 2 is this adapter's tag for ItemClickListener; the listener is set once per
                // holder and reused on recycling.
                contentLayout.setOnClickListener(
                    ItemClickListener(this@ListProgressRecyclerAdapter, 2, this@apply)
                )
            }
        }
    }

    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemProgressListBinding = ItemProgressListBinding.bind(itemView)
    }
}
