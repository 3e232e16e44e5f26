package com.google.android.gms.ads.formats;

/**
 * Plain stand-in for Google Mobile Ads' native ad; the stand-in delivers none.
 */
public abstract class UnifiedNativeAd {
  public abstract String getHeadline();
}
