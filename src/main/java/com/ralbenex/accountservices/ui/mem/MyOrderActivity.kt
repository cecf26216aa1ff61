/*
 * Activity whose two onCreate overloads each set empty Compose content, so it shows a blank
 * screen.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MyOrderActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { }
    }

    /**
     * The platform calls this overload only for activities declared to persist across restarts.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContent { }
    }
}
