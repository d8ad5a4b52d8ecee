/*
 * Shows a static FAQ layout with no logic of its own. The binding is not kept after inflation, so
 * onDestroyView has nothing to clear.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.brivoto.acvalhallaguide.databinding.FragmentFaqBinding

class FaqFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentFaqBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
