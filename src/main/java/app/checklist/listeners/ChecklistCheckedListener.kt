/*
 * Reacts to a checklist row's checkbox toggle by disabling or restoring the row's text and saving
 * the new state. position chooses the layout, adapter and holder types: 0 is the one-row layout
 * with BaseOneRecyclerAdapter, 1 the two-row layout with BaseTwoRecyclerAdapter, and anything else
 * the two-row layout with SearchRecyclerAdapter. The first two save through the fragment by row
 * id, while the search case updates the item itself and passes it to applySearch.
 */
package app.checklist.listeners

import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import me.brivoto.acvalhallaguide.adapters.BaseOneRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.BaseTwoRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.SearchRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.ItemChecklistOneRowBinding
import me.brivoto.acvalhallaguide.databinding.ItemChecklistTwoRowsBinding

class ChecklistCheckedListener(
    val binding: ViewBinding,
    val adapter: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (position) {
            0 -> {
                // The three casts must match the types the caller supplied for this position, or a
                // ClassCastException is thrown before any view changes.
                val rowBinding = binding as ItemChecklistOneRowBinding
                val rowAdapter = adapter as BaseOneRecyclerAdapter
                val rowHolder = holder as BaseOneRecyclerAdapter.ViewHolder

                val textLabel = rowBinding.labelText
                val fragment = rowAdapter.fragment

                // Checking disables the label and unchecking enables it again, so the text state
                // always mirrors the box.
                if (isChecked) {
                    textLabel.isEnabled = false
                    // The lookup uses the holder's current binding position; ?.let skips the save
                    // when items is null or holds null at that index, leaving only the view
                    // change.
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.let {
                        fragment.setItemCheckedOne(
                            it.rowid,
                            true
                        )
                    }
                } else {
                    textLabel.isEnabled = true
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.let {
                        fragment.setItemCheckedOne(
                            it.rowid, false
                        )
                    }
                }
            }

            1 -> {
                val rowBinding = binding as ItemChecklistTwoRowsBinding
                val rowAdapter = adapter as BaseTwoRecyclerAdapter
                val rowHolder = holder as BaseTwoRecyclerAdapter.ViewHolder

                val subtitle = rowBinding.subtitleText
                val title = rowBinding.titleText
                val fragment = rowAdapter.fragment

                // Follows the same pattern for two rows: both title and subtitle follow the box,
                // and the row id goes to setItemCheckedTwo instead.
                if (isChecked) {
                    title.isEnabled = false
                    subtitle.isEnabled = false
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.let {
                        fragment.setItemCheckedTwo(
                            it.rowid,
                            true
                        )
                    }
                } else {
                    title.isEnabled = true
                    subtitle.isEnabled = true
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.let {
                        fragment.setItemCheckedTwo(
                            it.rowid,
                            false
                        )
                    }
                }
            }

            else -> {
                val rowBinding = binding as ItemChecklistTwoRowsBinding
                val rowAdapter = adapter as SearchRecyclerAdapter
                val rowHolder = holder as SearchRecyclerAdapter.ViewHolder

                val subtitle = rowBinding.subtitleText
                val title = rowBinding.titleText
                val fragment = rowAdapter.fragment

                if (isChecked) {
                    title.isEnabled = false
                    subtitle.isEnabled = false
                    // Unlike the other cases, the item object is changed in place: its isChecked
                    // is set before applySearch gets the whole item, so the adapter's list shows
                    // the new state at once.
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.apply {
                        this.isChecked = true
                        fragment.applySearch(this)
                    }
                } else {
                    title.isEnabled = true
                    subtitle.isEnabled = true
                    rowAdapter.items?.get(rowHolder.getBindingAdapterPosition())?.apply {
                        this.isChecked = false
                        fragment.applySearch(this)
                    }
                }
            }
        }

    }
}
