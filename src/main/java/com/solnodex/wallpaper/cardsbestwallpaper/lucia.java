package com.solnodex.wallpaper.cardsbestwallpaper;

/**
 * The config that economic caches in preferences as JSON and keeps in Firebase under porn.sunirmal.
 * Each harvest string is read by contents.
 */
public class lucia {

    public long clerks;
    public long kenneth;
    public long billiard;
    public long damien;
    public long newsletter;
    public String risky;
    public String meanwhile;
    public String chandrachur;
    public String assembled;
    public String harvest11, harvest12, harvest21, harvest22;
    public String harvest31, harvest32, harvest41, harvest42;
}
