/*
 * Shows the detail screen for one checklist row: the category name, an optional gear image and a
 * list of gear parts. onViewCreated reads the row id from the arguments, counts the visit in the
 * shared view model, sets up the RecyclerView and its adapter, and loads the image. onResume runs
 * after that setup, so it can use the row id and adapter to fetch that row's gear parts. Each time
 * the fragment resumes it merges the parts into the adapter. The binding exists only between
 * onCreateView and onDestroyView, so code that may run later reaches it through null checks.
 */
package me.brivoto.acvalhallaguide.ui.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.ExtraDetailRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentChecklistExtraDetailsWithListBinding
import me.brivoto.acvalhallaguide.helpers.RecyclerExtraDetailInterface
import me.brivoto.acvalhallaguide.helpers.SharedDiffUtilGearParts
import me.brivoto.acvalhallaguide.models.MainViewModel

class ChecklistExtraDetailsWithListFragment : Fragment(), RecyclerExtraDetailInterface {
    private var binding: FragmentChecklistExtraDetailsWithListBinding? = null
    private val viewModel: MainViewModel by activityViewModels()
    private var adapter: ExtraDetailRecyclerAdapter? = null
    /**
     * Set in onViewCreated and read in onResume; null only before onViewCreated has run.
     */
    private var rowId: Int? = null
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChecklistExtraDetailsWithListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
            // Falls back to row 1 if rowId has not been set yet.
            val newItems = viewModel.getExtraDetailGearParts(rowId ?: 1, crashlytics)
            // When the adapter already holds a list, the new parts are diffed into it; otherwise
            // the Elvis branch assigns the fetched list. A null newItems leaves the adapter's
            // contents unchanged in both paths.
            adapter?.items?.let { oldItems ->
                newItems?.let {
                    // The diff must be calculated before the clear below, because oldItems is the
                    // adapter's own list and would otherwise already match newItems.
                    val diff =
                        DiffUtil.calculateDiff(SharedDiffUtilGearParts(oldItems, newItems))
                    // The list is replaced in place so the adapter sees the new contents when the
                    // diff's insert, remove and change events are dispatched to it.
                    oldItems.clear()
                    oldItems.addAll(newItems)
                    diff.dispatchUpdatesTo(adapter!!)
                }
            } ?: newItems?.let {
                adapter?.items = it
                adapter?.notifyDataSetChanged()
            }
            // Redraws every row after either branch, including when newItems was null.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 1 fallback applies only when there is no arguments bundle; a bundle without "rowid"
        // makes getInt return 0.
        rowId = arguments?.getInt("rowid") ?: 1
        arguments?.let {
            val isChecked = it.getBoolean("isChecked")
        }
        binding!!.descriptionText.text = viewModel.categoryName
        // A null counter value stays null, because plus is skipped by the safe call.
        viewModel.entryCount.let {
            it.value = it.value?.plus(1)
        }
        val itemLayoutManager = LinearLayoutManager(context)
        binding!!.list.layoutManager = itemLayoutManager
        // add a divider between items
        val dividerItemDecoration =
            DividerItemDecoration(binding!!.list.context, itemLayoutManager.orientation)
        val drawable = view.context.getDrawable(R.drawable.list_divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding!!.list.addItemDecoration(dividerItemDecoration)
        // Nested scrolling is disabled so that flings are not passed on as nested scroll events.
        binding!!.list.isNestedScrollingEnabled = false
        binding!!.list.setHasFixedSize(true)
        adapter = ExtraDetailRecyclerAdapter(this).also {
            it.setHasStableIds(true)
        }
        binding!!.list.adapter = adapter
        // The image loads only when checklistId is 1. For example, rowId 5 loads gear_5.jpg.
        if (viewModel.checklistId == 1) {
            val url = "https://guide-images.example/img/valhalla/gear/gear_$rowId.jpg"
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .into(binding!!.image, object : Callback {
                    override fun onSuccess() {

                    }

                    // Picasso may report the error after the view is destroyed, which is why
                    // binding is checked first. On failure the image is hidden and the title text
                    // is shown in its place.
                    override fun onError(e: Exception?) {
                        if (binding != null) {
                            binding?.image?.visibility = View.GONE
                            binding?.titleText?.visibility = View.VISIBLE
                        }
                        if (e != null) {
                            crashlytics.recordException(e)
                        }
                    }

                })
        } else {
            // Other checklists have no gear image, so the image view is removed from the layout.
            binding!!.image.visibility = View.GONE
        }

    }

    /**
     * Passes the item id, set id and checked state to the view model unchanged.
     */
    fun updateItemState(itemId: Int, setId: Int, isChecked: Boolean) {
        viewModel.updateGearParts(itemId, setId, isChecked)
    }

}
