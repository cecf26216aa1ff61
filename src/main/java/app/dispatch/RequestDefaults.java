/*
 * Holds one shared RequestOptions built from five EmptyMaps.INSTANCE values and false. It serves
 * as a default with no entries in any map.
 */
package app.dispatch;

import collections.EmptyMaps;

public abstract class RequestDefaults {

    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions(
            EmptyMaps.INSTANCE,
            EmptyMaps.INSTANCE,
            EmptyMaps.INSTANCE,
            EmptyMaps.INSTANCE,
            EmptyMaps.INSTANCE,
            false
    );

}
