// Stands in for AMap's place data and the device's position: places from amap_places.txt, position from the "xianji.location" setting.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    public final String name, province, city, cityCode, district, adCode, address;
    public final double lat, lng;
    private static List<Places> all;

    private Places(String[] f) {
        name = f[0]; lat = Double.parseDouble(f[1]); lng = Double.parseDouble(f[2]); province = f[3];
        city = f[4]; cityCode = f[5]; district = f[6]; adCode = f[7]; address = f[8];
    }

    /** The place list: the file named by system property "xianji.places", else amap_places.txt on the class path. */
    public static synchronized List<Places> all() {
        if (all != null) return all;
        List<Places> list = new ArrayList<>();
        String path = System.getProperty("xianji.places");
        try (InputStream in = path != null ? new FileInputStream(path) : Places.class.getResourceAsStream("/amap_places.txt")) {
            if (in != null) {
                BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                for (String line; (line = r.readLine()) != null; ) {
                    String[] f = line.trim().split("\\|");
                    if (f.length == 9 && !line.startsWith("#")) list.add(new Places(f));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return all = list;
    }

    /** The device position: system property "xianji.location" = "lat,lng" (default central Hangzhou); null when it is "off". */
    public static double[] device() {
        String v = System.getProperty("xianji.location", "30.2716,120.1640").trim();
        if (v.equalsIgnoreCase("off")) return null;
        String[] p = v.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static Places nearest(double lat, double lng) {
        Places best = null;
        for (Places p : all())
            if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) best = p;
        return best;
    }

    /** "省市区" of this place (the city left out where it repeats the province). */
    public String area() {
        return province + (city.equals(province) ? "" : city) + district;
    }
}
