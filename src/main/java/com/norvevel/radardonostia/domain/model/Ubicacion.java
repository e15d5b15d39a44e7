/*
 * One street read by Gson from the server JSON: two titles, titulo_eus being shown when the
 * language is "eu", and a path that stays null if absent.
 */
package com.norvevel.radardonostia.domain.model;

import java.util.List;

public class Ubicacion {

    private String titulo_cas;
    private String titulo_eus;
    private List<Punto> path;

    public String getTitulo_cas() {
        return titulo_cas;
    }

    public String getTitulo_eus() {
        return titulo_eus;
    }

    public List<Punto> getPath() {
        return path;
    }
}
