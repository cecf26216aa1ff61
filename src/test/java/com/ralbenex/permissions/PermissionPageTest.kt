/*
 * Robolectric and Compose tests of the storage-permission flow, with MainActivity launched by the
 * rule. Before each test, the app records privacy consent, and the package manager gets a
 * dangerous-level declaration for READ_EXTERNAL_STORAGE. askForStorage taps the storage row and
 * checks the banner that explains it. It then answers the request by calling
 * onRequestPermissionsResult directly, granting the permission first when the answer is a grant.
 * The tests check navigation from settings, the row turning granted after a resume, and the offer
 * of app settings after a refusal.
 */
package com.ralbenex.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.privacy.AppConfig
import com.ralbenex.accountservices.ui.PermissionActivity
import com.soldadex.chess.BaseApp
import com.soldadex.chess.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionPageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The storage row's label. The banner must show it as item 1 followed by a newline.
     */
    private val storage = "存储权限：用于读取和保存棋谱等文件"

    @Before
    fun registerPage() {
        // Consent, as the start screen's privacy dialog gives it: DefaultInitializer registers the page.
        ApplicationProvider.getApplicationContext<BaseApp>().onPrivacyAgreed()
        // The platform's declaration, which Robolectric's package manager doesn't hold.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply {
            name = Manifest.permission.READ_EXTERNAL_STORAGE
            // At dangerous level the permission is a runtime one, so it has to be requested
            // instead of counting as granted at install.
            protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
        })
    }

    /** Taps the storage row, checks the banner, then answers the system prompt with [result]. */
    private fun askForStorage(page: PermissionActivity, result: Int) {
        rule.onNodeWithText(storage).performClick()
        // Runs 300 ms of main-looper time, so the work posted by the tap, the banner included, has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val banner = ShadowDialog.getLatestDialog()
        assertEquals("1.$storage\n", banner.findViewById<TextView>(R.id.tv_top_pemission_message)!!.text.toString())
        // Robolectric records the requestPermissions call instead of showing a prompt, which gives
        // the request code and the permissions asked for.
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant goes through the shadow before the result is delivered, so the package's
            // permission state agrees with the answer.
            shadowOf(page.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        // The banner is dismissed whatever the answer is.
        assertFalse(banner.isShowing)
    }

    @Test
    fun settingsStorageRowOpensThePermissionsPage() {
        BaseApp.launchTime = 0
        rule.onNodeWithText("设置").performClick()
        BaseApp.launchTime = 0
        rule.onNodeWithText("存储权限").performClick()
        // Only the started intent is checked; Robolectric doesn't launch the target.
        assertEquals(PermissionActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun askingForStorageShowsTheReasonsAndAGrantTurnsTheRowGranted() {
        ActivityScenario.launch(PermissionActivity::class.java).use { scenario ->
            scenario.onActivity { page ->
                rule.onNodeWithText("未授权").assertExists()
                askForStorage(page, PackageManager.PERMISSION_GRANTED)
            }
            // The system prompt covered the page; coming back refreshes the rows.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            rule.onNodeWithText("已授权").assertExists()
        }
    }

    @Test
    fun aRefusalForGoodOffersTheAppSettingsPage() {
        ActivityScenario.launch(PermissionActivity::class.java).use { scenario ->
            scenario.onActivity { page ->
                askForStorage(page, PackageManager.PERMISSION_DENIED)
                val dialog = ShadowDialog.getLatestDialog()
                val confirm = dialog.findViewById<TextView>(R.id.btn_confirm)!!
                assertEquals("去设置", confirm.text.toString())
                confirm.performClick()
                val settings = shadowOf(page).nextStartedActivity
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
                // The data URI names this app's package.
                assertEquals("package:com.soldadex.chess", settings.dataString)
            }
        }
    }
}
