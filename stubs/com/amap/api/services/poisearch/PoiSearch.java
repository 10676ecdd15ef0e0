// Stands in for AMap's PoiSearch: answers from the stand-in place list by keyword, city and bound, nearest first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20;

        /** type (a POI category filter) is accepted but the stand-in list carries no categories. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int size) { pageSize = size; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * search() runs right away on the calling thread and only the callback waits for the main
     * thread, unlike AMap, which queries its servers in the background.
     */
    public void searchPOIAsyn() {
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, result == null ? 1901 : 1000);
            }
        });
    }

    private PoiResult search() {
        if (query.keyword.isEmpty() && bound == null) return null; // AMap wants a keyword or a bound
        double[] from = bound != null ? new double[]{bound.center.getLatitude(), bound.center.getLongitude()} : Places.device();
        final double lat = from == null ? 0 : from[0], lng = from == null ? 0 : from[1];
        List<Places> found = new ArrayList<>();
        Set<String> elsewhere = new LinkedHashSet<>();
        for (Places p : Places.all()) {
            if (!matches(p) || bound != null && Places.distance(lat, lng, p.lat, p.lng) > bound.radius) continue;
            if (inCity(p)) found.add(p);
            else elsewhere.add(p.city);
        }
        Collections.sort(found, new Comparator<Places>() {
            @Override
            public int compare(Places a, Places b) {
                return Double.compare(Places.distance(lat, lng, a.lat, a.lng), Places.distance(lat, lng, b.lat, b.lng));
            }
        });
        ArrayList<PoiItem> pois = new ArrayList<>();
        // The result is always the first pageSize matches, because this Query keeps no page
        // number, whereas AMap's Query can ask for later pages with setPageNum.
        for (Places p : found.subList(0, Math.min(query.pageSize, found.size())))
            pois.add(new PoiItem(p));
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (pois.isEmpty()) for (String c : elsewhere) suggestions.add(new SuggestionCity(c));
        return new PoiResult(pois, suggestions);
    }

    private boolean matches(Places p) {
        String text = p.name + p.address + p.city + p.district;
        // Each whitespace-separated word has to occur literally in the name, address, city or
        // district, so "西湖 酒店" needs both words, and an empty keyword splits to one empty word
        // that every place contains; AMap does its keyword matching on its own servers.
        for (String word : query.keyword.split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    private boolean inCity(Places p) {
        String c = query.city;
        return c.isEmpty() || c.equals(p.city) || c.equals(p.city.replace("市", "")) || c.equals(p.cityCode) || c.equals(p.adCode);
    }
}
