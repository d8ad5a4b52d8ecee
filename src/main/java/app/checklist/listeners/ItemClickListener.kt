/*
 * Routes row clicks from several lists to one handler. The integer mode picks the behaviour, and
 * owner and target are cast to the types that mode expects. Modes 0 and 1 navigate to a sublist or
 * a guide detail, with the row position in the bundle. Mode 2 reports the row to the fragment's
 * progress update, and mode 3 loads a search result into the view model and then navigates. Any
 * other mode reveals spoiler HTML in an extra detail fragment. Navigation failures with
 * IllegalArgumentException are logged and dropped.
 */
package app.checklist.listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.CheckOffRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.GuideDashboardRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.ListProgressRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.SearchRecyclerAdapter
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.ListProgressInterface
import me.brivoto.acvalhallaguide.helpers.MainQuestExtraDetailHelper
import me.brivoto.acvalhallaguide.ui.checklist.ChecklistExtraDetailsFragment

/**
 * owner, mode and target must agree. A mismatched pair fails with ClassCastException in the cast
 * at the top of the branch.
 */
class ItemClickListener(val owner: Any, val mode: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                // CheckOffRecyclerAdapter
                with(owner as CheckOffRecyclerAdapter) {
                    val holder = target as CheckOffRecyclerAdapter.ViewHolder
                    // Item and position come from the same bound position, so tapping row 0 sends
                    // the first item's name with type 0.
                    val item = items[holder.getBindingAdapterPosition()]
                    val position = holder.getBindingAdapterPosition()
                    try {
                        // The bundle passes the row position as type and the item name as
                        // subtitle, and carries the fragment's checkOff flag through.
                        fragment.findNavController().navigate(
                            R.id.action_checkOffReset_to_sublist,
                            bundleOf(
                                "type" to position,
                                "subtitle" to item.name,
                                "sublist" to true,
                                "isCheckOff" to fragment.checkOff
                            ),
                            null
                        )
                    } catch (e: IllegalArgumentException) {
                        // The Navigation library's navigate throws IllegalArgumentException when
                        // the action is not reachable from the current destination. The click is
                        // then only logged.
                        fragment.crashlytics.log("Ignored IAE")
                    }
                }
            }
            1 -> {
                // GuideDashboardRecyclerAdapter
                with(owner as GuideDashboardRecyclerAdapter) {
                    val holder = target as GuideDashboardRecyclerAdapter.ViewHolder
                    val position = holder.getBindingAdapterPosition()
                    try {
                        // The guide is picked by the row position alone, passed as guide_int.
                        fragment.findNavController().navigate(R.id.action_guideDashboard_to_guideDetails, bundleOf("guide_int" to position), null)
                    } catch (e: IllegalArgumentException) {
                        fragment.crashlytics.log("Ignored IAE")
                    }
                }
            }
            2 -> {
                // ListProgressRecyclerAdapter
                with(owner as ListProgressRecyclerAdapter) {
                    val holder = target as ListProgressRecyclerAdapter.ViewHolder
                    // The fragment must implement ListProgressInterface. The row's position and
                    // item name go to its updateProgress.
                    val item = items?.get(holder.getBindingAdapterPosition()) as ListItemPercentHelper
                    (fragment as ListProgressInterface).updateProgress(
                        position = holder.getBindingAdapterPosition(),
                        title = item.itemName
                    )
                }
            }
            3 -> {
                // SearchRecyclerAdapter
                with(owner as SearchRecyclerAdapter) {
                    val holder = target as SearchRecyclerAdapter.ViewHolder
                    // A null items list leaves item null, and
                    // the click does nothing.
                    val item = items?.get(holder.getBindingAdapterPosition())
                    with(fragment) {
                        if (item != null) {
                            // The view model's filter state is overwritten before navigating so
                            // the next screen opens on this result. sublistPosition and sublistName go
                            // back to 0 and empty.
                            viewModel.category = item.category
                            viewModel.categoryName = item.categoryTitle
                            viewModel.checklistId = item.subCategory
                            viewModel.checklistName = item.subCategoryTitle
                            viewModel.sublistPosition = 0
                            viewModel.sublistName = ""

                            // Both target screens get the same bundle of rowid and isChecked.
                            with(bundleOf("rowid" to item.rowid, "isChecked" to item.isChecked)) {
                                try {
                                    // Only category 2 with checklistId 1, 19 or 20 opens the
                                    // main-quest search screen. Every other result opens the
                                    // footer screen.
                                    if (viewModel.category == 2 && (viewModel.checklistId == 1 || viewModel.checklistId == 19 || viewModel.checklistId == 20))
                                        // For example, category 2 with checklistId 19 lands here,
                                        // while category 2 with checklistId 3 or category 1 with
                                        // checklistId 1 goes to the footer screen.
                                        findNavController().navigate(R.id.mainQuestSearchFragment, this, null)
                                    else
                                        findNavController().navigate(R.id.searchWithFooterFragment, this, null)
                                } catch (e: IllegalArgumentException) {
                                    crashlytics.log("Ignored IAE")
                                }
                            }

                        }
                    }
                }
            }
            else -> {
                // ChecklistExtraDetailsFragment
                with(owner as ChecklistExtraDetailsFragment) {
                    // In this branch owner must be the ChecklistExtraDetailsFragment and target
                    // the detail helper. binding is asserted non-null, so the fragment's view must
                    // still exist.
                    val details = target as MainQuestExtraDetailHelper
                    // The detail text is replaced by the spoiler version of the HTML, parsed in
                    // compact mode.
                    binding!!.extraDetailText.text =
                        HtmlCompat.fromHtml(details.htmlStringWithSpoiler, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Disabling the clicked view makes the reveal one-shot, because a disabled
                    // view no longer delivers clicks to this listener.
                    view.isEnabled = false
                }
            }
        }
    }
}
