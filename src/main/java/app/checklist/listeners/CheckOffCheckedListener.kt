/*
 * Writes a row checkbox's new checked state into the adapter's item at that row.
 */
package app.checklist.listeners

import android.widget.CompoundButton
import me.brivoto.acvalhallaguide.adapters.CheckOffRecyclerAdapter

class CheckOffCheckedListener(
    val adapter: CheckOffRecyclerAdapter,
    val holder: CheckOffRecyclerAdapter.ViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The position is read when the event fires, not when the listener was made.
        adapter.items[holder.getBindingAdapterPosition()].isChecked = isChecked
    }
}
