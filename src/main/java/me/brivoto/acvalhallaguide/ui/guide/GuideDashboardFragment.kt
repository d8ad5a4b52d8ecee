/*
 * Lists the guide titles from a string-array resource in a vertical list with dividers.
 * onCreateView inflates the layout by hand, checks that the two required child views exist, and
 * builds the binding itself, throwing with the missing view's resource name otherwise.
 * onViewCreated then fills the adapter, which receives this fragment as its GuideInterface. The
 * binding is held only between onCreateView and onDestroyView.
 */
package me.brivoto.acvalhallaguide.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.GuideDashboardRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentGuideDashboardBinding
import me.brivoto.acvalhallaguide.helpers.GuideInterface

class GuideDashboardFragment : Fragment(), GuideInterface {
    private var binding: FragmentGuideDashboardBinding? = null
    internal val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        binding!!.guideList.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            binding!!.guideList.context,
            layoutManager.orientation
        )
        val divider = view.context.getDrawable(R.drawable.item_divider)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        binding!!.guideList.addItemDecoration(dividerItemDecoration)
        val adapter = GuideDashboardRecyclerAdapter(this)
        binding!!.guideList.adapter = adapter
        // The array order defines the row order, and toList hands the adapter a new List built
        // from the array.
        val guideTitles: Array<String> = resources.getStringArray(R.array.guide_title_array)
        adapter.items = guideTitles.toList()
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework attaches the view.
        val root = inflater.inflate(R.layout.fragment_guide_dashboard, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.guideList
        val guideList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.guideList)
        if (guideList != null) {
            missingId = R.id.titleText
            if (ViewBindings.findChildViewById<TextView>(root, R.id.titleText) != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException.
                val layout = root as ConstraintLayout
                // titleText is checked for presence but not stored in the binding.
                binding = FragmentGuideDashboardBinding(layout, guideList)
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // For example, with guideList present and titleText absent, the message names titleText's
        // resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
