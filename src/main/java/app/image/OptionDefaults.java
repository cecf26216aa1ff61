/*
 * Declares AccountDataMeter defaults for image decoding options. Placeholder and bitmap config
 * take library defaults, while colour space and the optional value are null. Premultiplied alpha
 * and hardware config are allowed, and full size is not required for hardware. resolveBitmapConfig
 * reads the DEF_CONFIG entry from a SingletonHolder through ExtrasUtils.getExtra.
 */
package app.image;

import android.graphics.Bitmap;

import app.account.util.AccountDataMeter;
import bitmap.BitmapUtils;
import imaging.ExtrasUtils;
import placeholder.Placeholders;

public abstract class OptionDefaults {

    public static final AccountDataMeter DEF_PLACEHOLDER = new AccountDataMeter(Placeholders.DEFAULT, 4);

    public static final AccountDataMeter DEF_CONFIG = new AccountDataMeter(BitmapUtils.DEFAULT_CONFIG, 4);

    public static final AccountDataMeter DEF_COLOR_SPACE = new AccountDataMeter(null, 4);

    public static final AccountDataMeter DEF_PREMULTIPLIED_ALPHA = new AccountDataMeter(Boolean.TRUE, 4);

    public static final AccountDataMeter DEF_OPTIONAL = new AccountDataMeter(null, 4);

    public static final AccountDataMeter DEF_ALLOW_HARDWARE_CONFIG = new AccountDataMeter(Boolean.TRUE, 4);

    public static final AccountDataMeter DEF_REQUIRE_FULL_SIZE_FOR_HARDWARE = new AccountDataMeter(Boolean.FALSE, 4);


    public static final Bitmap.Config resolveBitmapConfig(SingletonHolder options) {
        // The cast throws ClassCastException if the value found is not a Bitmap.Config.
        return (Bitmap.Config) ExtrasUtils.getExtra(options, DEF_CONFIG);
    }

}
