package app.ads

/** The interstitial settings the ad config carries (`interstitialAdsConfig.chief`); none are read. */
class Chief
