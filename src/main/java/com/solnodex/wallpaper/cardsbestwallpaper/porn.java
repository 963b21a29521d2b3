package com.solnodex.wallpaper.cardsbestwallpaper;

/**
 * The Firebase node: the config version kamod and the config sunirmal.
 */
public class porn {

    public long kamod;
    public lucia sunirmal;
}
