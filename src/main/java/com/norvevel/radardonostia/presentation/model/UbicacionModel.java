/*
 * Mutable holder for one map location: two titles and the ordered list of points that make its
 * path. The mapper fills it through the no-argument constructor and setters.
 */
package com.norvevel.radardonostia.presentation.model;

import java.util.List;

public class UbicacionModel {

    private String tituloCas;
    private String tituloEus;
    private List<PuntoModel> path;

    public UbicacionModel() {}

    /**
     * Keeps the given list reference as is; later changes to that list show through getPath.
     */
    public UbicacionModel(String tituloCas, String tituloEus, List<PuntoModel> path) {
        this.tituloCas = tituloCas;
        this.tituloEus = tituloEus;
        this.path = path;
    }

    public List<PuntoModel> getPath() {
        return path;
    }

    public String getTituloCas() {
        return tituloCas;
    }

    public String getTituloEus() {
        return tituloEus;
    }

    public void setPath(List<PuntoModel> path) {
        this.path = path;
    }

    public void setTituloCas(String tituloCas) {
        this.tituloCas = tituloCas;
    }

    public void setTituloEus(String tituloEus) {
        this.tituloEus = tituloEus;
    }

    /**
     * The path prints through the list's own toString, so each PuntoModel's text form appears
     * inside it.
     */
    @Override
    public String toString() {
        return "UbicacionModel{" +
                "tituloCas='" + tituloCas + '\'' +
                ", tituloEus='" + tituloEus + '\'' +
                ", path=" + path+
                '}';
    }
}
