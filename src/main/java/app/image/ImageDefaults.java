/*
 * Builds shared AccountDataMeter defaults once, in a static initializer. They are an empty list, a
 * 4096 by 4096 size, false for use-cache and true for skip-cache. Each is created with 4 as the
 * second argument.
 */
package app.image;

import app.account.util.AccountDataMeter;
import app.init.BufferPool;
import app.size.PixelSize;
import app.size.SizeSpec;
import collections.EmptyLists;

public abstract class ImageDefaults {

    public static final AccountDataMeter DEF_IMAGE_BITMAP;
    public static final AccountDataMeter DEF_SIZE;
    public static final AccountDataMeter DEF_USE_CACHE;
    public static final AccountDataMeter DEF_SKIP_CACHE;

    static {
        Object companion = AccountDataMeter.Companion;
        DEF_IMAGE_BITMAP = new AccountDataMeter(EmptyLists.INSTANCE, 4);
        BufferPool.checkSize(4096);
        PixelSize width = new PixelSize(4096);
        BufferPool.checkSize(4096);
        PixelSize height = new PixelSize(4096);
        // Width and height are separate but equal PixelSize values, so the SizeSpec is 4096 pixels
        // on each side.
        DEF_SIZE = new AccountDataMeter(new SizeSpec(width, height), 4);
        DEF_USE_CACHE = new AccountDataMeter(Boolean.FALSE, 4);
        DEF_SKIP_CACHE = new AccountDataMeter(Boolean.TRUE, 4);
    }

}
