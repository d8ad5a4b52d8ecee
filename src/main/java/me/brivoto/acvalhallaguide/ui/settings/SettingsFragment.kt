/*
 * Settings screen built from an XML preference hierarchy. It looks up each preference by key,
 * registers itself as the change or click listener, and routes each event to a dialog, a
 * navigation destination, an external intent, the consent form or billing. Switches that need
 * confirmation reject the immediate change and open a non-cancelable dialog whose buttons are
 * handled by SwitchPreferenceClickListener; reset-all uses ResetAllClickListener. The open dialog
 * is recorded in dialogState, saved with the instance state and read back in onCreatePreferences,
 * so the same dialog is shown again after recreation.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.BillingHelper
import me.brivoto.acvalhallaguide.models.MainViewModel

class SettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
    /**
     * Each reference is filled by findPreference in onCreatePreferences. It stays null if the XML
     * has no preference with that key, which is why every use goes through a safe call.
     */
    private var darkThemePref: SwitchPreference? = null
    private var secretAchievementsPref: SwitchPreference? = null
    private var orderPref: SwitchPreference? = null
    private var danuPref: SwitchPreference? = null
    private var uplayChallengePref: SwitchPreference? = null
    private var checkSelectedPref: Preference? = null
    private var resetSelectedPref: Preference? = null
    private var resetAllPref: Preference? = null
    private var backupRestorePref: Preference? = null
    private var euConsentPref: Preference? = null
    private var removeAdsPref: Preference? = null
    private var adsFaqPref: Preference? = null
    private var aboutPagePref: Preference? = null
    private var ratePref: Preference? = null
    private var moreAppsPref: Preference? = null
    private var feedbackPref: Preference? = null
    /**
     * Which dialog is open: 0 none, 1 secret achievements, 2 order, 3 danu, 4 reset all. Each show
     * method sets it after showing its dialog. Being internal, other classes in the module can
     * read or reset it.
     */
    internal var dialogState = 0
    /**
     * A single Crashlytics instance serves the link-error logging below and is also passed to
     * mainViewModel.resetAll.
     */
    internal val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * activityViewModels scopes the view model to the host activity, so this fragment shares it
     * with other fragments of that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This call must run before the findPreference calls, which only search the hierarchy
        // inflated here.
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        darkThemePref = findPreference("enable_dark_theme")
        secretAchievementsPref = findPreference("enable_secret_achievements")
        orderPref = findPreference("enable_order")
        danuPref = findPreference("enable_danu")
        uplayChallengePref = findPreference("enable_uplay_challenge")
        checkSelectedPref = findPreference("check_selected")
        resetSelectedPref = findPreference("reset_selected")
        resetAllPref = findPreference("reset_all")
        backupRestorePref = findPreference("backup_restore")
        euConsentPref = findPreference("eu_consent")
        removeAdsPref = findPreference("remove_ads")
        adsFaqPref = findPreference("ads_faq")
        aboutPagePref = findPreference("about_page")
        ratePref = findPreference("rate_app")
        moreAppsPref = findPreference("more_apps")
        feedbackPref = findPreference("feedback")

        // Switches use the change listener so that a new value can be rejected; the plain
        // preferences react to clicks only.
        darkThemePref?.onPreferenceChangeListener = this
        secretAchievementsPref?.onPreferenceChangeListener = this
        orderPref?.onPreferenceChangeListener = this
        danuPref?.onPreferenceChangeListener = this
        uplayChallengePref?.onPreferenceChangeListener = this
        checkSelectedPref?.onPreferenceClickListener = this
        resetSelectedPref?.onPreferenceClickListener = this
        resetAllPref?.onPreferenceClickListener = this
        backupRestorePref?.onPreferenceClickListener = this
        euConsentPref?.onPreferenceClickListener = this
        removeAdsPref?.onPreferenceClickListener = this
        adsFaqPref?.onPreferenceClickListener = this
        aboutPagePref?.onPreferenceClickListener = this
        ratePref?.onPreferenceClickListener = this
        moreAppsPref?.onPreferenceClickListener = this
        feedbackPref?.onPreferenceClickListener = this

        // update eu consent option visibility
        val required =
            UserMessagingPlatform.getConsentInformation(requireActivity()).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // isVisible is written only when it differs from the required status: shown when the
        // consent platform reports REQUIRED, hidden otherwise.
        euConsentPref?.apply { if (isVisible != required) isVisible = required }

        // reopen the dialog that was showing before recreation
        savedInstanceState?.let {
            // savedInstanceState is null on first creation, so this block runs only after
            // recreation. getInt returns 0 for a missing key, and 0 matches no branch below.
            dialogState = it.getInt("dialogState")
            when (dialogState) {
                1 -> {
                    // Each dialog is rebuilt with the same arguments as its original call, and its
                    // show method sets dialogState to the same value again.
                    showConfirmDialog(secretAchievementsPref)
                }
                2 -> showPendingDialog(
                    2, orderPref,
                    resources.getString(R.string.toggleOrderDialogTitle),
                    resources.getString(R.string.toggleOrderDialogMessage)
                )
                3 -> showPendingDialog(
                    3, danuPref,
                    resources.getString(R.string.toggleDanuDialogTitle),
                    resources.getString(R.string.toggleDanuDialogMessage)
                )
                4 -> showResetAllDialog()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the getInt call in onCreatePreferences, or no dialog is restored.
        outState.putInt("dialogState", dialogState)
    }

    // returning false rejects the change
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // show confirm dialog
        if (preference == secretAchievementsPref) {
            // Returning false keeps the stored value unchanged, so the switch does not toggle on
            // tap and the dialog takes over.
            showConfirmDialog(secretAchievementsPref)
            return false
        }

        //  show confirm dialog
        if (preference == orderPref) {
            // The 2 becomes dialogState and must match the order branch used when restoring.
            showPendingDialog(
                2, orderPref,
                resources.getString(R.string.toggleOrderDialogTitle),
                resources.getString(R.string.toggleOrderDialogMessage)
            )
            return false
        }

        // show confirm dialog
        if (preference == danuPref) {
            // The 3 becomes dialogState and must match the danu branch used when restoring.
            showPendingDialog(
                3, danuPref,
                resources.getString(R.string.toggleDanuDialogTitle),
                resources.getString(R.string.toggleDanuDialogMessage)
            )
            return false
        }

        // change theme
        if (preference == darkThemePref) {
            // newValue is the switch's new Boolean: true picks MODE_NIGHT_YES, false picks
            // MODE_NIGHT_NO. setDefaultNightMode applies the mode app-wide, and AppCompat
            // recreates running activities to match it.
            val mode =
                if (newValue as Boolean) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            AppCompatDelegate.setDefaultNightMode(mode)
            // Unlike the confirmed switches, the theme change is accepted at once, so the switch
            // flips and saves as usual.
            return true
        }

        // no custom handling
        return true
    }

    /**
     * The dialog is non-cancelable, so only its Yes or No button closes it. The buttons pass cases
     * 2 and 3 to SwitchPreferenceClickListener, which keeps them apart from the 0 and 1 used by
     * showPendingDialog.
     */
    private fun showConfirmDialog(pref: SwitchPreference?) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.secretAchievementDialogTitle))
        builder.setMessage(resources.getString(R.string.secretAchievementDialogMessage))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.yes_response), SwitchPreferenceClickListener(pref, this, 2))
        builder.setNegativeButton(resources.getString(R.string.no_response), SwitchPreferenceClickListener(pref, this, 3))
        builder.show()
        dialogState = 1
    }

    /**
     * Returns true when a branch handled the click. The consent branch and unmatched preferences
     * return false.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when {
            // open check off selected dialog
            preference == checkSelectedPref -> {
                // Check-selected and reset-selected open the same destination; isCheckOff picks
                // the mode, and type is always -1 from here.
                findNavController()
                    .navigate(
                        R.id.checkOffResetFragment,
                        bundleOf("isCheckOff" to true, "type" to -1)
                    )
                return true
            }

            // open reset selected dialog
            preference == resetSelectedPref -> {
                findNavController()
                    .navigate(
                        R.id.checkOffResetFragment,
                        bundleOf("isCheckOff" to false, "type" to -1)
                    )
                return true
            }

            // open reset all dialog
            preference == resetAllPref -> {
                showResetAllDialog()
                return true
            }

            // open backup and restore fragment
            preference == backupRestorePref -> {
                findNavController().navigate(R.id.backupRestoreFragment)
                return true
            }

            // open eu consent form
            preference == euConsentPref -> {
                // activity is null when the fragment is detached, and then no form is shown.
                // ConsentDismissedListener gets this fragment and is called when the form is
                // dismissed.
                activity?.let {
                    UserMessagingPlatform.showPrivacyOptionsForm(it, ConsentDismissedListener(this))
                }
                // Returning false lets the preference's default click handling continue after the
                // form is requested.
                return false
            }

            // open remove ads dialog
            preference == removeAdsPref -> {
                // A new BillingHelper is built on every tap from the activity and the default
                // SharedPreferences. It is also the state listener given to startConnection, so
                // the remaining work continues in its callbacks. With no activity, nothing
                // happens.
                val billingHelper = activity?.let { activity ->
                    BillingHelper(
                        activity,
                        PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext)
                    )
                }
                billingHelper?.billingClient?.startConnection(billingHelper)
                return true
            }

            // open ad faq fragment
            preference == adsFaqPref -> {
                findNavController().navigate(R.id.adsFAQFragment)
                return true
            }

            // open about fragment
            preference == aboutPagePref -> {
                findNavController().navigate(R.id.aboutFragment)
                return true
            }

            // open play store
            preference == ratePref -> {
                // The market scheme is tried first. If starting it fails all the same, the web store
                // URL is used. If both fail, the error is logged and a toast is shown.
                val intent = Intent(Intent.ACTION_VIEW)
                // The same Intent object is reused, and the fallback only swaps its data for the
                // web URL. The resolveActivity check guards both attempts, so when no app resolves
                // the market URI, neither is tried.
                intent.data = Uri.parse("market://details?id=${activity?.application?.packageName}")
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    try {
                        startActivity(intent)
                    } catch (e1: ActivityNotFoundException) {
                        try {
                            intent.data = Uri.parse(
                                "https://play.google.com/store/apps/details?id=${activity?.application?.packageName}"
                            )
                            startActivity(intent)
                        } catch (e2: ActivityNotFoundException) {
                            crashlytics.log("problem parsing rateBtn onClick")
                            // Both the log line and the exception are sent to Crashlytics as
                            // non-fatal reports before the toast.
                            crashlytics.recordException(e2)
                            Toast.makeText(requireContext(), resources.getString(R.string.errorText), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                return true
            }

            // open more apps page
            preference == moreAppsPref -> {
                // This follows the same two-step pattern as the rate branch, with both links read
                // from string resources.
                val intent = Intent(Intent.ACTION_VIEW)
                // The first link is tried, and more_apps_link2 is the fallback when starting
                // it fails.
                intent.data = Uri.parse(resources.getString(R.string.more_apps_link))
                @Suppress("DEPRECATION")
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    try {
                        startActivity(intent)
                    } catch (e1: ActivityNotFoundException) {
                        try {
                            intent.data = Uri.parse(resources.getString(R.string.more_apps_link2))
                            startActivity(intent)
                        } catch (e2: ActivityNotFoundException) {
                            crashlytics.log("examplestudio link error")
                            crashlytics.recordException(e2)
                            Toast.makeText(requireContext(), resources.getString(R.string.errorText), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                return true
            }

            // open email
            preference == feedbackPref -> {
                // The link comes from a string resource and is opened with ACTION_VIEW. On
                // failure, the toast uses applicationContext and the email-specific error text.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(resources.getString(R.string.feedback_link))
                @Suppress("DEPRECATION")
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        crashlytics.log("mailto error settings")
                        crashlytics.recordException(e)
                        Toast.makeText(
                            requireContext().applicationContext,
                            resources.getString(R.string.errorEmailText),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                return true
            }
        }

        // no custom handling
        return false
    }

    /**
     * ResetAllClickListener gets case 0 for OK and case 1 for Cancel. Because the dialog is
     * non-cancelable, back or an outside tap does not dismiss it.
     */
    private fun showResetAllDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.resetAllDialogTitle))
        builder.setMessage(resources.getString(R.string.resetAllDialogText))
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string.ok_response),
            ResetAllClickListener(this, 0)
        )
        builder.setNegativeButton(
            resources.getString(R.string.cancel_response),
            ResetAllClickListener(this, 1)
        )
        builder.show()
        // 4 matches the reset-all branch in onCreatePreferences.
        dialogState = 4
    }

    /**
     * action is stored as dialogState, so callers must pass the number that onCreatePreferences
     * maps back to this pref: 2 for order, 3 for danu. Both buttons get the same pref, with cases
     * 0 and 1.
     */
    private fun showPendingDialog(action: Int, pref: SwitchPreference?, title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string.yes_response),
            SwitchPreferenceClickListener(pref, this, 0)
        )

        builder.setNegativeButton(
            resources.getString(R.string.no_response),
            SwitchPreferenceClickListener(pref, this, 1)
        )

        builder.show()
        dialogState = action
    }

    /**
     * Suspends while mainViewModel.resetAll runs, then shows the toast only when it returns true;
     * on false nothing is shown here. requireContext throws if the fragment is detached by the
     * time the call resumes.
     */
    suspend fun resetAllFromDialog() {
        val success = mainViewModel.resetAll(crashlytics)
        if (success) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.resetAllConfirm,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
