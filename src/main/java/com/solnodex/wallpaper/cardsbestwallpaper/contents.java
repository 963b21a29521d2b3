package com.solnodex.wallpaper.cardsbestwallpaper;

/**
 * One harvest string of the config, as comma-separated parts:
 * network,placement id,daily show cap,daily click cap,skip count,every,"oops" cap,delay ms.
 * Missing or empty parts give "" and 0, so "" gives an ad that is never shown.
 */
public class contents {

    String network;
    String placementId;
    long dailyShowCap;
    long dailyClickCap;
    long skipCount;
    long every;
    long oopsCap;
    long delayMs;

    public contents(String harvest) {
        String[] parts = harvest.split(",");
        network = part(parts, 0);
        placementId = part(parts, 1);
        dailyShowCap = number(parts, 2);
        dailyClickCap = number(parts, 3);
        skipCount = number(parts, 4);
        every = number(parts, 5);
        oopsCap = number(parts, 6);
        delayMs = number(parts, 7);
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
    }

    private static long number(String[] parts, int i) {
        String value = part(parts, i);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
