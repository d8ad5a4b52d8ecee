/*
 * Shows the HTML body of one guide, chosen by an integer argument, with clickable links. The
 * "guide_int" index picks an entry from a typed array of string resource ids. The text stays empty
 * when there is no arguments bundle. Each view creation increments the shared entryCount on the
 * activity view model. Back presses are intercepted to show the rate dialog through MainActivity
 * before navigating up.
 */
package me.brivoto.acvalhallaguide.ui.guide

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import me.brivoto.acvalhallaguide.MainActivity
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.FragmentGuideDetailsBinding
import me.brivoto.acvalhallaguide.models.MainViewModel

class GuideDetailsFragment : Fragment() {
    private var binding: FragmentGuideDetailsBinding? = null
    private val viewModel: MainViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle and replaces the default back
        // handling, so navigateUp must be called explicitly; the cast requires the host to be
        // MainActivity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as MainActivity).showRateDialog()
            findNavController().navigateUp()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_guide_details, container, false)
        // bodyText is the only child view required; the root itself must be a ScrollView.
        val bodyText = ViewBindings.findChildViewById<TextView>(root, R.id.bodyText)
        if (bodyText == null) {
            val resourceName = root.resources.getResourceName(R.id.bodyText)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val scrollView = root as ScrollView
        binding = FragmentGuideDetailsBinding(scrollView, bodyText)

        return scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // -1 appears only when there is no arguments bundle at all; a bundle without the key gives
        // 0, which selects the first guide.
        val guideIndex = arguments?.getInt("guide_int") ?: -1

        // This counts every view creation, including returns from the back stack, for example 2
        // becomes 3; a null count stays null because ?.plus yields null.
        viewModel.entryCount.value = viewModel.entryCount.value?.plus(1)

        if (guideIndex == -1) {
            binding!!.bodyText.text = ""
        } else {
            val guideTexts =
                resources.obtainTypedArray(R.array.guide_detail_array)
            // guideIndex must be a valid index into the typed array; the flags turn paragraphs and
            // headings into single line breaks.
            val data = HtmlCompat.fromHtml(
                resources.getString(guideTexts.getResourceId(guideIndex, 0)),
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
            )
            binding!!.bodyText.text = data
            // LinkMovementMethod makes the link spans produced from the HTML respond to taps.
            binding!!.bodyText.movementMethod = LinkMovementMethod.getInstance()
            // The TypedArray is released after its last read and must not be used afterwards.
            guideTexts.recycle()
        }
    }
}
