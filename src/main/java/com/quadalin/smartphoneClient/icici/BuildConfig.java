package com.quadalin.smartphoneClient.icici;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
