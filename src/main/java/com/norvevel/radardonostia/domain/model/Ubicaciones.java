/*
 * Root of the ubicaciones response: streets to draw plus separate pruebas points; Gson leaves
 * absent lists null.
 */
package com.norvevel.radardonostia.domain.model;

import java.util.List;

public class Ubicaciones {

    private List<Ubicacion> ubicaciones;
    private List<Punto> pruebas;

    public List<Ubicacion> getUbicaciones() {
        return ubicaciones;
    }

    public List<Punto> getPruebas() {
        return pruebas;
    }
}
