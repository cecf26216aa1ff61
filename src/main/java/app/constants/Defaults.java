/*
 * Holds a single int constant, DEFAULT_MODE, which the static initializer sets to 0.
 */
package app.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Defaults {
    
    public static final int DEFAULT_MODE;
    
    static {
        DEFAULT_MODE = 0;
        new ConcurrentHashMap();
    }
}
