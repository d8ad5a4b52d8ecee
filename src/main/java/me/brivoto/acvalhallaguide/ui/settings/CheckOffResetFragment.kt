/*
 * Shows a list of check-off items from the shared MainViewModel and lets the user either clear
 * check-offs or reset valkyries across them, depending on the isCheckOff argument. Arguments read
 * in onViewCreated pick the texts, the list type and whether a subtitle is shown. The list loads
 * in a coroutine on the lifecycle scope, and the confirm button stays disabled until it arrives
 * and while a reset runs. After each reset a toast reports the result and the list is fetched
 * again into the same adapter.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.CheckOffRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentCheckOffResetBinding
import me.brivoto.acvalhallaguide.helpers.CheckOffInterface
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import me.brivoto.acvalhallaguide.models.MainViewModel

class CheckOffResetFragment : Fragment(), CheckOffInterface {

    /**
     * Scoped to the host activity, so other fragments in that activity share this MainViewModel
     * instance.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var binding: FragmentCheckOffResetBinding? = null

    internal val crashlytics = FirebaseCrashlytics.getInstance()

    private var items: List<CheckOffResetHelper> = listOf()

    private var subtitle = ""
    /**
     * Chooses between the check-off texts and the valkyrie texts, and is passed on to the view
     * model reset call.
     */
    internal var checkOff = false
    private var sublist = false
    private var type = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckOffResetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkOff = arguments?.getBoolean("isCheckOff") ?: false
        sublist = arguments?.getBoolean("sublist") ?: false
        subtitle = arguments?.getString("subtitle") ?: ""
        // Bundle.getInt returns 0 for a missing key, so -1 remains only when there are no
        // arguments at all.
        type = arguments?.getInt("type") ?: -1

        if (checkOff) {
            binding!!.titleText.text = resources.getString(R.string.reset_check_off_title)
            binding!!.confirmButton.text = resources.getString(R.string.reset_check_off_text)
        } else {
            binding!!.titleText.text = resources.getString(R.string.reset_valkyrie_title)
            binding!!.confirmButton.text = resources.getString(R.string.reset_valkyrie_text)
        }

        binding!!.subtitleText.text = subtitle
        // GONE rather than INVISIBLE, so the subtitle takes no space when the list is not a
        // sublist.
        binding!!.subtitleText.visibility = if (sublist) View.VISIBLE else View.GONE

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            binding!!.recyclerView.context,
            layoutManager.orientation
        )
        val drawable = view.context.getDrawable(R.drawable.custom_divider)
        if (drawable != null) dividerItemDecoration.setDrawable(drawable)
        binding!!.recyclerView.addItemDecoration(dividerItemDecoration)

        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.setHasFixedSize(true)

        binding!!.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Stays disabled until the first load below fills the adapter, so confirm cannot act on an
        // empty list.
        binding!!.confirmButton.isEnabled = false

        val adapter = CheckOffRecyclerAdapter(this)
        binding!!.recyclerView.adapter = adapter

        lifecycleScope.launch(Dispatchers.Main) {
            items = viewModel.getCheckOffResetList(type, sublist)

            // Clearing before adding keeps the adapter list equal to the fetched list instead of
            // appending to it.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()

            binding!!.confirmButton.isEnabled = true
        }

        binding!!.confirmButton.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // Disabled for the whole reset and reload, so repeated taps cannot start
                // overlapping resets.
                binding!!.confirmButton.isEnabled = false
                // Passes the adapter's own item list, the same list the rows display, together
                // with the type and the mode.
                val success = viewModel.resetOrCheckOffIndividualLists(
                    adapter.items,
                    type,
                    checkOff,
                    crashlytics
                )
                if (success) {
                    if (checkOff) Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.reset_check_offs_success),
                        Toast.LENGTH_LONG
                    ).show()
                    else Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.reset_valkyries_success),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.reset_check_offs_error),
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Fetches the list again after the reset so the rows show the new state, and the
                // button is enabled only once this reload finishes.
                lifecycleScope.launch(Dispatchers.Main) {
                    items = viewModel.getCheckOffResetList(type, sublist)
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                    binding!!.confirmButton.isEnabled = true
                }
            }
        }
    }
}
