/*
 * Shows the extra details for one checklist row: it reads the row id and checked state from the
 * fragment arguments, fills the name from the shared MainViewModel, and lets the user toggle
 * selection, which is written through the view model before navigating back to the checklist. The
 * value of mainViewModel.category picks where the details come from: main-quest data with an
 * optional spoiler reveal, or getAllExtraDetails, with categories 2 and 5 also loading a remote
 * image through Picasso. Coroutine and Picasso results are applied only while _binding is
 * non-null, because they can finish after onDestroyView has cleared it.
 */
package me.brivoto.acvalhallaguide.ui.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.FragmentChecklistExtraDetailsBinding
import me.brivoto.acvalhallaguide.models.MainViewModel

class ChecklistExtraDetailsFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so category, categoryName and entryCount are the values
     * other screens of that activity have set.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private var _binding: FragmentChecklistExtraDetailsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why the asynchronous code
     * reads _binding instead.
     */
    internal val binding get() = _binding!!
    /**
     * Stays null until onViewCreated reads the arguments; loadExtraDetails depends on it being set
     * by then.
     */
    private var rowId: Int? = null
    private var isChecked: Boolean? = null
    /**
     * Holds the last HTML returned by getAllExtraDetails.
     */
    private var extraDetailsText = ""
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_checklist_extra_details, container, false)
        _binding = FragmentChecklistExtraDetailsBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fallback of 1 applies only when arguments is null; a bundle without "rowid" gives 0
        // from getInt.
        rowId = arguments?.getInt("rowid") ?: 1
        isChecked = arguments?.getBoolean("isChecked") ?: false

        binding.itemNameText.text = mainViewModel.categoryName //set extra details item name

        //increment the entry count
        mainViewModel.entryCount.value = mainViewModel.entryCount.value?.plus(1)

        binding.selectButton.setOnClickListener { //set checkbox button
            // Selecting or deselecting stores the item's new state, then the list shows again.
            mainViewModel.updateExtraDetails(rowId ?: 1, isChecked != true)
            findNavController().navigate(R.id.nav_item_checklist)
        }

        updateTitles() //set select button text and selection status text

        // These category numbers decide both the source of the details text and whether an image
        // is shown.
        when (mainViewModel.category) {
            // categories whose extra details come from the main quests
            0, 13, 16, 18, 7, 8, 9 -> {
                binding.itemImage.visibility = View.GONE
                binding.spoilerButton.visibility = View.VISIBLE
                // Kept disabled until the main-quest details arrive, so it cannot be tapped before
                // there is text to reveal.
                binding.spoilerButton.isEnabled = false
                lifecycleScope.launch(Dispatchers.Main) {
                    val extraSpoilerDetails =
                        mainViewModel.getMainQuestsExtraDetails(rowId ?: 1, crashlytics)
                    // Ends the coroutine without touching views if the view was destroyed while
                    // the details were loading.
                    with(_binding ?: return@launch) {
                        if (extraSpoilerDetails.isSpoilerAvailable) {
                            //has a valid spoiler, set text and enable hidden extra details button
                            detailsText.text = HtmlCompat.fromHtml(
                                extraSpoilerDetails.htmlStringWithoutSpoiler,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            spoilerButton.isEnabled = true
                            // The listener captures the loaded details, so a tap switches to the
                            // full text, and nothing switches it back.
                            spoilerButton.setOnClickListener {
                                //reveal the spoiler text
                                detailsText.text = HtmlCompat.fromHtml(
                                    extraSpoilerDetails.htmlStringWithSpoiler,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                )
                            }
                        } //if spoiler isn't available, keep the button disabled
                        else {
                            // With no spoiler to hide, the full text is shown right away.
                            spoilerButton.isEnabled = false
                            detailsText.text = HtmlCompat.fromHtml(
                                extraSpoilerDetails.htmlStringWithSpoiler,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        }
                    }
                }
            }
            2 -> {
                loadExtraDetails()
                val urlString =
                    "https://images.example/img/valhalla/gear/gear_$rowId.jpg"
                // The placeholder drawable shows while the image downloads.
                Picasso.get().load(
                    urlString
                )
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.itemImage, object : Callback {
                        override fun onSuccess() {

                        }

                        // on error, hide ImageView and show TextView informing it is not available
                        override fun onError(e: Exception?) {
                            // This callback can arrive after onDestroyView, so views are changed
                            // only if the binding still exists.
                            _binding?.let {
                                with(it) {
                                    itemImage.visibility = View.GONE
                                    imageNotAvailableText.visibility =
                                        View.VISIBLE
                                }
                            }
                            // Only a non-null exception is sent to Crashlytics; the view change
                            // above happens either way.
                            e?.let { crashlytics.recordException(it) }

                        }

                    })
            }
            // Same flow as category 2, but with the fish image URL.
            5 -> {
                loadExtraDetails()
                val urlString =
                    "https://images.example/img/valhalla/fish/fish_$rowId.jpg"
                Picasso.get().load(
                    urlString
                )
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.itemImage, object : Callback {
                        override fun onSuccess() {

                        }

                        // on error, hide ImageView and show TextView informing it is not available
                        override fun onError(e: Exception?) {
                            _binding?.let {
                                with(it) {
                                    itemImage.visibility = View.GONE
                                    imageNotAvailableText.visibility =
                                        View.VISIBLE
                                }
                            }
                            e?.let { crashlytics.recordException(it) }

                        }

                    })
            }
            else -> {
                // Categories not listed above show text only.
                binding.itemImage.visibility = View.GONE
                loadExtraDetails()
            }
        }
    }

    /**
     * Called once from onViewCreated; isChecked is not changed in this fragment, because the
     * select button navigates away instead.
     */
    private fun updateTitles() {
        with(binding) {
            if (isChecked == true) {
                selectButton.text = getString(R.string.checkbox_deselect)
                selectionStatusText.text = HtmlCompat.fromHtml(
                    getString(R.string.extra_details_selected),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                selectButton.text = getString(R.string.checkbox_select)
                selectionStatusText.text = HtmlCompat.fromHtml(
                    getString(R.string.extra_details_not_selected),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        }
    }

    private fun loadExtraDetails() {
        // The view model call runs inside this coroutine, and the result is applied back on the
        // main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            extraDetailsText = mainViewModel.getAllExtraDetails(
                rowId!!, crashlytics
            ) //populate it with extra details as html
            // Skips the update if the view is gone by the time the text arrives.
            _binding?.detailsText?.text = HtmlCompat.fromHtml(
                extraDetailsText,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

}
