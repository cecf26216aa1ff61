package app.purchase.ui

import com.ralbenex.accountservices.moudle.v2.SubStateData

/**
 * The "hw_sdk" subscription query: the subscriptions Huawei's in-app billing SDK holds on the
 * device. That SDK is not in the app, so it holds none.
 */
class GradeCheckTask(private val showToast: Boolean, private val autoGrant: Boolean) {
    suspend fun runTask(): List<SubStateData> = emptyList()
}
