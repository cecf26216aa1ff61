/*
 * Holds main-screen UI state: a snapshot list of three navigation tabs, the current page route
 * starting at home, and information entries loaded once at construction.
 */
package com.soldadex.chess.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.soldadex.chess.BaseApp
import com.soldadex.chess.bean.InformationBean

import app.model.NavigationBean

import app.navigation.NavRoute

import util.StreamUtils

import java.text.SimpleDateFormat
import java.util.Locale

class MainViewModel : ViewModel() {
    val tabs = mutableStateListOf(
        NavigationBean(NavRoute.HOME),
        NavigationBean(NavRoute.INFORMATION),
        NavigationBean(NavRoute.SETTING)
    )
    val currentPage = mutableStateOf("home")

    val informationList: List<InformationBean>

    init {
        // The asset is read and parsed synchronously on the thread that creates the view model.
        val list: List<InformationBean> =
            Gson().fromJson(
                StreamUtils.readText(BaseApp.context.assets.open("information/information.json"), Charsets.UTF_8),
                InformationListType().type
            )
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Entries are sorted newest first by their yyyy-MM-dd date, and a date that does not parse
        // makes construction throw.
        informationList = list.sortedWith(
            compareByDescending {
                format.parse(it.date)
            }
        )
    }
}
