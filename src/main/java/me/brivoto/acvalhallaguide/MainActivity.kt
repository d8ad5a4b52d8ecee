/*
 * Hosts the navigation graph and the bottom navigation, copies preference changes into
 * MainViewModel, and manages banner and interstitial ads. Several places decide whether the banner
 * is visible: onCreate, onResume, onDestinationChanged and the banner's ad listener. Each uses the
 * same two inputs, viewModel.adShown and the current destination, and a fixed set of destinations
 * hides the banner whatever adShown says. Ads start only after a consent update is requested and
 * initAdsIfConsented finds that ads may be requested; interstitials load separately and are shown
 * from the entryCount observer. Preference and destination listeners are attached in onResume and
 * detached in onPause. The launch counters written in onCreate are read back by showRateDialog.
 */
package me.brivoto.acvalhallaguide

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import me.brivoto.acvalhallaguide.databinding.ActivityMainBinding
import me.brivoto.acvalhallaguide.models.MainViewModel

/**
 * Main activity that contains the NavHost fragment.
 * - Holds the BottomNavigationView to navigate between top level destinations
 *
 * @property binding The activity's view binding instance.
 * @property navController The activity's [NavController]. Used to handle navigation between
 * destinations.
 */
class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; prefs,
     * entryCount and the feature flags all live here.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Counts interstitial load failures for this activity instance and is never reset in this
     * class, so the retry limit in loadInterstitialAds applies across every load made by the
     * instance.
     */
    private var interstitialLoadAttempts = 0
    /**
     * Assigned in onCreate and read from outside by MainActivityAdListener, hence the public
     * getter with a private setter; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
        private set
    lateinit var navController: NavController
        private set
    val crashlytics = FirebaseCrashlytics.getInstance()
    private lateinit var consentInformation: ConsentInformation

    /**
     * Null while no interstitial is ready, in which case the safe-call show in the entryCount
     * observer does nothing.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Read from rate_dialog_dnd in onCreate; when true, both the launch counters and
     * showRateDialog are skipped.
     */
    internal var rateDialogSuppressed = false
    /**
     * Guards MobileAds.initialize; this class only ever sets it to true.
     */
    private val adLoading = AtomicBoolean(false)

    /**
     * @suppress
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before the layout is inflated below, or the views are built with
        // the default theme.
        if (viewModel.prefs.getBoolean("enable_dark_theme", false)) setTheme(R.style.Theme_ACVGuide_DayNight)
        else setTheme(R.style.Theme_ACVGuide)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after setContentView, because the NavHost fragment is looked up inside the
        // inflated layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val bottomNav = binding.bottomNavigation
        NavigationUI.setupWithNavController(bottomNav, navController)
        // Replaces the item-selected listener that setupWithNavController installed on the line
        // above, so bottom-nav taps go to MainActivityListener.
        bottomNav.setOnItemSelectedListener(MainActivityListener(this))
        rateDialogSuppressed = viewModel.prefs.getBoolean("rate_dialog_dnd", false)

        // With ads enabled, a count of 19 or more shows the interstitial and resets the count to
        // 0; for example 19 shows the ad and writes 0, while 18 does nothing. The reset happens
        // even when no interstitial is loaded.
        viewModel.entryCount.observe(this) {
            if (viewModel.adShown) {
                if (it!! >= 19) {
                    interstitialAd?.show(this)
                    viewModel.entryCount.value = 0
                }
            }
        }

        // Sets an initial banner state from the current destination; onResume recomputes it before
        // the activity becomes interactive.
        if (viewModel.adShown) {
            if (navController.currentDestination != null) {
                val visibleId = navController.currentDestination?.id
                if (visibleId == R.id.mapWebViewFragment
                    || visibleId == R.id.acvGameFragment
                    || visibleId == R.id.historyWebViewFragment
                    || visibleId == R.id.infoFragment
                    || visibleId == R.id.dailyChallengesFragment) {

                    this.binding.adView.visibility = View.GONE
                } else {
                    this.binding.adView.visibility = View.VISIBLE
                }
            }
        }

        // One MainActivityListener type serves as both the success callback and the failure
        // callback of the consent update.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation
            .requestConsentInfoUpdate(
                this,
                ConsentRequestParameters.Builder().build(),
                MainActivityListener(this),
                MainActivityListener(this)
            )

        // Runs before the update requested above has answered, so canRequestAds reflects whatever
        // consent status is already stored.
        initAdsIfConsented()

        // The counters are kept only while the rate dialog is not suppressed, since showRateDialog
        // is their only reader here.
        if (!rateDialogSuppressed) {
            val launchCount = viewModel.prefs.getLong("launch_count", 0)
            // Wraps the counter around instead of overflowing
            if (launchCount == Long.MAX_VALUE) {
                viewModel.prefs.edit().putLong("launch_count", 0).apply()
            } else {
                viewModel.prefs.edit().putLong("launch_count", launchCount + 1).apply()
            }

            // Written once, on the first counted launch, as the starting point for the one-day
            // wait in showRateDialog.
            val millisFirstTimeLaunch = viewModel.prefs.getLong("millis_first_time_launch", 0)
            if (millisFirstTimeLaunch == 0L) {
                viewModel.prefs.edit().putLong("millis_first_time_launch", System.currentTimeMillis()).apply()
            }
        }
    }

    /**
     * @suppress
     */
    override fun onPause() {
        super.onPause()
        binding.adView.pause()
        // Listeners exist only between onResume and onPause, so preference changes made while
        // paused are not copied into the view model here.
        viewModel.prefs.unregisterOnSharedPreferenceChangeListener(this)
        navController.removeOnDestinationChangedListener(this)
    }

    /**
     * @suppress
     */
    override fun onResume() {
        super.onResume()
        binding.adView.resume()
        viewModel.prefs.registerOnSharedPreferenceChangeListener(this)
        navController.addOnDestinationChangedListener(this)

        if (viewModel.adShown) binding.adView.visibility = View.VISIBLE

        // The five full-content destinations hide the banner regardless of adShown; elsewhere the
        // banner follows adShown, which overrides the unconditional VISIBLE above when needed.
        val visibleId = navController.currentDestination?.id
        if (visibleId == R.id.mapWebViewFragment
            || visibleId == R.id.acvGameFragment
            || visibleId == R.id.historyWebViewFragment
            || visibleId == R.id.infoFragment
            || visibleId == R.id.dailyChallengesFragment) {

            binding.adView.visibility = View.GONE
        } else {
            if (viewModel.adShown) binding.adView.visibility = View.VISIBLE
            else binding.adView.visibility = View.GONE
        }
    }

    /**
     * @suppress
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key matches no branch, and the !! is reached only for a listed key. Toggles map
        // to a fixed non-zero int when on and 0 when off; for example sop_dlc true gives 3 and
        // false gives 0.
        when (key) {
            "sop_dlc" -> viewModel.sopDlc = if (sharedPreferences!!.getBoolean("sop_dlc", true)) 3 else 0
            "wotd_dlc" -> viewModel.wotdDlc = if (sharedPreferences!!.getBoolean("wotd_dlc", true)) 2 else 0
            "ragnarok_dlc" -> viewModel.ragnarokDlc = if (sharedPreferences!!.getBoolean("ragnarok_dlc", true)) 8 else 0
            "discovery_dlc" -> viewModel.discoveryDlc = if (sharedPreferences!!.getBoolean("discovery_dlc", true)) 7 else 0
            "twitch_content" -> viewModel.twitchContent = if (sharedPreferences!!.getBoolean("twitch_content", true)) 4 else 0
            "beowulf_dlc" -> viewModel.beowulfDlc = sharedPreferences!!.getBoolean("beowulf_dlc", true)
            "berserker_dlc" -> viewModel.berserkerDlc = sharedPreferences!!.getBoolean("berserker_dlc", true)
            "enable_secret_achievements" -> viewModel.secretAchievementsEnabled =
                sharedPreferences!!.getBoolean("enable_secret_achievements", false)
            "sort_checked" -> viewModel.sortChecked = sharedPreferences!!.getBoolean("sort_checked", false)
            "store_items" -> viewModel.storeItems = if (sharedPreferences!!.getBoolean("store_items", true)) 1 else 0
            "enable_order" -> viewModel.orderEnabled = sharedPreferences!!.getBoolean("enable_order", false)
            "enable_danu" -> viewModel.danuEnabled = sharedPreferences!!.getBoolean("enable_danu", false)
            "enable_uplay_challenge" -> viewModel.uplayChallengeEnabled =
                sharedPreferences!!.getBoolean("enable_uplay_challenge", true)
            "acv_ad_shown" -> viewModel.adShown = sharedPreferences!!.getBoolean("acv_ad_shown", true)
        }
    }

    /**
     * Shows the banner when ads are enabled and consent allows it; the ads SDK is initialized only once.
     */
    fun initAdsIfConsented() {
        // If ads are turned off in preferences or consent does not allow requesting ads, the
        // banner is hidden and initialization is skipped.
        if (!viewModel.adShown || !consentInformation.canRequestAds()) {
            binding.adView.visibility = View.GONE
            return
        } else binding.adView.visibility = View.VISIBLE

        // Later calls still update visibility above, but they return here without initializing
        // again.
        if (adLoading.get()) return
        adLoading.set(true)
        // AdInitListener receives the initialization result.
        MobileAds.initialize(
            this,
            AdInitListener(this)
        )
    }

    /**
     * @suppress
     */
    override fun onStart() {
        super.onStart()
        // Rereads acv_ad_shown on every start, which picks up changes made while the preference
        // listener was unregistered.
        viewModel.adShown = viewModel.prefs.getBoolean("acv_ad_shown", true)
    }

    /**
     * Requests one interstitial. A failure retries while the counter, read before its increment,
     * is below 5, so the instance's first five failures each trigger a retry and later ones do
     * not. A dismissed ad is dropped and the next one is requested at once; an ad that fails to
     * show is dropped without reloading.
     */
    fun loadInterstitialAds() {
        val listener = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                if (interstitialLoadAttempts++ < 5) {
                    loadInterstitialAds()
                }
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        loadInterstitialAds()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                    }
                }
            }
        }
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            listener
        )
    }

    /**
     * Runs on every navigation while the activity is resumed and applies the same rule as onResume
     * to the new destination.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val visibleId = destination.id
        if (visibleId == R.id.mapWebViewFragment
            || visibleId == R.id.acvGameFragment
            || visibleId == R.id.historyWebViewFragment
            || visibleId == R.id.infoFragment
            || visibleId == R.id.dailyChallengesFragment) {

            binding.adView.visibility = View.GONE
        } else {
            if (viewModel.adShown) binding.adView.visibility = View.VISIBLE
            else binding.adView.visibility = View.GONE
        }
    }

    /**
     * The banner reports its loads to MainActivityAdListener.
     */
    fun setupAdListener() {
        binding.adView.adListener = MainActivityAdListener(this)
    }

    fun showRateDialog() {
        if (!rateDialogSuppressed) {
            val launchCount = viewModel.prefs.getLong("launch_count", 0)
            // Requires at least one counted launch and a full day since the first launch; for
            // example, with a first launch at T, a call at T plus 23 hours returns, and a call at
            // T plus 25 hours shows the dialog.
            if (launchCount < 1) return
            val millisFirstTimeLaunch = viewModel.prefs.getLong("millis_first_time_launch", 0)
            if (System.currentTimeMillis() < millisFirstTimeLaunch + TimeUnit.DAYS.toMillis(1)) return
            // Each button gets its own RateDialogClickListener, told apart by the index 0, 1 or 2.
            MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.appRateTitle))
                .setMessage(resources.getString(R.string.appRateMessage))
                .setPositiveButton(resources.getString(R.string.appRatePositiveButton), RateDialogClickListener(this, 0))
                .setNegativeButton(resources.getString(R.string.appRateNegativeButton), RateDialogClickListener(this, 1))
                .setNeutralButton(resources.getString(R.string.appRateDismissButton), RateDialogClickListener(this, 2))
                .create().show()
        }
    }

    companion object
}
