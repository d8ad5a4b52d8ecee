/*
 * Shows BaseOne entries as checklist rows with one label and a checkbox, for a
 * ChecklistDetailsFragment. The owner sets items directly, and every count, id and bind call reads
 * from it, so a null list shows no rows. Each holder gets its click and checked-change listeners
 * once, when it is created. Each listener is given this adapter, the holder and an integer that
 * marks which view it sits on.
 */
package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.BaseOneClickListener
import app.checklist.listeners.ChecklistCheckedListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemChecklistOneRowBinding
import me.brivoto.acvalhallaguide.helpers.BaseOne
import me.brivoto.acvalhallaguide.ui.checklist.ChecklistDetailsFragment

class BaseOneRecyclerAdapter(val fragment: ChecklistDetailsFragment) :
    RecyclerView.Adapter<BaseOneRecyclerAdapter.ViewHolder>() {
    /**
     * Nullable, and replaced or edited by the owner; nothing here notifies the list, so whoever
     * changes it must do that.
     */
    var items: MutableList<BaseOne>? = null

    /**
     * Both branches set the box and the label state, so a recycled holder never keeps an earlier
     * row's look. A checked entry ticks the box and disables the label. A null list or entry takes
     * the unchecked branch with empty text.
     */
    private fun bindRow(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.labelText.text = items?.get(position)?.name ?: ""

        if (items?.get(position)?.isChecked == true) {
            // Setting isChecked fires the checked-change listener from onCreateViewHolder whenever
            // the value differs from what the reused view showed.
            binding.checkBox.isChecked = true
            binding.labelText.isEnabled = false
        } else {
            binding.checkBox.isChecked = false
            binding.labelText.isEnabled = true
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
            ItemChecklistOneRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_checklist_one_row,
                    parent,
                    false
                )
            )
        // Listeners are attached here rather than in bind, so recycled holders reuse them; 0, 1
        // and 2 mark the row area, the label and the menu button.
        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                contentLayout.setOnClickListener(
                    BaseOneClickListener(
                        this@BaseOneRecyclerAdapter,
                        this@apply, 0
                    )
                )
                labelText.setOnClickListener(
                    BaseOneClickListener(
                        this@BaseOneRecyclerAdapter,
                        this@apply, 1
                    )
                )
                menuButton.setOnClickListener(
                    BaseOneClickListener(
                        this@BaseOneRecyclerAdapter,
                        this@apply, 2
                    )
                )
                checkBox.setOnCheckedChangeListener(
                    ChecklistCheckedListener(
                        itemViewBinding,
                        this@BaseOneRecyclerAdapter, this@apply, 0
                    )
                )
            }
        }
    }


    /**
     * Binding the same root again gives references to the same views the listeners were set on.
     */
    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemChecklistOneRowBinding = ItemChecklistOneRowBinding.bind(itemView)
    }
}
