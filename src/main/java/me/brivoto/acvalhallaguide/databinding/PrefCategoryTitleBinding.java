package me.brivoto.acvalhallaguide.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, constructor or bind method of its own.
 */
public final class PrefCategoryTitleBinding implements ViewBinding {
}
