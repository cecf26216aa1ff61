package com.ralbenex.accountservices.logic

import android.content.Intent
import android.content.pm.ProviderInfo
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {

    @Test
    fun installHandsTheDownloadedFileToTheInstallerThroughTheProvider() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The manifest's provider, which Robolectric does not create.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.fileprovider"; grantUriPermissions = true })
        val notifier = DownloadNotifier(activity)
        notifier.install()
        assertNull(shadowOf(activity).nextStartedActivity)

        val apk = File(activity.cacheDir, "temp.apk").apply { writeText("apk bytes") }
        notifier.apkPath = apk.path
        notifier.install()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.soldadex.chess.fileprovider", intent.data!!.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals("apk bytes", activity.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
    }
}
