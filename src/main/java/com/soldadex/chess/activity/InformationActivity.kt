/*
 * Shows plain text received in the "text" intent extra, using an empty string when the extra is
 * absent, as a single Text composable after enabling edge-to-edge drawing.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import me.jessyan.autosize.internal.CancelAdapt

class InformationActivity:AppCompatActivity(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")?:""; /*标题*/
        val text = intent.getStringExtra("text")?:""; /*内容*/
        enableEdgeToEdge(); /*占满屏幕*/
        setContent {
            Text(text = text);
        }
    }
}
