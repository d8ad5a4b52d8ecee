package app.checklist.listeners

import android.view.View

import me.brivoto.acvalhallaguide.adapters.BaseTwoRecyclerAdapter

/**
 * Unlike BaseOneClickListener, this one calls navigateToRow rather than navigateToRowTracked.
 */
class BaseTwoClickListener(
    val adapter: BaseTwoRecyclerAdapter,
    val holder: BaseTwoRecyclerAdapter.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                // The item is looked up through the holder at click time. A null items list or a
                // null entry throws NullPointerException at the !!.
                val obj = adapter.items?.get(holder.getBindingAdapterPosition())
                val baseOneRowid = obj!!.rowid
                val isExpanded = obj.isChecked
                adapter.fragment.navigateToRow(baseOneRowid, isExpanded)
            }
            1 -> {
                val obj = adapter.items?.get(holder.getBindingAdapterPosition())
                val baseOneRowid = obj!!.rowid
                val isExpanded = obj.isChecked
                adapter.fragment.navigateToRow(baseOneRowid, isExpanded)
            }
            2 -> {
                val obj = adapter.items?.get(holder.getBindingAdapterPosition())
                val baseOneRowid = obj!!.rowid
                val isExpanded = obj.isChecked
                adapter.fragment.navigateToRow(baseOneRowid, isExpanded)
            }
            else -> {
                val obj = adapter.items?.get(holder.getBindingAdapterPosition())
                val baseOneRowid = obj!!.rowid
                val isExpanded = obj.isChecked
                adapter.fragment.navigateToRow(baseOneRowid, isExpanded)
            }
        }
    }
}
