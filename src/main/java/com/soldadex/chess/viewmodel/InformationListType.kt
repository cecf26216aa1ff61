/*
 * Gives Gson the generic list type for parsing InformationBean lists.
 */
package com.soldadex.chess.viewmodel

import com.google.gson.reflect.TypeToken
import com.soldadex.chess.bean.InformationBean

class InformationListType : TypeToken<List<InformationBean>>()
