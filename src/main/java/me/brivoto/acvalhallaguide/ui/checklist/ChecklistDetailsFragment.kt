/*
 * Shows one checklist's rows, or a locked message, based on selection state read from the
 * activity-scoped MainViewModel. onViewCreated picks a setup path from the category value, and
 * some categories are gated by flags or exact content values. The setup methods choose a DAO flow
 * by category and sortChecked, then observe it on the view lifecycle. Each delivered list toggles
 * between the empty text and the RecyclerView, and the progress widgets follow itemsLiveData. Rows
 * report taps and check changes back through the navigate methods and the two adapter interfaces,
 * which forward to the view model. binding may only be touched between onCreateView and
 * onDestroyView.
 */
package me.brivoto.acvalhallaguide.ui.checklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.MainActivity
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.BaseOneRecyclerAdapter
import me.brivoto.acvalhallaguide.adapters.BaseTwoRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentChecklistDetailsBinding
import me.brivoto.acvalhallaguide.helpers.RecyclerAdapterOneInterface
import me.brivoto.acvalhallaguide.helpers.RecyclerAdapterTwoInterface
import me.brivoto.acvalhallaguide.helpers.SharedDiffUtilOne
import me.brivoto.acvalhallaguide.models.MainViewModel

/**
 * Implements both adapter callback interfaces so either adapter can be built with this fragment as
 * its listener, whichever path onViewCreated takes.
 */
class ChecklistDetailsFragment : Fragment(),
    RecyclerAdapterOneInterface,
    RecyclerAdapterTwoInterface {
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so the
     * fragment does not keep the view hierarchy after its view is destroyed.
     */
    private var _binding: FragmentChecklistDetailsBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window; the
     * observers below use viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val binding: FragmentChecklistDetailsBinding
        get() = _binding!!
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance and the state stored on it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Used only to log navigation exceptions that are caught and dropped.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * The callback is registered with this fragment as LifecycleOwner, so it only intercepts back
     * presses while the fragment is started and is removed when it is destroyed. Because the
     * callback consumes the press, it must call navigateUp itself or back would do nothing. The
     * cast requires the host activity to be MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Let the activity react before navigating back
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as MainActivity).showRateDialog()
            // Navigate back as normal
            findNavController().navigateUp()
        }
    }

    /**
     * Inflates without attaching to container (false), because the fragment manager adds the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChecklistDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding before super so no later code path reuses views that belong to the
     * destroyed hierarchy.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Bumps entryCount on each view creation; if entryCount holds null, the safe call yields null
     * and it stays null. After setting the header and RecyclerView, the when picks one setup per
     * category. A category that fails its gate gets showEmptyMessage instead of an adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Increment count on entrance
        mainViewModel.entryCount.value = mainViewModel.entryCount.value?.plus(1)

        // Header defaults; setupLocationActivities later overwrites both texts, putting
        // checklistName in the title and sublistName in the subtitle.
        val categoryName = mainViewModel.categoryName
        binding.titleText.text = categoryName
        val checklistName = mainViewModel.checklistName
        binding.subtitleText.text = checklistName

        val layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerView.context, layoutManager.orientation
        )
        // The custom divider drawable is applied only when it resolves; otherwise the decoration
        // keeps its default divider.
        view.context.getDrawable(R.drawable.details_divider)?.let { drawable -> dividerItemDecoration.setDrawable(drawable) }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // Prevent nesting issues
        binding.recyclerView.isNestedScrollingEnabled = false
        // Improves performance when adapter knows each item will be the same size.
        binding.recyclerView.setHasFixedSize(true)

        // A category that is not listed here sets up no adapter, and the layout keeps its
        // inflated state.
        when (mainViewModel.category) {
            // Base one adapter
            0, 2, 5, 6, 16 -> {
                setupBaseOne()
            }

            // Location adapter
            1, 17 -> {
                setupLocationActivities()
            }

            // Category 3 is gated by orderEnabled and shows locked_list_message when it is off.
            3 -> {
                if (mainViewModel.orderEnabled) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_list_message))
                }
            }

            // Achievements adapter
            4 -> {
                // Only checklistId 5 is gated by uplayChallengeEnabled. Every other achievements
                // checklist is always shown.
                if (mainViewModel.checklistId != 5 || mainViewModel.uplayChallengeEnabled) {
                    // Builds the second adapter here rather than through setupLocationActivities,
                    // because achievements use their own DAO queries.
                    val baseTwoAdapter = BaseTwoRecyclerAdapter(
                        this,
                    )
                    // setHasStableIds must run before the adapter is attached, since
                    // RecyclerView.Adapter throws IllegalStateException if it is called once
                    // observers are registered.
                    baseTwoAdapter.setHasStableIds(true)
                    binding.recyclerView.adapter = baseTwoAdapter

                    // LiveData.observe must be called on the main thread, which Dispatchers.Main
                    // ensures. The content array has five entries and the boolean array has two,
                    // the second always false. Example: with sortChecked true, checklistId 3 and
                    // secretAchievementsEnabled false, the call is
                    // observeAchievementsUncheckedFirst(3, [0, storeItems, wotdDlc, sopDlc,
                    // ragnarokDlc], [false, false]).
                    lifecycleScope.launch(Dispatchers.Main) {
                        // sortChecked chooses between the observe* and get* DAO variants.
                        // Both are collected the same way below. The content array always starts
                        // with 0, followed by the content values.
                        val list = if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeAchievementsUncheckedFirst(
                            mainViewModel.checklistId,
                            intArrayOf(
                                0,
                                mainViewModel.storeItems,
                                mainViewModel.wotdDlc,
                                mainViewModel.sopDlc,
                                mainViewModel.ragnarokDlc
                            ),
                            booleanArrayOf(mainViewModel.secretAchievementsEnabled, false)
                        )
                        else mainViewModel.repo.valhallaDao.getCategoryFourItems(
                            mainViewModel.checklistId,
                            intArrayOf(
                                0,
                                mainViewModel.storeItems,
                                mainViewModel.wotdDlc,
                                mainViewModel.sopDlc,
                                mainViewModel.ragnarokDlc
                            ),
                            booleanArrayOf(mainViewModel.secretAchievementsEnabled, false)
                        )

                        // Observe on the view lifecycle
                        list.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { items ->
                            if (items.isEmpty()) {
                                // An empty list only swaps visibility; updateItems is not called,
                                // so the adapter keeps its previous rows while hidden.
                                binding.emptyText.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                            } else {
                                binding.emptyText.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                baseTwoAdapter.updateItems(items)
                            }
                        }

                        // Starts hidden; the items observer above shows it again whenever a
                        // delivered list is empty.
                        binding.emptyText.visibility = View.GONE
                        // Change progress bar
                        mainViewModel.itemsLiveData.observe(
                            viewLifecycleOwner
                        ) {
                            // getPercent drives both the bar and the percent text. items_done
                            // picks its plural form from completed and formats completed and
                            // total, e.g. completed 3 and total 10 are passed as 3, 3, 10.
                            binding.progressBar.progress = it.getPercent()
                            binding.percentText.text = resources.getString(
                                R.string.percent, it.getPercent()
                            )
                            binding.totalText.text = resources.getQuantityString(
                                R.plurals.items_done,
                                it.completed,
                                it.completed,
                                it.total
                            )
                        }
                    }
                } else {
                    // Reached only when checklistId is 5 and uplayChallengeEnabled is false.
                    showEmptyMessage(getString(R.string.locked_secret_message))
                }
            }

            // Category 7 depends on the boolean beowulfDlc and otherwise shows the shared
            // locked_content_message.
            7 -> {
                if (mainViewModel.beowulfDlc) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }

            // Same gate pattern as category 7, driven by berserkerDlc.
            8 -> {
                if (mainViewModel.berserkerDlc) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }

            // Example: with wotdDlc 2, categories 9 and 10 get setupBaseOne and category 11 gets
            // setupLocationActivities; with wotdDlc 0, all three show locked_content_message.
            9, 10 -> {
                // Shown only when wotdDlc equals 2. Any other value shows the locked message.
                if (mainViewModel.wotdDlc == 2) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }

            // Same wotdDlc gate as categories 9 and 10, but it leads to the location adapter.
            11 -> {
                if (mainViewModel.wotdDlc == 2) {
                    setupLocationActivities()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }
            12 -> {
                // Both wotdDlc equal to 2 and danuEnabled are required. If
                // either is missing, this message is shown instead of the other locked text.
                if (mainViewModel.wotdDlc == 2 && mainViewModel.danuEnabled) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_extra_message))
                }
            }

            13 -> {
                // Shown only when sopDlc equals 3.
                if (mainViewModel.sopDlc == 3) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }
            // Same sopDlc gate as category 13, leading to the location adapter.
            14 -> {
                if (mainViewModel.sopDlc == 3) {
                    setupLocationActivities()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }

            15 -> {
                // Shown only when discoveryDlc equals 7.
                if (mainViewModel.discoveryDlc == 7) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }
            18 -> {
                // Shown only when ragnarokDlc equals 8.
                if (mainViewModel.ragnarokDlc == 8) {
                    setupBaseOne()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }
            19 -> {
                // Same ragnarokDlc gate as category 18, leading to the location adapter.
                if (mainViewModel.ragnarokDlc == 8) {
                    setupLocationActivities()
                } else {
                    showEmptyMessage(getString(R.string.locked_content_message))
                }
            }
        }
    }

    /**
     * Use activityViewModels()
     */
    fun getViewModel(): MainViewModel {
        // Returns the same activity-scoped instance as mainViewModel.
        return mainViewModel
    }

    /**
     * Navigate to the row's destination with its args
     */
    fun navigateToRowTracked(rowId: Int, isChecked: Boolean) {
        // Only category 2 with checklistId 1, 19 or 20 opens the group destination. Every other
        // row goes to the single-item destination.
        if (mainViewModel.category == 2 && ((mainViewModel.checklistId == 1) || (mainViewModel.checklistId == 19) || (mainViewModel.checklistId == 20))) {
            // Example: category 2 with checklistId 19 navigates to action_group; category 2 with
            // checklistId 3, or any other category, falls through to navigateToRow and
            // action_item. Both destinations get the same two keys, rowid and isChecked.
            val extras = bundleOf(
                "rowid" to rowId, "isChecked" to isChecked,
            )
            // NavController.navigate throws IllegalArgumentException when the action cannot be
            // resolved from the current destination, for example when the current destination is
            // no longer this one. The tap is then logged and dropped instead of crashing.
            try {
                findNavController().navigate(
                    R.id.action_group, extras
                )
            } catch (e: IllegalArgumentException) {
                crashlytics.log("Ignored IAE")
            }
        } else {
            navigateToRow(rowId, isChecked)
        }
    }

    /**
     * Navigate to the row's destination with its args
     */
    fun navigateToRow(rowId: Int, isChecked: Boolean) {
        // Uses the same argument keys as navigateToRowTracked, so both destinations read rows the
        // same way.
        val extras = bundleOf(
            "rowid" to rowId, "isChecked" to isChecked,
        )
        // As in navigateToRowTracked, an unresolvable action is logged to Crashlytics and ignored.
        try {
            findNavController().navigate(
                R.id.action_item, extras
            )
        } catch (e: IllegalArgumentException) {
            crashlytics.log("Ignored IAE")
        }
    }

    /**
     * Base one adapter setup
     */
    fun setupBaseOne() {
        // Hides any locked message so only the empty text or the list can show.
        binding.messageText.visibility = View.GONE
        // Sets the adapter for the RecyclerView

        val baseOneAdapter = BaseOneRecyclerAdapter(
            this,
        )
        // Set before attaching the adapter, as with the achievements adapter; RecyclerView rejects
        // the change once observers exist.
        baseOneAdapter.setHasStableIds(true)
        binding.recyclerView.adapter = baseOneAdapter

        // Every type that onViewCreated routes here has its own branch, so the collectibles
        // default applies only to other category values.
        val list = getViewModel().run {
            // sortChecked picks the observe*UncheckedFirst queries; otherwise the
            // getCategory*Items ones run. Every branch must yield a flow of the same list type,
            // because one observer below feeds whichever is chosen into SharedDiffUtilOne and the
            // adapter. Example: sortChecked false and category 8 give getCategoryItemsByType(1).
            if (sortChecked) {
                when (category) {
                    0 -> repo.valhallaDao.observeMainQuestsByTypeUncheckedFirst(
                        checklistId
                    )

                    // The content array starts with 0, followed by storeItems through ragnarokDlc
                    // in order, making seven entries.
                    2 -> repo.valhallaDao.observeGearUncheckedFirst(
                        intArrayOf(0, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc),
                        checklistId
                    )

                    3 -> repo.valhallaDao.observeTemplarsByTypeUncheckedFirst(
                        checklistId
                    )

                    5 -> repo.valhallaDao.observeFishUncheckedFirst()
                    6 -> repo.valhallaDao.observeHutItemsByTypeUncheckedFirst(
                        checklistId
                    )

                    // Categories 7, 8 and 16 share one query and differ only by the type argument
                    // 0, 1 or 2. The non-sorted branch mirrors this with getCategoryItemsByType.
                    7 -> repo.valhallaDao.observeDlcQuestsByTypeUncheckedFirst(0)
                    8 -> repo.valhallaDao.observeDlcQuestsByTypeUncheckedFirst(1)
                    9 -> repo.valhallaDao.observeWrathQuestsByTypeUncheckedFirst(
                        checklistId
                    )

                    10 -> repo.valhallaDao.observeWrathSideQuestsByTypeUncheckedFirst(
                        checklistId
                    )

                    12 -> repo.valhallaDao.observeDanuTemplarsUncheckedFirst()
                    13 -> repo.valhallaDao.observeParisQuestsByTypeUncheckedFirst(
                        checklistId
                    )

                    15 -> repo.valhallaDao.observeDiscoveryQuestsUncheckedFirst()
                    16 -> repo.valhallaDao.observeDlcQuestsByTypeUncheckedFirst(2)
                    18 -> repo.valhallaDao.observeRagnarokQuestsByTypeUncheckedFirst(
                        checklistId
                    )

                    // Drop through to default
                    else -> repo.valhallaDao.observeMainQuestsByTypeUncheckedFirst(checklistId)
                }
            } else {
                when (category) {
                    0 -> repo.valhallaDao.getCategoryZeroItems(
                        checklistId
                    )

                    2 -> repo.valhallaDao.getCategoryTwoItems(
                        intArrayOf(0, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc),
                        checklistId
                    )

                    3 -> repo.valhallaDao.getCategoryThreeItems(
                        checklistId
                    )

                    5 -> repo.valhallaDao.getCategoryFiveItems()
                    6 -> repo.valhallaDao.getCategorySixItems(
                        checklistId
                    )

                    7 -> repo.valhallaDao.getCategoryItemsByType(0)
                    8 -> repo.valhallaDao.getCategoryItemsByType(1)
                    9 -> repo.valhallaDao.getCategoryNineItems(
                        checklistId
                    )

                    10 -> repo.valhallaDao.getCategoryTenItems(
                        checklistId
                    )

                    12 -> repo.valhallaDao.getCategoryTwelveItems()
                    13 -> repo.valhallaDao.getCategoryThirteenItems(
                        checklistId
                    )

                    15 -> repo.valhallaDao.getCategoryFifteenItems()
                    16 -> repo.valhallaDao.getCategoryItemsByType(2)
                    18 -> repo.valhallaDao.getCategoryEighteenItems(
                        checklistId
                    )

                    // Drop through to default
                    else -> repo.valhallaDao.getCategoryZeroItems(checklistId)
                }
            }
        }

        // Observe on the view lifecycle
        list.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                binding.emptyText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // currentItems is the same list object as baseOneAdapter.items. The diff below must
                // therefore be computed before that list is cleared, or it would compare an empty
                // list against the new items.
                val currentItems = baseOneAdapter.items
                // On the first delivery the adapter has no list, so the delivered list is assigned
                // directly and a full refresh is done. Later deliveries are diffed.
                if (currentItems != null) {
                    // Diff against the current items, then swap them in place
                    val result = DiffUtil.calculateDiff(SharedDiffUtilOne(currentItems, items))
                    baseOneAdapter.items?.clear()
                    baseOneAdapter.items?.addAll(items)
                    // Dispatched only after the contents are swapped, so the adapter's item count
                    // already matches the new list when the move and change notifications arrive.
                    result.dispatchUpdatesTo(baseOneAdapter)
                } else {
                    baseOneAdapter.items = items
                    baseOneAdapter.notifyDataSetChanged()
                }
            }
        }

        // Starts hidden; the items observer shows it only when a delivered list is empty.
        binding.emptyText.visibility = View.GONE
        // Change progress bar
        getViewModel().itemsLiveData.observe(viewLifecycleOwner) {
            // Same progress binding as the achievements path: the bar and percent come from
            // getPercent, and the plural form comes from completed.
            binding.progressBar.progress = it.getPercent()
            binding.percentText.text = resources.getString(R.string.percent, it.getPercent())
            binding.totalText.text = resources.getQuantityString(
                R.plurals.items_done, it.completed, it.completed, it.total
            )
        }
    }

    /**
     * Location adapter setup
     */
    fun setupLocationActivities() {
        // Header
        binding.titleText.text = mainViewModel.checklistName
        // Location lists use a second header level, so the checklist name moves up to the title
        // and the sublist name fills the subtitle set in onViewCreated.
        binding.subtitleText.text = mainViewModel.sublistName
        // Hide if applicable
        binding.messageText.visibility = View.GONE
        // Sets the adapter for the RecyclerView
        val baseTwoAdapter = BaseTwoRecyclerAdapter(
            this,
        )
        // Stable ids are enabled before attachment, for the same reason as in setupBaseOne.
        baseTwoAdapter.setHasStableIds(true)
        binding.recyclerView.adapter = baseTwoAdapter

        // Runs on the main thread so the LiveData observe calls below are legal.
        lifecycleScope.launch(Dispatchers.Main) {
            // Categories 11, 14 and 19 filter by checklistId and sublistPosition, while 17 uses
            // checklistId alone. Among the categories onViewCreated routes here, only category 1
            // reaches else. Example: category 1 with sortChecked true calls
            // observeLocationActivitiesUncheckedFirst(checklistId, sublistPosition).
            val list = when (mainViewModel.category) {
                11 ->
                    if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeWrathLocationActivitiesUncheckedFirst(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    ) else mainViewModel.repo.valhallaDao.getCategoryElevenItems(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    )

                14 ->
                    if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeParisLocationActivitiesUncheckedFirst(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    ) else mainViewModel.repo.valhallaDao.getCategoryFourteenItems(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    )

                // Artifacts are queried by checklistId only, so sublistPosition is ignored for type 17.
                17 ->
                    if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeSkyeActivitiesByTypeUncheckedFirst(
                        mainViewModel.checklistId
                    ) else mainViewModel.repo.valhallaDao.getCategorySeventeenItems(
                        mainViewModel.checklistId
                    )

                19 ->
                    if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeRagnarokLocationActivitiesUncheckedFirst(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    ) else mainViewModel.repo.valhallaDao.getCategoryNineteenItems(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    )

                // Drop through to default
                else ->
                    if (mainViewModel.sortChecked) mainViewModel.repo.valhallaDao.observeLocationActivitiesUncheckedFirst(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    ) else mainViewModel.repo.valhallaDao.getCategoryOneItems(
                        mainViewModel.checklistId, mainViewModel.sublistPosition
                    )
            }


            // Observe on the view lifecycle
            list.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { items ->
                if (items.isEmpty()) {
                    binding.emptyText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.emptyText.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Only non-empty lists reach updateItems; an empty delivery leaves the old
                    // rows in the hidden adapter.
                    baseTwoAdapter.updateItems(items)
                }
            }

            // Hidden until the items observer sees an empty list.
            binding.emptyText.visibility = View.GONE
            // Change progress bar
            getViewModel().itemsLiveData.observe(viewLifecycleOwner) {
                // Same progress binding as the other setup paths.
                binding.progressBar.progress = it.getPercent()
                binding.percentText.text = resources.getString(R.string.percent, it.getPercent())
                binding.totalText.text = resources.getQuantityString(
                    R.plurals.items_done, it.completed, it.completed, it.total
                )
            }
        }

    }

    /*
    * Show empty message, reset progress bar
    * */
    fun showEmptyMessage(message: String) {
        // Locked paths set up no adapter, so the RecyclerView stays as inflated while both message
        // texts are shown.
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
        binding.emptyText.visibility = View.VISIBLE
        // Hard reset progress bar
        binding.progressBar.progress = 100
        binding.percentText.text = resources.getString(R.string.percent, 100)
        // The plural form is chosen for quantity 100, while both formatted numbers are 0.
        binding.totalText.text = resources.getQuantityString(
            R.plurals.items_done, 100, 0, 0
        )
    }

    /*
    * Set boolean for row checked for base one recycler and update viewmodel
    * */
    override fun setItemCheckedOne(rowId: Int, isChecked: Boolean) {
        // Called by BaseOneRecyclerAdapter through RecyclerAdapterOneInterface. The change goes to
        // the view model, and any refreshed list comes back through the observed flow.
        getViewModel().updateBaseOne(rowId, isChecked)
    }

    /*
    * Set boolean for row checked for base two recycler and update viewmodel
    * */
    override fun setItemCheckedTwo(rowId: Int, isChecked: Boolean) {
        // Called by BaseTwoRecyclerAdapter through RecyclerAdapterTwoInterface and forwarded to
        // updateBaseTwo on the view model.
        getViewModel().updateBaseTwo(rowId, isChecked)
    }

}
