/* Stand-in for the CSJ SDK's mediation privacy settings type (see TTAdSdk.kt); no members are called. */
package com.bytedance.sdk.openadsdk.mediation.init

interface IMediationPrivacyConfig
