/*
 * Immutable presentation point that MapaView projects to the screen, lng horizontally and lat
 * vertically.
 */
package com.norvevel.radardonostia.presentation.model;

public class PuntoModel {

    private final double lat;
    private final double lng;

    public PuntoModel(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
