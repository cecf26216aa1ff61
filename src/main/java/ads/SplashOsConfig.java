/*
 * Field-free value type: every SplashOsConfig equals every other, and hashCode and toString return
 * fixed results.
 */
package ads;

public final class SplashOsConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SplashOsConfig)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false);
        // Boolean.hashCode(false) is 1237 and Boolean.hashCode(true) is 1231, so this always
        // returns 1237 * 31 + 1231 = 39578.
        return Boolean.hashCode(true) + (result * 31);
    }

    @Override
    public final String toString() {
        return "ADSSplashOSConfigBean(splashIsFullScreen=false, splashIsShowCustomSkipBtn=true)";
    }
}
