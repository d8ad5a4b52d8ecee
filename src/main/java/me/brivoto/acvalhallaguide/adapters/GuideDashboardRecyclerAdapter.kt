/*
 * Shows plain title strings for a GuideDashboardFragment, one clickable row per string. items
 * starts as an empty list. Assigning a new list does not notify the adapter, so the owner must do
 * that afterwards.
 */
package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.ItemClickListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemGuideListBinding
import me.brivoto.acvalhallaguide.ui.guide.GuideDashboardFragment

class GuideDashboardRecyclerAdapter(val fragment: GuideDashboardFragment) :
    RecyclerView.Adapter<GuideDashboardRecyclerAdapter.ViewHolder>() {
    var items: List<String> = ArrayList(0)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBinding = holder.binding
        itemBinding.titleText.text = items[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemViewBinding =
            ItemGuideListBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_guide_list,
                    parent,
                    false
                )
            )
        // The click listener is set once per holder with code 1, which sets these rows apart from
        // the other ItemClickListener users in this package (0 and 2).
        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                contentLayout.setOnClickListener(
                    ItemClickListener(this@GuideDashboardRecyclerAdapter, 1, this@apply)
                )
            }
        }
    }

    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemGuideListBinding = ItemGuideListBinding.bind(itemView)
    }
}
