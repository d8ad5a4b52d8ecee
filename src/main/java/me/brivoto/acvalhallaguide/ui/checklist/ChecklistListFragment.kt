/*
 * Shows the checklists of the current category with their progress and a total percentage above
 * them. onViewCreated counts the visit in the shared view model and sets up the list. It then
 * fetches the per-checklist rows and the total in a coroutine and fills the adapter, the progress
 * bar and the title. When the adapter reports a chosen checklist through updateProgress, the
 * checklist's id and name are stored in the activity-scoped view model. The fragment then
 * navigates to either the single-list or the multi-list screen, depending on the category.
 */
package me.brivoto.acvalhallaguide.ui.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.ListProgressRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentChecklistListSublistBinding
import me.brivoto.acvalhallaguide.helpers.ListProgressInterface
import me.brivoto.acvalhallaguide.models.MainViewModel

class ChecklistListFragment : Fragment(), ListProgressInterface {
    private var binding: FragmentChecklistListSublistBinding? = null
    private val viewModel: MainViewModel by activityViewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChecklistListSublistBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.entryCount.let {
            it.value = it.value?.plus(1)
        }
        // The count text shows the category name, and the subtitle is not used on this screen.
        binding!!.countText.text = viewModel.categoryName
        binding!!.subtitleText.visibility = View.GONE
        val itemLayoutManager = LinearLayoutManager(context)
        binding!!.itemList.layoutManager = itemLayoutManager
        // add a divider between items
        val dividerItemDecoration =
            DividerItemDecoration(binding!!.itemList.context, itemLayoutManager.orientation)
        val drawable = view.context.getDrawable(R.drawable.list_divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding!!.itemList.addItemDecoration(dividerItemDecoration)
        binding!!.itemList.isNestedScrollingEnabled = false
        binding!!.itemList.setHasFixedSize(true)
        // A local adapter is enough here, because the coroutine below captures it directly.
        val adapter = ListProgressRecyclerAdapter(this, requireContext())
        binding!!.itemList.adapter = adapter
        // The coroutine follows the fragment's lifecycle, not the view's, so it can finish after
        // onDestroyView has cleared binding.
        lifecycleScope.launch(Dispatchers.Main) {
            val helperList = viewModel.getListPercentHelperList()
            val totalPercent = viewModel.getListPercentHelperTotal()
            adapter.items = helperList
            adapter.notifyDataSetChanged()
            // the view may be gone by the time the data arrives
            binding?.progressBar?.progress = totalPercent.getPercent()
            binding?.titleText?.text =
                resources.getString(R.string.checklist_detail_total, totalPercent.getPercent())
        }
    }

    override fun updateProgress(id: Int, itemName: String) {
        // The id and name are stored before navigating.
        viewModel.checklistId = id
        viewModel.checklistName = itemName
        when (viewModel.category) {
            // Categories 1, 11, 14 and 19 open the single-list destination, and every other
            // category opens the multi-list destination.
            1, 11, 14, 19 -> {
                try {
                    // navigate throws IllegalArgumentException when the destination cannot be
                    // reached from the current one. This can happen if a second tap arrives after
                    // navigation has already left this screen. The exception is logged instead of
                    // crashing the app.
                    findNavController().navigate(R.id.single_list_fragment)
                } catch (iae: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
            }
            else -> {
                try {
                    findNavController().navigate(R.id.multi_list_fragment)
                } catch (iae: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
            }
        }
    }
}
