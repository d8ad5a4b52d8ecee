package me.brivoto.acvalhallaguide

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// The activity calls these library members under their R8 names; each hands on to the real one.

fun NavController.g(): NavDestination? = currentDestination

fun NavController.b(listener: NavController.OnDestinationChangedListener) = addOnDestinationChangedListener(listener)

val NavDestination.G get() = id

fun <T> MutableLiveData<T>.j(value: T) = setValue(value)
