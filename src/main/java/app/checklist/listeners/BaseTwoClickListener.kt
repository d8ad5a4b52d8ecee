/*
 * Forwards a tap on a two-row checklist item to the fragment's navigateToRow, passing that item's
 * row id and checked state. Every position value, 0, 1, 2 or other, runs the same lookup and call,
 * so position does not change the outcome.
 */
package app.checklist.listeners

import android.view.View

import me.brivoto.acvalhallaguide.adapters.BaseTwoRecyclerAdapter

class BaseTwoClickListener(
    val adapter: BaseTwoRecyclerAdapter,
    val holder: BaseTwoRecyclerAdapter.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                // Reads the item at the holder's current binding position rather than the stored
                // position, so it matches the row actually tapped; if items is null, item!! throws
                // NullPointerException.
                val item = adapter.items?.get(holder.getBindingAdapterPosition())
                val rowId = item!!.rowid
                val isChecked = item.isChecked
                adapter.fragment.navigateToRow(rowId, isChecked)
            }
            1 -> {
                val item = adapter.items?.get(holder.getBindingAdapterPosition())
                val rowId = item!!.rowid
                val isChecked = item.isChecked
                adapter.fragment.navigateToRow(rowId, isChecked)
            }
            2 -> {
                val item = adapter.items?.get(holder.getBindingAdapterPosition())
                val rowId = item!!.rowid
                val isChecked = item.isChecked
                adapter.fragment.navigateToRow(rowId, isChecked)
            }
            else -> {
                val item = adapter.items?.get(holder.getBindingAdapterPosition())
                val rowId = item!!.rowid
                val isChecked = item.isChecked
                adapter.fragment.navigateToRow(rowId, isChecked)
            }
        }
    }
}
