/*
 * Lists CheckOffResetHelper entries as rows with a checkbox and an optional menu button, for a
 * CheckOffResetFragment. The owner fills the fixed items list directly and must notify the adapter
 * itself, since nothing here does. Each holder gets an ItemClickListener on its menu button and a
 * CheckOffCheckedListener on its checkbox, once, when it is created.
 */
package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.CheckOffCheckedListener
import app.checklist.listeners.ItemClickListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemChecklistOneRowBinding
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import me.brivoto.acvalhallaguide.ui.settings.CheckOffResetFragment

class CheckOffRecyclerAdapter(val fragment: CheckOffResetFragment) :
    RecyclerView.Adapter<CheckOffRecyclerAdapter.ViewHolder>() {
    val items = ArrayList<CheckOffResetHelper>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every field is written on each bind, so a recycled row never keeps an earlier entry's state.
     * The menu button shows only for entries with a sub-list and is GONE otherwise. Setting
     * isChecked fires the checked listener whenever the value changes on a reused view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            labelText.text = items[position].name
            checkBox.isChecked = items[position].isChecked
            if (items[position].hasSubList) {
                menuButton.visibility = View.VISIBLE
            } else {
                menuButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemViewBinding = ItemChecklistOneRowBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_checklist_one_row,
                parent,
                false
            )
        )


        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                // 0 is the code this adapter passes to ItemClickListener; the other adapters in
                // this package pass 1 and 2.
                menuButton.setOnClickListener(
                    ItemClickListener(this@CheckOffRecyclerAdapter, 0, this@apply)
                )
                checkBox.setOnCheckedChangeListener(
                    CheckOffCheckedListener(this@CheckOffRecyclerAdapter, this@apply)
                )
            }
        }
    }

    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemChecklistOneRowBinding = ItemChecklistOneRowBinding.bind(itemView)
    }
}
