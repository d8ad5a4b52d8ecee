/*
 * Shows one checklist's sub-list, with per-item progress and an overall percentage. Names and data
 * come from the activity-scoped MainViewModel that other screens share. onCreateView builds the
 * binding and onViewCreated sets up the list. A coroutine tied to the view lifecycle then fills
 * the adapter and the progress views. The adapter receives this fragment as its
 * ListProgressInterface. When updateProgress runs, the chosen item's name and position are stored
 * on the view model before navigating, so the next screen can read them there.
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

class ChecklistSublistFragment : Fragment(), ListProgressInterface {
    /**
     * Non-null only between onCreateView and onDestroyView, and every !! below relies on being
     * called inside that window.
     */
    private var binding: FragmentChecklistListSublistBinding? = null
    /**
     * activityViewModels returns the instance owned by the host activity, so the names set by
     * earlier screens are visible here.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    private fun getMainViewModel(): MainViewModel {
        return viewModel
    }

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
        binding!!.countText.text = getMainViewModel().categoryName
        binding!!.subtitleText.text = getMainViewModel().checklistName

        val layoutManager = LinearLayoutManager(context)
        binding!!.itemList.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            binding!!.itemList.context,
            layoutManager.orientation
        )
        val divider = view.context.getDrawable(R.drawable.item_divider)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        binding!!.itemList.addItemDecoration(dividerItemDecoration)
        binding!!.itemList.isNestedScrollingEnabled = false
        // setHasFixedSize assumes that changes to the item contents never change the
        // RecyclerView's own size.
        binding!!.itemList.setHasFixedSize(true)

        val adapter = ListProgressRecyclerAdapter(this, requireContext())
        binding!!.itemList.adapter = adapter

        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, before onDestroyView nulls the binding; the !! uses inside depend on that.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val data = getMainViewModel().getSubListPercentHelperList(crashlytics)
            val percentHelper = getMainViewModel().getSubListPercentHelperTotal()
            // The whole item list is replaced, so notifyDataSetChanged rebinds every row.
            adapter.items = data
            adapter.notifyDataSetChanged()

            // The same percent drives the bar and the title, which is formatted through the
            // R.string.percent pattern.
            binding!!.progressBar.progress = percentHelper.getPercent()
            binding!!.titleText.text = resources.getString(R.string.percent, percentHelper.getPercent())
        }
    }

    override fun updateProgress(position: Int, itemName: String) {
        // The name and position must be stored before navigating, because the destination reads
        // them from the shared view model.
        getMainViewModel().sublistName = itemName
        getMainViewModel().sublistPosition = position
        // If navigation throws, sublistName and sublistPosition still hold the new values even
        // though the screen does not change.
        try {
            findNavController().navigate(R.id.action_navigation_checklist_sublist_to_weaponsFragment)
        } catch (ignored: IllegalArgumentException) {
            // Navigation fails when the action is not reachable from the current destination
            crashlytics.log("Ignored IAE")
        }
    }
}
