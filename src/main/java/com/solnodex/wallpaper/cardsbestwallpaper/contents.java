package com.solnodex.wallpaper.cardsbestwallpaper;

/**
 * One harvest string of the config, as comma-separated parts:
 * network,placement id,daily show cap,daily click cap,skip count,every,"oops" cap,delay ms.
 * Missing or empty parts give "" and 0, so "" gives an ad that is never shown.
 */
public class contents {

    String deserve;
    String merge;
    long elder;
    long illnesses;
    long acaryatanaya;
    long unknown;
    long disasters;
    long sujit;

    public contents(String harvest) {
        String[] parts = harvest.split(",");
        deserve = part(parts, 0);
        merge = part(parts, 1);
        elder = number(parts, 2);
        illnesses = number(parts, 3);
        acaryatanaya = number(parts, 4);
        unknown = number(parts, 5);
        disasters = number(parts, 6);
        sujit = number(parts, 7);
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
    }

    private static long number(String[] parts, int i) {
        String value = part(parts, i);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
