package com.mellefen.zipper.drag.unzip.unlock;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
