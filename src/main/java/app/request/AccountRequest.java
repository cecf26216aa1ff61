/*
 * Mutable holder for an account request: app and device identifiers, token, app key, extra headers
 * and a body string.
 */
package app.request;

import java.util.Map;

public final class AccountRequest {
    public String appId;
    public String token;
    public String packageName;
    public String deviceId;
    public String appKey;
    public Map<String, String> headers;
    public String body;
}
