/*
 * Operations the presenter drives on the map screen: loading state, titles, description and
 * test-point text visibility, drawing locations and test points, clearing the map, opening
 * settings and showing snackbars.
 */
package com.norvevel.radardonostia.presentation.view;

import com.norvevel.radardonostia.presentation.model.PuntoModel;
import com.norvevel.radardonostia.presentation.model.UbicacionModel;

import java.util.List;

public interface MapView {

    void showLoading();
    void hideLoading();

    void showError(String message);

    void setTextTitulo();
    void setTextNoUbicaciones();

    void showDescripcion();
    void hideDescripcion();

    void showTextPruebas();
    void hideTextPruebas();

    void showUbicacionesRadar(List<UbicacionModel> ubicacionModels);
    void showUbicacionesPruebasRadar(List<PuntoModel> puntoModels);

    void clearMap();
    void expandBottomSheet();

    void openSettings();

    void showSnackbarUbicacion();
    void showSnackbarUbicacionPruebas();
}
