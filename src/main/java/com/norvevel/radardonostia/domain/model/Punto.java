/*
 * Server point as lat/lng, filled by Gson; a JSON {} leaves both at 0.0.
 */
package com.norvevel.radardonostia.domain.model;

public class Punto {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
