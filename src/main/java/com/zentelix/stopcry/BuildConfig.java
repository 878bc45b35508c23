package com.zentelix.stopcry;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
