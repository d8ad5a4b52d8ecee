package me.brivoto.acvalhallaguide;

public final class BuildConfig {
}
