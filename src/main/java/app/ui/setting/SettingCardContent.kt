package app.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.privacy.AppConfig
import com.soldadex.chess.R

/**
 * The settings card: rows 0 to 5 (about, help, share, rate, privacy policy, user agreement),
 * then the storage-permission row that opens the registered permissions page.
 */
class SettingCardContent(private val context: Context, private val activity: Activity?) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LazyColumn {
            for (index in 0..5) item { SettingItemContent(context, index)(this) }
            item {
                menuItem(R.drawable.ic_setting_online_manual, stringResource(R.string.sp_storage)) {
                    val page = AppConfig.manager.getAppConfig().permissionConfig.activityClass
                    if (activity != null && page != null) activity.startActivity(Intent(activity, page))
                }
            }
        }
    }
}
