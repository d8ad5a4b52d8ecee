package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checklist.listeners.ExtraDetailClickListener
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemTwoRowsNoArrowBinding
import me.brivoto.acvalhallaguide.helpers.GearPartWithDetails
import me.brivoto.acvalhallaguide.ui.checklist.ChecklistExtraDetailsWithListFragment

/**
 * Adapter for gear parts with details. Checked state and id come from the nested gearPart.
 */
class ExtraDetailRecyclerAdapter(
    val fragment: ChecklistExtraDetailsWithListFragment
) :
    RecyclerView.Adapter<ExtraDetailRecyclerAdapter.ViewHolder>() {
    var items: MutableList<GearPartWithDetails>? = null

    /**
     * Null items, a null entry or a null gearPart all show as unchecked with enabled text.
     * Both branches write every field for recycled holders.
     */
    private fun bindRow(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            titleText.text = items?.get(position)?.gearPartName ?: ""
            subtitleText.text = items?.get(position)?.gearPartDetails ?: ""

            if (items?.get(position)?.gearPart?.isChecked == true) {
                checkBox.isChecked = true
                titleText.isEnabled = false
                subtitleText.isEnabled = false
            } else {
                checkBox.isChecked = false
                titleText.isEnabled = true
                subtitleText.isEnabled = true
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemId(position: Int): Long {
        // Falls back to 1 when items, the entry or gearPart is null.
        return items?.get(position)?.gearPart?.rowid?.toLong() ?: 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindRow(holder, position)
    }

    /**
     * Every update rebinds the whole row: the diff has dispatched any move already, and the list
     * refuses a new one while it binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindRow(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemViewBinding =
            ItemTwoRowsNoArrowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_two_rows_no_arrow,
                    parent,
                    false
                )
            )
        return ViewHolder(itemViewBinding.root).apply {
            with(binding) {
                // This is a click listener, not a checked-change one. The isChecked writes in
                // bindRow therefore never call it; only taps do. By then the box already shows its
                // toggled state.
                checkBox.setOnClickListener(
                    ExtraDetailClickListener(
                        itemViewBinding,
                        this@ExtraDetailRecyclerAdapter,
                        this@apply
                    )
                )
            }
        }
    }

    inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemTwoRowsNoArrowBinding = ItemTwoRowsNoArrowBinding.bind(itemView)
    }
}
