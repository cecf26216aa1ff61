/*
 * Shared static HashMap with an initial capacity of 0 and no declared key or value types.
 */
package config;

import java.util.HashMap;

public abstract class CacheMap{
    public static final HashMap map= new HashMap<>(0);
}
