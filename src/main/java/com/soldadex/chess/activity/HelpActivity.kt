/*
 * Help screen. onCreate enables edge-to-edge drawing, then inside a ConstraintLayout it calls the
 * result of ContactTextContent, passing it the layout scope and an empty callback.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.compose.ConstraintLayout
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 帮助界面
 */
class HelpActivity:ComponentActivity(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ConstraintLayout { ContactTextContent(this, {})() }
        }
    }
}
