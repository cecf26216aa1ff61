/*
 * Download state for a completed download, carrying the resulting path.
 */
package com.ralbenex.accountservices.logic

data class Finished(val path: String) : DownloadState()
