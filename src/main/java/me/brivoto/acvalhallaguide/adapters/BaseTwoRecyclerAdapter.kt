/*
 * Shows BaseTwo entries as two-line checklist rows with a checkbox, for a
 * ChecklistDetailsFragment, and can swap in a new list through updateItems. Rows read from the
 * nullable items list, so a null list shows nothing. When both the old and the new list exist,
 * updateItems diffs them with SharedDiffUtilTwo and applies only the changes. Otherwise it
 * replaces the reference and redraws every row. Each holder's listeners are attached once, and
 * each is tagged with an integer for the view it sits on.
 */
package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.BaseTwoClickListener
import app.checklist.listeners.ChecklistCheckedListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemChecklistTwoRowsBinding
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import me.brivoto.acvalhallaguide.helpers.SharedDiffUtilTwo
import me.brivoto.acvalhallaguide.ui.checklist.ChecklistDetailsFragment

class BaseTwoRecyclerAdapter(val fragment: ChecklistDetailsFragment) :
    RecyclerView.Adapter<BaseTwoRecyclerAdapter.ViewHolder>() {
    var items: MutableList<BaseTwo>? = null

    /**
     * Both branches set the title, the subtitle and the box, so a recycled holder never keeps an
     * earlier row's look. A checked entry ticks the box and disables both texts. A null list or
     * entry shows empty, enabled and unchecked.
     */
    private fun bindRow(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.titleText.text = items?.get(position)?.name ?: ""
        binding.subtitleText.text = items?.get(position)?.secondString ?: ""

        // Setting isChecked fires the checked-change listener attached below whenever the value
        // differs from what the reused view showed.
        if (items?.get(position)?.isChecked == true) {
            binding.checkBox.isChecked = true
            binding.titleText.isEnabled = false
            binding.subtitleText.isEnabled = false
        } else {
            binding.checkBox.isChecked = false
            binding.titleText.isEnabled = true
            binding.subtitleText.isEnabled = true
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * RecyclerView only consults this when stable ids are enabled; a null list or entry yields 1.
     */
    override fun getItemId(position: Int): Long {
        return items?.get(position)?.rowid?.toLong() ?: 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindRow(holder, position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every update rebinds the whole row: the diff has dispatched any move already, and the
        // list refuses a new one while it binds.
        bindRow(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemViewBinding =
            ItemChecklistTwoRowsBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_checklist_two_rows,
                    parent,
                    false
                )
            )
        // Codes 0 to 3 mark the row area, title, subtitle and menu button; the checkbox listener
        // gets 1, where the one-row adapter passes 0.
        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                contentLayout.setOnClickListener(
                    BaseTwoClickListener(
                        this@BaseTwoRecyclerAdapter,
                        this@apply, 0
                    )
                )
                titleText.setOnClickListener(
                    BaseTwoClickListener(
                        this@BaseTwoRecyclerAdapter,
                        this@apply, 1
                    )
                )
                subtitleText.setOnClickListener(
                    BaseTwoClickListener(
                        this@BaseTwoRecyclerAdapter,
                        this@apply, 2
                    )
                )
                menuButton.setOnClickListener(
                    BaseTwoClickListener(
                        this@BaseTwoRecyclerAdapter,
                        this@apply, 3
                    )
                )
                checkBox.setOnCheckedChangeListener(
                    ChecklistCheckedListener(
                        itemViewBinding,
                        this@BaseTwoRecyclerAdapter,
                        this@apply,
                        1
                    )
                )
            }
        }
    }

    /**
     * The held list object is refilled in place, so the list first assigned to items is the one
     * that keeps changing. If either list is null, the reference is simply replaced and every row
     * redrawn. For example, on first load with items still null, newItems is adopted; passing null
     * leaves zero rows.
     */
    fun updateItems(newItems: MutableList<BaseTwo>?) {
        if (items != null && newItems != null) {
            // The diff runs synchronously against the old contents, so it must finish before the
            // clear below, or it would compare an empty list with the new one.
            val result = DiffUtil.calculateDiff(SharedDiffUtilTwo(items!!, newItems))
            items?.clear()
            items?.addAll(newItems)
            // Dispatching after the refill means the rebinds it triggers read the new contents.
            result.dispatchUpdatesTo(this)
        } else {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Binding the same root again gives references to the same views the listeners were set on.
     */
    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemChecklistTwoRowsBinding = ItemChecklistTwoRowsBinding.bind(itemView)
    }
}
