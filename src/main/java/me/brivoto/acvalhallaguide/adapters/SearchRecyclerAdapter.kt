/*
 * Shows a nullable list of BaseSearch results as two-line checklist rows and passes menu taps and
 * checkbox changes to the owning SearchFragment. The fragment assigns items, and a null list
 * counts as zero rows. Both bind overloads fill a row through bindItem. Listeners are attached
 * once per holder in onCreateViewHolder and look up the item by its position when the event fires,
 * so they keep working after the holder is reused.
 */
package me.brivoto.acvalhallaguide.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.ItemChecklistTwoRowsBinding
import me.brivoto.acvalhallaguide.helpers.BaseSearch
import me.brivoto.acvalhallaguide.ui.search.SearchFragment

class SearchRecyclerAdapter(internal val fragment: SearchFragment) :
    RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder>() {

    /**
     * Stays null until the fragment assigns results; every read uses safe calls, so null simply
     * shows nothing.
     */
    var items: List<BaseSearch>? = null

    inner class ViewHolder(itemView: ConstraintLayout): RecyclerView.ViewHolder(itemView){
        val binding: ItemChecklistTwoRowsBinding = ItemChecklistTwoRowsBinding.bind(itemView)
    }

    /**
     * A checked item disables both texts, and an unchecked one enables them; a missing name or
     * category shows an empty string.
     */
    private fun bindItem(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            titleText.text = items?.get(position)?.name ?: ""
            subtitleText.text = items?.get(position)?.categoryTitle ?: ""

            if (items?.get(position)?.isChecked == true) {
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Every update rebinds the whole row, as the list refuses a move while it binds.
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChecklistTwoRowsBinding.bind(inflater.inflate(R.layout.item_checklist_two_rows, parent, false))
        return ViewHolder(binding.root).also {
            // The position is read at tap time rather than captured here, because holders are
            // reused; getOrNull turns NO_POSITION (-1) or a stale index into null, and the tap is
            // dropped.
            it.binding.menuButton.setOnClickListener { view ->
                val item = items?.getOrNull(it.bindingAdapterPosition) ?: return@setOnClickListener
                fragment.onItemMenuClick(view, item)
            }
            // The texts are dimmed from the box state before the item lookup, so this happens even
            // when no item is found.
            it.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                binding.titleText.isEnabled = !isChecked
                binding.subtitleText.isEnabled = !isChecked
                val item = items?.getOrNull(it.bindingAdapterPosition) ?: return@setOnCheckedChangeListener
                fragment.onItemChecked(item, isChecked)
            }
        }
    }
}
