/*
 * Turns a streamed HTTP response body into a cold Flow of download states, writing the bytes to a
 * fixed temp.apk in the app cache directory. It emits DownloadingState(0) first, then a percentage
 * after each chunk, and ends with either Finished carrying the file path or FailedState carrying
 * the exception.
 */
package com.ralbenex.accountservices.logic

import android.util.Log
import app.privacy.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ApkDownloader(
    private val body: ResponseBody, private val progressListener: DownloadController
) {
    /**
     * Collecting needs the config's application to be set, because the context is taken with !!
     * right after the first emit.
     */
    fun download(): Flow<DownloadState> = flow {
        emit(DownloadingState(0))
        val context = AppConfig.manager.getAppConfig().eventBus.config.application
        val tempFile = File(context!!.cacheDir.path + "/temp.apk")
        if (!tempFile.exists()) {
            tempFile.createNewFile()
        }
        val buffer = ByteArray(2048)
        var bytesRead: Int
        // Opening the stream truncates any earlier temp.apk, so a previous partial download is
        // overwritten rather than appended to.
        val fos = FileOutputStream(tempFile)
        val input = body.byteStream()
        val totalSize = body.contentLength()
        var downloadedBytes = 0L
        try {
            fos.use { output ->
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    // The percentage is multiplied before dividing to keep integer precision:
                    // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. Progress is emitted
                    // after each 2048-byte read, so the same value repeats many times.
                    downloadedBytes += bytesRead
                    // Without a length from the server (-1) no percentage can be told.
                    if (totalSize > 0) emit(DownloadingState((downloadedBytes * 100 / totalSize).toInt()))
                }
                output.flush()
                emit(Finished(tempFile.path))
            }
        } catch (ex: Exception) {
            // A failure while reading or writing becomes a FailedState emission instead of an
            // exception thrown to the collector.
            emit(FailedState(ex))
        } finally {
            // Both streams are closed here on every path, and a failure to close is only logged.
            try {
                input.close()
                fos.close()
            } catch (ex: IOException) {
                Log.e("TestDownload", "saveFile: ", ex)
                ex.printStackTrace()
            }
        }
    }
}
