/*
 * Supplies the composable body for one settings list row. Invoking it picks the row by its index
 * and renders it through menuItem with an icon, a label and a SettingClickAction built from the
 * context and an action code. Each action is remembered with the context as its key, so the same
 * instance survives recompositions until the context changes.
 */
package app.ui.setting

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R

// Content of one settings list entry, picked by index.
class SettingItemContent(
    private val context: Context,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Index maps to action code as 0→1, 1→5, 2→3, 3→2, 4→0, else→4, so the order of rows on
        // screen does not follow the order of the codes.
        when (index) {
            0 -> {
                // This label and the next one are fixed literals, while rows from index 2 on read
                // string resources, so only the later rows follow the app's string resources.
                menuItem(
                    R.drawable.ic_setting_about, "关于我们", remember(context) {
                        SettingClickAction(context, 1)
                    }
                )
            }
            1 -> {
                menuItem(
                    R.drawable.ic_setting_help, "帮助反馈", remember(context) {
                        SettingClickAction(context, 5)
                    }
                )
            }
            2 -> {
                menuItem(
                    R.drawable.ic_setting_share,
                    stringResource(R.string.text_share),
                    remember(context) {
                        SettingClickAction(context, 3)
                    }
                )
            }
            3 -> {
                menuItem(
                    R.drawable.ic_setting_rate,
                    stringResource(R.string.text_playStore),
                    remember(context) {
                        SettingClickAction(context, 2)
                    }
                )
            }
            4 -> {
                menuItem(
                    R.drawable.ic_setting_privacy,
                    stringResource(R.string.text_privacyPolicy),
                    remember(context) {
                        SettingClickAction(context, 0)
                    }
                )
            }
            else -> {
                // Any index other than 0 to 4, including negatives or 5 and above, lands here;
                // index 7, for example, also shows the terms row with action code 4.
                menuItem(
                    R.drawable.ic_setting_terms,
                    stringResource(R.string.text_terms),
                    remember(context) {
                        SettingClickAction(context, 4)
                    }
                )
            }
        }
    }
}
