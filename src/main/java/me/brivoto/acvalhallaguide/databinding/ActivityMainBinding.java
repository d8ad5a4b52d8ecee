package me.brivoto.acvalhallaguide.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the ad banner and the bottom navigation view; the root layout passed in is not kept.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
  }

}
