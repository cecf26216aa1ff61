package com.ralbenex.accountservices.logic

/**
 * The account's say on banners (`AdManager.accountLogic`, also read as `BannerPolicy`): its
 * holders check it before showing a banner, and today it lets every banner through.
 */
class AdsAccountPolicy
