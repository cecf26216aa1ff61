/* Stand-in for the CSJ SDK's splash mediation manager (see TTAdSdk.kt): destroy() only. */
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationSplashManager {
    fun destroy() {}
}
