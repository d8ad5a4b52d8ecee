/*
 * Handles a tap on a detail row by mirroring the checkbox's current state onto the row and its
 * data. A checked box greys out both labels, and an unchecked one enables them again. In both
 * cases the gear part item at that row gets the same flag, and it is passed to the fragment's
 * updateItemState with its rowid and setId.
 */
package app.checklist.listeners

import android.view.View
import me.brivoto.acvalhallaguide.adapters.ExtraDetailRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.ItemTwoRowsNoArrowBinding

class ExtraDetailClickListener(
    val binding: ItemTwoRowsNoArrowBinding,
    val adapter: ExtraDetailRecyclerAdapter,
    val holder: ExtraDetailRecyclerAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View): Unit = with(binding) {
        with(adapter.fragment) {
            // The branch follows the checkbox's value at click time. This listener never flips it,
            // so it only mirrors a state already set.
            val isChecked = checkBox.isChecked
            if (isChecked) {
                titleText.isEnabled = false
                subtitleText.isEnabled = false
                checkBox.isChecked = true

                // If the item or its gearPart is null, only the row's look changes and
                // updateItemState is not called.
                val data = adapter.items?.get(holder.getBindingAdapterPosition())
                data?.gearPart?.let { gearPartChecklist ->
                    gearPartChecklist.isChecked = true
                    // updateItemState is reached through the fragment receiver of the outer with
                    // block.
                    updateItemState(
                        itemId = gearPartChecklist.rowid,
                        setId = gearPartChecklist.setId,
                        isChecked = true
                    )
                }
            } else {
                // The unchecked branch undoes the greyed look set by the checked branch.
                titleText.isEnabled = true
                subtitleText.isEnabled = true
                checkBox.isChecked = false

                val data = adapter.items?.get(holder.getBindingAdapterPosition())
                data?.gearPart?.let { gearPartChecklist ->
                    gearPartChecklist.isChecked = false
                    updateItemState(
                        itemId = gearPartChecklist.rowid,
                        setId = gearPartChecklist.setId,
                        isChecked = false
                    )
                }
            }
        }
    }
}
