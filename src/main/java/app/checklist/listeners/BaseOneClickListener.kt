/*
 * Forwards a tap on a one-row checklist item to the fragment's navigateToRowTracked, passing the
 * item's row id and checked state; both branches of position run the same steps.
 */
package app.checklist.listeners

import android.view.View

import me.brivoto.acvalhallaguide.adapters.BaseOneRecyclerAdapter

class BaseOneClickListener(
    val adapter: BaseOneRecyclerAdapter,
    val holder: BaseOneRecyclerAdapter.ViewHolder,
    val position: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        if (position == 0) {
            // The item is looked up by the holder's current binding position, not the stored
            // position, so it matches the row actually tapped; a null items list fails at the !!
            // below.
            val item = adapter.items?.get(holder.getBindingAdapterPosition())
            val rowId = item!!.rowid
            val isChecked = item.isChecked
            adapter.fragment.navigateToRowTracked(rowId, isChecked)
        } else {
            val item = adapter.items?.get(holder.getBindingAdapterPosition())
            val rowId = item!!.rowid
            val isChecked = item.isChecked
            adapter.fragment.navigateToRowTracked(rowId, isChecked)
        }


    }
}
