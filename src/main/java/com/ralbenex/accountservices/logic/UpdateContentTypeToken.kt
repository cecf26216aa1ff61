/*
 * Gson type token that captures List<String> so JSON can be parsed into a string list.
 */
package com.ralbenex.accountservices.logic

import com.google.gson.reflect.TypeToken

class UpdateContentTypeToken : TypeToken<List<String>>() {}
