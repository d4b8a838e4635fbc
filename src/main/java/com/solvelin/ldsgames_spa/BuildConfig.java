package com.solvelin.ldsgames_spa;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
