package com.ralbenex.accountservices.logic;

public final class R$styleable {
    /**
     * Attribute lookups index this array by position, so reordering shifts every index.
     */
    public static final int[] RoundSeekBar = {2130903483, 2130903484, 2130903487, 2130903488, 2130903490, 2130903491,
            2130903497, 2130903498};
}
