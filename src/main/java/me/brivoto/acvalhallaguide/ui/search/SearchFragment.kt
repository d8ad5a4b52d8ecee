/*
 * Runs a text search from a search box and shows the matches in a list, or a message when there
 * are none. A done key press (through SearchActionListener) or a tap on the input's end icon calls
 * search(). search() cleans the text through the view model, queries the repository and fills the
 * adapter. Row actions feed back through applySearch and ItemClickListener. The view binding
 * exists only from onCreateView onward, so every view access depends on that order.
 */
package me.brivoto.acvalhallaguide.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.SearchRecyclerAdapter
import me.brivoto.acvalhallaguide.databinding.FragmentSearchBinding
import me.brivoto.acvalhallaguide.helpers.BaseSearch
import app.checklist.listeners.ItemClickListener
import me.brivoto.acvalhallaguide.helpers.MutablePair
import me.brivoto.acvalhallaguide.helpers.SearchInterface
import me.brivoto.acvalhallaguide.models.MainViewModel

class SearchFragment : Fragment(), SearchInterface {
	
	internal val viewModel: MainViewModel by activityViewModels()
	internal val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
	private var _binding: FragmentSearchBinding? = null
	/**
	 * Throws if read before onCreateView has set _binding, so search() and the row callbacks need
	 * a created view.
	 */
	private val binding get() = _binding!!
	
	private lateinit var list: List<BaseSearch>
	/**
	 * Filled by sanitizeString: first is the cleaned query, or a message when invalid; second
	 * tells whether the query may be searched.
	 */
	private var searchResult: MutablePair = MutablePair(false)
	private lateinit var recyclerAdapter: SearchRecyclerAdapter
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentSearchBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Fixed size lets the list skip layout passes when the adapter's contents change.
		binding.recyclerView.setHasFixedSize(true)
		val layoutManager = LinearLayoutManager(context)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.addItemDecoration(
			DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation)
				.apply { view.context.getDrawable(R.drawable.divider)?.let { setDrawable(it) } }
		                      )
		binding.recyclerView.isNestedScrollingEnabled = false
		recyclerAdapter = SearchRecyclerAdapter(this)
		binding.recyclerView.adapter = recyclerAdapter
		
		binding.inputLayout.setEndIconOnClickListener { search() }
		// Both routes call the same search(), so the end-icon tap and the keyboard action behave
		// alike.
		binding.searchText.setOnEditorActionListener(SearchActionListener(this))
	}
	
	override fun search() {
		binding.progressIndicator.visibility = View.VISIBLE
		// Bumps the entry count once per search; if it is null it stays null.
		viewModel.entryCount.value = viewModel.entryCount.value?.plus(1)
		lifecycleScope.launch(Dispatchers.Main) {
			// Runs on the main dispatcher, so sanitizing and the repository query both happen on
			// the UI thread.
			searchResult = viewModel.sanitizeString(binding.inputLayout.editText?.text.toString())
			when (searchResult.second) {
				false -> {
					// Invalid input: show the returned message instead of searching
					binding.progressIndicator.visibility = View.GONE
					binding.textView.text = searchResult.first
				}
				else -> {
					list = viewModel.repo.searchItems(searchResult.first, viewModel.secretAchievementsEnabled)
					// With no matches the adapter keeps its previous items and the list's
					// visibility is left as it was; only the message changes.
					when (list.size == 0) {
						false -> {
							recyclerAdapter.items = list
							// The whole list is replaced, so every row is rebound rather than
							// diffed.
							recyclerAdapter.notifyDataSetChanged()
							binding.progressIndicator.visibility = View.GONE
							binding.recyclerView.visibility = View.VISIBLE
							binding.textView.text = getString(R.string.search_paragraph_1, searchResult.first)
						}
						else -> {
							binding.progressIndicator.visibility = View.GONE
							binding.textView.text = getString(R.string.error_implementation, searchResult.first)
						}
					}
				}
			}
		}
	}
	
	/**
	 * Stores the item's category on the view model, then sends its rowid, category and check state
	 * to updateSearchItem.
	 */
	override fun applySearch(search: BaseSearch) {
		viewModel.category = search.category
		viewModel.updateSearchItem(search.rowid, search.category, search.isChecked)
	}

	// A result's menu button opens it through the search row listener.
	fun onItemMenuClick(view: View, item: BaseSearch) {
		// findContainingViewHolder returns null when the view is not inside a row, and then
		// nothing is opened.
		binding.recyclerView.findContainingViewHolder(view)?.let { ItemClickListener(recyclerAdapter, 3, it).onClick(view) }
	}

	// A result's check box stores its new state on the item and applies it.
	fun onItemChecked(item: BaseSearch, isChecked: Boolean) {
		item.isChecked = isChecked
		applySearch(item)
	}
}
