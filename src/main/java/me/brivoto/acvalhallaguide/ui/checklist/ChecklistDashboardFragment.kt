/*
 * Shows a dashboard with a progress row for each checklist category, plus an overall summary line
 * and progress bar. The view binding is created in onCreateView, filled in onViewCreated and set
 * to null in onDestroyView, so it is only valid between those calls. onViewCreated gets the
 * dashboard percentages from the shared view model in a coroutine tied to the view's lifecycle,
 * then passes the per-item list to the adapter. Taps on a row come back through updateProgress,
 * which stores the category in the view model before it navigates.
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
import me.brivoto.acvalhallaguide.databinding.FragmentChecklistDashboardBinding
import me.brivoto.acvalhallaguide.helpers.ListProgressInterface
import me.brivoto.acvalhallaguide.models.MainViewModel

class ChecklistDashboardFragment : Fragment(), ListProgressInterface {

    /**
     * Scoped to the activity, so the category and its name set here are seen by the checklist
     * screens.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Set to null when the view is destroyed so the fragment does not keep the old view hierarchy;
     * each binding!! read assumes a live view.
     */
    private var binding: FragmentChecklistDashboardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_checklist_dashboard,
                container,
                false)
        binding = FragmentChecklistDashboardBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.checklistList.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding!!.checklistList.layoutManager = linearLayoutManager

        val div = DividerItemDecoration(binding!!.checklistList.context, linearLayoutManager.orientation)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        view.context.getDrawable(R.drawable.line_divider)?.let {
            div.setDrawable(it)
        }
        binding!!.checklistList.addItemDecoration(div)
        binding!!.checklistList.isNestedScrollingEnabled = false

        val adapter = ListProgressRecyclerAdapter(this, requireContext())
        binding!!.checklistList.adapter = adapter

        // Launched on the view's lifecycle scope, so it is cancelled when the view is destroyed;
        // the binding!! reads inside rely on that.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val dashboardPercentHelperList = viewModel.getDashboardPercentHelperList()
            adapter.items = dashboardPercentHelperList.listItemPercentHelperArrayList
            adapter.notifyDataSetChanged()
            binding!!.summaryText.text = resources.getString(R.string.summary_text, dashboardPercentHelperList.totalPercentHelper.getPercent())
            binding!!.progressBar.progress = dashboardPercentHelperList.totalPercentHelper.getPercent()
        }
    }

    override fun updateProgress(category: Int, itemName: String) {
        // Stored before navigating so the values are already in the activity-scoped view model
        // when the next screen opens.
        viewModel.category = category
        viewModel.categoryName = itemName

        // For example, category 5 goes straight to the checklist, while category 3 goes to the
        // category screen first.
        when(category) {
            // categories that open their checklist directly
            5, 12, 7, 8, 15, 16 -> {
                try {
                    findNavController().navigate(R.id.action_checklistDashboard_to_checklist, null, null)
                }catch (ignore: IllegalArgumentException){
                    crashlytics.log("Ignored IAE")
                }

            }
            else -> try {
                findNavController().navigate(R.id.action_checklistDashboard_to_checklistCategory, null, null)
            }catch (ignore: IllegalArgumentException){
                crashlytics.log("Ignored IAE")
            }
        }
    }
}
