/*
 * Drives the map screen. initialize shows a loading state and asks the GetUbicaciones interactor
 * for data. Its callback hides the loading state, then either reports an error or clears the map
 * and draws the result. Regular locations and test points are mapped separately into presentation
 * models before they reach the MapView. setView must come before initialize and before any click
 * handler, since every view call goes through mapView, which destroy sets to null. Settings
 * changes switch the Firebase Cloud Messaging topic subscription on or off.
 */
package com.norvevel.radardonostia.presentation.presenter;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norvevel.radardonostia.domain.GetUbicaciones;
import com.norvevel.radardonostia.domain.GetUbicacionesInteractor;
import com.norvevel.radardonostia.domain.model.Punto;
import com.norvevel.radardonostia.domain.model.Ubicacion;
import com.norvevel.radardonostia.domain.model.Ubicaciones;
import com.norvevel.radardonostia.domain.service.RadarService;
import com.norvevel.radardonostia.presentation.mapper.PuntoModelDataMapper;
import com.norvevel.radardonostia.presentation.mapper.UbicacionModelDataMapper;
import com.norvevel.radardonostia.presentation.view.MapView;

import java.util.List;

public class MapPresenter implements Presenter {

    /**
     * Assigned in setView and cleared in destroy, so it is null before the view is attached and
     * after destruction.
     */
    private MapView mapView;

    private final GetUbicaciones getUbicaciones;
    private final UbicacionModelDataMapper ubicacionModelDataMapper;
    private final PuntoModelDataMapper puntoModelDataMapper;

    /**
     * The interactor and both mappers are built here from the given service, and the presenter
     * keeps them for its lifetime.
     */
    public MapPresenter(RadarService radarService){
        this.getUbicaciones = new GetUbicacionesInteractor(radarService);
        this.ubicacionModelDataMapper = new UbicacionModelDataMapper();
        this.puntoModelDataMapper = new PuntoModelDataMapper();

    }
    private void clearMap(){
        this.mapView.clearMap();
    }
    private void getUbicaciones(){
        // Both callback branches hide the loading indicator first, undoing the showViewLoading
        // call in loadUbicaciones.
        this.getUbicaciones.execute(new GetUbicaciones.Callback() {
            @Override
            public void onConnectionError() {
                hideViewLoading();
                showErrorMessage();
            }

            @Override
            public void onUbicacionesLoaded(Ubicaciones ubicaciones) {
                hideViewLoading();
                // Antes de pintar, si hay algún marcador almacenado, se limpia el mapa
                clearMap();
                // The empty-state text appears only when both lists are empty. If either has
                // entries, the title is set and each list goes to its own method, which skips or
                // hides its part when that list is empty.
                if(ubicaciones.getUbicaciones().isEmpty() && ubicaciones.getPruebas().isEmpty()){
                    showNoUbicacionesInView();
                }else{
                    mapView.setTextTitulo();
                    showUbicacionesInView(ubicaciones.getUbicaciones());
                    showUbicacionesPruebasInView(ubicaciones.getPruebas());
                    mapView.expandBottomSheet();
                }
            }
        });
    }
    private void hideViewLoading(){
        this.mapView.hideLoading();
    }
    private void loadUbicaciones(){
        this.showViewLoading();
        this.getUbicaciones();
    }
    private void showErrorMessage(){
        this.mapView.showError("");
    }
    private void showNoUbicacionesInView(){
        this.mapView.setTextNoUbicaciones();
        this.mapView.hideDescripcion();
    }
    private void showUbicacionesInView(List<Ubicacion> ubicaciones){
        if(!ubicaciones.isEmpty()){
            this.mapView.showUbicacionesRadar(ubicacionModelDataMapper.transform(ubicaciones));
            this.mapView.showDescripcion();
        }
    }
    /**
     * With no test points, the test-point text is hidden, so text from an earlier load does not
     * stay visible.
     */
    private void showUbicacionesPruebasInView(List<Punto> pruebas){
        if(!pruebas.isEmpty()){
            this.mapView.showUbicacionesPruebasRadar(puntoModelDataMapper.transform(pruebas));
            this.mapView.showTextPruebas();
        }else{
            mapView.hideTextPruebas();
        }
    }
    private void showViewLoading(){
        this.mapView.showLoading();
    }

    private void subscribeToNotifications(){
        FirebaseMessaging.getInstance().subscribeToTopic("radar");
    }
    private void unsubscribeFromNotifications(){
        FirebaseMessaging.getInstance().unsubscribeFromTopic("radar");
    }

    @Override
    public void resume() {

    }
    @Override
    public void pause() {

    }
    @Override
    public void destroy() {
        mapView = null;
    }

    public void initialize(){
        this.loadUbicaciones();
    }
    public void setView(MapView view){
        mapView = view;
    }
    public void onSettingsClick(){
        mapView.openSettings();
    }
    /**
     * true subscribes to the topic and false unsubscribes; the Firebase call returns a task
     * without waiting for it to finish.
     */
    public void onSettingsChanged(boolean notificaciones){
        if (notificaciones) {
            subscribeToNotifications();
        } else{
            unsubscribeFromNotifications();
        }

    }
    public void onUbicacionClick(){
        mapView.showSnackbarUbicacion();
    }
    public void onUbicacionPruebasClick(){
        mapView.showSnackbarUbicacionPruebas();
    }
}
