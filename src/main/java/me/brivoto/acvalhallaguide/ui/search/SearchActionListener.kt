package me.brivoto.acvalhallaguide.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
	/**
	 * Returns true only for the done action, leaving other actions to default handling.
	 */
	override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		var handled = false
		// Starts the search when the keyboard's done action is pressed
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.search()
			handled = true
		}
		return handled
	}
}
