/*
 * Shows a scrollable list of the app's framework permissions, each row with a granted or denied
 * label, and passes a tapped row to PermissionHelper.requestPermission. onCreate merges the
 * permissions declared in this package's own info into the shared
 * PermissionHelper.requestedPermissions list. It then prunes and reorders that list and copies it
 * into the permissions state that Home renders. refreshPermissions rewrites each item's status in
 * place and reassigns the state, and onResume calls it on every resume after the first. Home only
 * reads state, so all list building has to finish before setContent.
 */
package com.ralbenex.accountservices.ui

import accountservices.permission.PermissionHelper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.permission.PermissionUtils
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.ui.util.noAnimClickable
import model.PermissionItem
import widget.ImageIcon

/**
 * 权限管理页
 */
class PermissionActivity : ComponentActivity() {

    /**
     * Holds the rows that Home draws. neverEqualPolicy makes every assignment count as a change.
     * refreshPermissions relies on this because it stores the same list instance back after
     * changing its items. Under the default structural policy that assignment would compare equal
     * and the screen would keep the old statuses.
     */
    val permissions = mutableStateOf(mutableListOf<PermissionItem>(), neverEqualPolicy())
    /**
     * Lets onResume skip the resume that directly follows onCreate, since onCreate has just
     * computed fresh statuses.
     */
    var firstResume = true

    /**
     * Draws a back-arrow header, a separator and one row per item. The default argument reads the
     * permissions state inside composition, so every assignment to that state recomposes this
     * screen. A list passed in explicitly is not tied to that state.
     */
    @Composable
    fun Home(permissions: List<PermissionItem> = this.permissions.value) {
        val scrollState = rememberScrollState()
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 顶部菜单栏
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart

            ) {
                ImageIcon("back",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .padding(3.dp)
                        .clickable {
                            this@PermissionActivity.finish()
                        },
                    colorFilter = ColorFilter.tint(colorResource(R.color.icon_tint))
                )

                Text(
                    text = stringResource(R.string.account_service_permission_service),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 17.sp,
                    color = colorResource(R.color.black)
                )
            }

            // 分割线
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(colorResource(R.color.bg))
            )
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows keep the list order, so entries that onCreate moves to index 0 appear
                // first.
                for (permission in permissions) {
                    // A tap anywhere on the row hands the item to PermissionHelper, together with
                    // this activity and the composition's context. This class updates statuses
                    // only in refreshPermissions, which runs from onResume.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noAnimClickable(onClick = {
                                PermissionHelper.requestPermission(
                                    this@PermissionActivity,
                                    permission,
                                    context
                                )
                            }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    end = 30.dp,
                                    top = 11.dp, bottom = 11.dp
                                )
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The larger line shows the rationale and the smaller one the label,
                            // both filled in onCreate.
                            Text(
                                text = permission.rationale,
                                modifier = Modifier.padding(bottom = 3.dp),
                                fontSize = 15.sp,
                                color = colorResource(R.color.black)
                            )

                            Text(
                                text = permission.label,
                                fontSize = 11.sp,
                                color = colorResource(R.color.gray)
                            )
                        }
                        Text(
                            text = stringResource(
                                when (permission.status) {
                                    // Both 0 (PERMISSION_GRANTED) and 1 show as granted, because
                                    // the media rows take their status from separate access-level
                                    // helpers rather than from checkSelfPermission. Any other
                                    // value, such as PERMISSION_DENIED (-1), shows as denied.
                                    PackageManager.PERMISSION_GRANTED,
                                    1,
                                    -> R.string.accountservices_permissim_granted
                                    else -> R.string.accountservices_permissim_denied
                                }
                            ),
                            modifier = Modifier
                                .padding(end = 15.dp),
                            fontSize = 14.sp,
                            color = colorResource(R.color.gray)
                        )
                        ImageIcon("", modifier = Modifier
                            .padding(end = 15.dp)
                            .rotate(180f)
                            .size(15.dp),
                            colorFilter = ColorFilter.tint(
                                colorResource(R.color.black)
                            )
                        )
                    }
                    // 分割线
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(R.color.bg))
                    )
                }
            }
        }
    }

    /**
     * Re-reads each item's status in place from the same sources onCreate uses:
     * getLegacyMediaAccessLevel for READ_MEDIA_IMAGES, getStorageAccessLevel for READ_MEDIA_AUDIO,
     * and checkSelfPermission for the rest. Items are neither added nor removed, so rows update
     * their status while the list keeps the membership onCreate built.
     */
    fun refreshPermissions() {
        val list = permissions.value

        list.forEach { item ->
            when (item.name) {
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    item.status = PermissionUtils.getLegacyMediaAccessLevel(this@PermissionActivity)
                }
                Manifest.permission.READ_MEDIA_AUDIO -> {
                    item.status = PermissionHelper.getStorageAccessLevel(this@PermissionActivity)
                }
                else -> {
                    item.status = ContextCompat.checkSelfPermission(
                        this@PermissionActivity,
                        item.name
                    )
                }
            }
        }

        // Assigns the very same list back; only the neverEqualPolicy on permissions turns this
        // into a recomposition.
        this.permissions.value = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Fills in missing text for entries already in the shared list, so entries added elsewhere
        // with an empty rationale or label still get display text.
        PermissionHelper.requestedPermissions.forEach {
            Log.e("PermissionActivity", "permissionDescriptionMap:$it")

            if (it.rationale.isEmpty()) {
                it.rationale = PermissionHelper.getPermissionRationale(it.name, this@PermissionActivity)
            }

            if (it.label.isEmpty()) {
                it.label = PermissionHelper.getPermissionLabel(it.name, this@PermissionActivity)
            }
        }

        // Reads the permissions this package declares. A null array ends as an empty list through
        // the elvis fallback at the end of the chain.
        val list = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions?.filter {
            // Keeps only framework permissions, so custom permission strings never reach the
            // screen.
            it.startsWith("android.permission.")
        }?.map {
            it to ContextCompat.checkSelfPermission(this@PermissionActivity, it)
        }?.map {
            PermissionItem(name = it.first, status = it.second).apply {
                rationale = PermissionHelper.getPermissionRationale(it.first, this@PermissionActivity)
                label = PermissionHelper.getPermissionLabel(it.first, this@PermissionActivity)

                // Falls back to -1 if the lookup throws, for example when the permission is
                // unknown on this device, so the filter below drops it.
                protectionLevel = try {
                    val permissionInfo = packageManager.getPermissionInfo(it.first, 0)
                    // From API 28, protection gives the base level without flag bits. Older
                    // releases return the raw protectionLevel, which can include flags but is
                    // still only compared against zero.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        permissionInfo.protection // 获取权限的默认保护等级
                    } else {
                        permissionInfo.protectionLevel
                    }
                } catch (e: Exception) {
                    -1
                }

            }
        }?.filter {
            // Keeps levels above zero. PROTECTION_NORMAL is 0, so normal permissions and failed
            // lookups (-1) are dropped, while dangerous (1) and signature (2) stay.
            it.protectionLevel > 0
        }
            ?.toMutableList() ?: mutableListOf<PermissionItem>()

        // Adds only names that are not yet present. An existing entry keeps its own fields, and
        // running onCreate again creates no duplicates.
        list.forEach { newItem ->
            val exist = PermissionHelper.requestedPermissions.firstOrNull {
                it.name == newItem.name
            }

            if (exist == null) {

                PermissionHelper.requestedPermissions.add(newItem)
            }
        }

        PermissionHelper.requestedPermissions.forEach {
            Log.e("PermissionActivity", "所有权限数据:$it")
        }

        // Below API 33 (TIRAMISU) both media permissions are removed from the shared list; from 33
        // on they are kept and handled by the two blocks below.
        PermissionHelper.requestedPermissions.removeIf {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    it.name in arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                }

                else -> false
            }
        }

        // READ_MEDIA_AUDIO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If READ_MEDIA_AUDIO is present, both media entries are removed and only the audio
            // item is put back at index 0. Its status comes from getStorageAccessLevel, so the two
            // permissions collapse into one row.
            val item = PermissionHelper.requestedPermissions.firstOrNull {
                it.name == Manifest.permission.READ_MEDIA_AUDIO
            }

            if (item != null) {
                val status = PermissionHelper.getStorageAccessLevel(this@PermissionActivity)
                (PermissionHelper.requestedPermissions.removeIf {
                    it.name == Manifest.permission.READ_MEDIA_IMAGES || it.name == Manifest.permission.READ_MEDIA_AUDIO
                })
                item.status = status
                PermissionHelper.requestedPermissions.add(0, item)
            }
        }


        // READ_MEDIA_IMAGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This runs after the audio block. If the audio entry existed, the images entry is
            // already gone, so this lookup finds null and only the audio row remains. Only when
            // images is present without audio does this block put the images item first, with its
            // status from getLegacyMediaAccessLevel.
            val item = PermissionHelper.requestedPermissions.firstOrNull {
                it.name == Manifest.permission.READ_MEDIA_IMAGES
            }

            if (item != null) {
                val storageGranted = PermissionUtils.getLegacyMediaAccessLevel(this@PermissionActivity)
                (PermissionHelper.requestedPermissions.removeIf {
                    it.name == Manifest.permission.READ_MEDIA_AUDIO || it.name == Manifest.permission.READ_MEDIA_IMAGES
                })
                item.status = storageGranted
                PermissionHelper.requestedPermissions.add(0, item)
            }
        }


        // Entries whose names appear in PermissionHelper.deniedPermissions are removed by name
        // from the shared list, so they get no row here.
        PermissionHelper.deniedPermissions.forEach { deniedItem ->
            PermissionHelper.requestedPermissions.removeIf {
                it.name == deniedItem.name
            }
        }

        // toMutableList gives the screen its own list, so later additions to or removals from the
        // shared list don't reach the UI. The items are the same objects, though, so status writes
        // made in refreshPermissions show in both lists.
        permissions.value = PermissionHelper.requestedPermissions.toMutableList()

        permissions.value.forEach {
            Log.e("PermissionActivity", it.rationale + " : " + if (it.status == PackageManager.PERMISSION_GRANTED) {
                "已授权"
            } else {
                "未授权"
            })
        }


        // Content is set only after the list is final, so the first frame already shows the merged
        // statuses.
        setContent {
            Home()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes straight after onCreate and is skipped. Every later resume, for
        // example on returning to this activity after a permission request, re-reads all statuses.
        if (firstResume) {
            firstResume = false
            return
        }

        refreshPermissions()
    }
}
