package me.brivoto.acvalhallaguide.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.adapters.CheckOffRecyclerAdapter

// case 0: check off confirm button, otherwise: legal link on the about screen
class ButtonClickListener(private val first: Any?, private val case: Int, private val second: Any?) : View.OnClickListener {
    /**
     * For case 0, first is a CheckOffResetFragment and second a CheckOffRecyclerAdapter. For other
     * cases, first is a View and second an AboutFragment. Wrong types throw ClassCastException.
     */
    override fun onClick(view: View?) {
        when (case) {
            0 -> {
                val fragment = first as CheckOffResetFragment
                val adapter = second as CheckOffRecyclerAdapter
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    confirmCheckOffReset(fragment, adapter)
                }
            }
            else -> {
                // The context comes from the View passed as first, not from the view that was
                // clicked.
                val context = (first as View).context
                val fragment = second as AboutFragment
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(fragment.resources.getString(R.string.licenseLinkText))
                // The suppression covers the deprecated resolveActivity call.
                @Suppress("DEPRECATION")
                if (intent.resolveActivity(context.packageManager) != null) {
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        fragment.crashlytics.log("problem parsing legal btn")
                        Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.errorText), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}

// Case 0 runs the confirm button's own work, which checks off or resets the lists ticked in the
// adapter; like a tap, it does nothing while the button is disabled.
@Suppress("UNUSED_PARAMETER")
internal fun confirmCheckOffReset(fragment: CheckOffResetFragment, adapter: CheckOffRecyclerAdapter) {
    fragment.view?.findViewById<View>(R.id.confirmButton)?.takeIf { it.isEnabled }?.performClick()
}
