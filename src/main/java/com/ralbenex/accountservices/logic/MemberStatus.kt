package com.ralbenex.accountservices.logic

import android.content.Context
import com.ralbenex.accountservices.JniLib

/** Whether the user is a member, as the native library holds it. */
fun checkMemberStatus(context: Context): Boolean = JniLib.c(context)
