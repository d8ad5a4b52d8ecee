/*
 * Inflates the about layout, hands its button a ButtonClickListener made from the root view, 1 and
 * this fragment, and returns the root without keeping the binding.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.databinding.FragmentAboutBinding

/**
 * The about screen: its text and a button that opens the licence link through ButtonClickListener.
 */
class AboutFragment : Fragment() {
    /**
     * Fetched once, when the fragment object is constructed and before any view exists.
     */
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAboutBinding.inflate(inflater, container, false)
        binding.aboutButton.setOnClickListener(ButtonClickListener(binding.root, 1, this))
        return binding.root
    }
}
