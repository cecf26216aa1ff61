/*
 * Supplies the ad SDK with this app's privacy answers by overriding TTCustomController. Location,
 * Android ID, audio recording and alist are refused, while phone state, Wi-Fi state and external
 * writes are allowed. Every device identifier getter returns null, so this class hands the SDK no
 * IMEI, MAC, OAID or Android ID. Each method reads AdManager.adEnabled, but its return value is
 * fixed whatever that flag holds. userPrivacyConfig returns a one-entry map.
 */
package ads2;

import ads.AdManager;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdCustomController extends TTCustomController {

    @Override
    public boolean alist() {
        boolean enabled = AdManager.adEnabled;
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        boolean enabled = AdManager.adEnabled;
        return false;
    }

    @Override
    public LocationProvider getTTLocation() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    /**
     * Phone-state use is allowed while getDevImei returns null, so the SDK may read phone state
     * itself but receives no identifier from here.
     */
    @Override
    public boolean isCanUsePhoneState() {
        boolean enabled = AdManager.adEnabled;
        return true;
    }

    @Override
    public String getDevImei() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    @Override
    public boolean isCanUseWifiState() {
        boolean enabled = AdManager.adEnabled;
        return true;
    }

    @Override
    public String getMacAddress() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        boolean enabled = AdManager.adEnabled;
        return true;
    }

    @Override
    public String getDevOaid() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    @Override
    public boolean isCanUseAndroidId() {
        boolean enabled = AdManager.adEnabled;
        return false;
    }

    @Override
    public String getAndroidId() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        boolean enabled = AdManager.adEnabled;
        return false;
    }

    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        boolean enabled = AdManager.adEnabled;
        return null;
    }

    @Override
    public Map userPrivacyConfig() {
        // A LinkedHashMap keeps insertion order; its only entry sets key mcod to the string "0".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mcod", "0");
        return map;
    }

}
