/*
 * Map screen acting as MapPresenter's MapView: it builds the Retrofit RadarService, hands it to
 * the presenter, forwards lifecycle, click, menu and preference events, and renders whatever the
 * presenter asks for. The presenter must get the view and the current notification setting before
 * initialize starts loading. The view methods then toggle the progress, description and pruebas
 * views and feed MapaView. A language change recreates the activity, which repeats the whole setup
 * and reload, while a notifications change is only passed on.
 */
package com.norvevel.radardonostia.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvevel.radardonostia.R;
import com.norvevel.radardonostia.domain.service.RadarService;
import com.norvevel.radardonostia.presentation.model.PuntoModel;
import com.norvevel.radardonostia.presentation.model.UbicacionModel;
import com.norvevel.radardonostia.presentation.presenter.MapPresenter;
import com.norvevel.radardonostia.utils.PreferenceUtils;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapActivity extends Activity implements MapView, SharedPreferences.OnSharedPreferenceChangeListener {

    MapPresenter mapPresenter;
    private MapaView mapa;
    private View progreso, cuerpo;
    private TextView titulo, descripcion, pruebas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so anything it sets on the context is in place before the
        // layout is inflated.
        PreferenceUtils.initLocale(this);
        setContentView(R.layout.activity_map);
        mapa = findViewById(R.id.mapa);
        progreso = findViewById(R.id.progreso);
        cuerpo = findViewById(R.id.cuerpo);
        titulo = findViewById(R.id.titulo);
        descripcion = findViewById(R.id.descripcion);
        pruebas = findViewById(R.id.pruebas);
        // These listeners read the mapPresenter field only when clicked, so assigning it a few
        // statements later is enough.
        descripcion.setOnClickListener(v -> mapPresenter.onUbicacionClick());
        pruebas.setOnClickListener(v -> mapPresenter.onUbicacionPruebasClick());

        // callbackExecutor(getMainExecutor()) makes Retrofit deliver the interactor's callbacks on
        // the main thread, so the presenter can update views directly.
        mapPresenter = new MapPresenter(new Retrofit.Builder()
                .baseUrl(getString(R.string.url_radar))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(getMainExecutor())
                .build()
                .create(RadarService.class));
        mapPresenter.setView(this);
        // The stored notification setting is pushed once at start; later changes arrive through
        // onSharedPreferenceChanged.
        mapPresenter.onSettingsChanged(PreferenceUtils.getNotification(this));
        // Registered after setView so that no change reaches a presenter without a view; onDestroy
        // unregisters it.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        mapPresenter.initialize();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Keys must match those written by the ajustes preference screen; any other key is
        // ignored.
        if ("notifications".equals(key)) {
            mapPresenter.onSettingsChanged(PreferenceUtils.getNotification(this));
        } else if ("idioma".equals(key)) {
            // recreate runs onDestroy and onCreate again, so the new language takes effect and the
            // data are fetched from the server once more.
            recreate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The only item, so onOptionsItemSelected needs no check of which item was chosen.
        menu.add(R.string.ajustes);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mapPresenter.onSettingsClick();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapPresenter.pause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the presenter is destroyed so that no later preference change calls
        // into it.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        mapPresenter.destroy();
        super.onDestroy();
    }

    private void aviso(int texto) {
        Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        progreso.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progreso.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; the fixed connection-error string is always shown.
        aviso(R.string.error_conexion);
    }

    @Override
    public void setTextTitulo() {
        titulo.setText(R.string.titulo);
    }

    @Override
    public void setTextNoUbicaciones() {
        titulo.setText(R.string.no_ubicaciones);
    }

    @Override
    public void showDescripcion() {
        descripcion.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDescripcion() {
        descripcion.setVisibility(View.GONE);
    }

    @Override
    public void showTextPruebas() {
        pruebas.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTextPruebas() {
        pruebas.setVisibility(View.GONE);
    }

    @Override
    public void showUbicacionesRadar(List<UbicacionModel> ubicacionModels) {
        // The language is read at render time, and changing it recreates the activity, so titles
        // match the setting. With Avenida/Etorbidea and Paseo/Pasealekua in "eu", the text becomes
        // "Etorbidea\nPasealekua", and each path is added to the map as its own line.
        boolean euskera = "eu".equals(PreferenceUtils.getLanguage(this));
        String texto = "";
        for (UbicacionModel ubicacion : ubicacionModels) {
            texto += (euskera ? ubicacion.getTituloEus() : ubicacion.getTituloCas()) + "\n";
            mapa.addCamino(ubicacion.getPath());
        }
        // trim drops the trailing newline; an empty list leaves descripcion empty.
        descripcion.setText(texto.trim());
    }

    @Override
    public void showUbicacionesPruebasRadar(List<PuntoModel> puntoModels) {
        mapa.addPruebas(puntoModels);
    }

    @Override
    public void clearMap() {
        mapa.limpiar();
        // Empties both the drawing and the text so a reload does not add to earlier results.
        descripcion.setText("");
    }

    @Override
    public void expandBottomSheet() {
        cuerpo.setVisibility(View.VISIBLE);
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void showSnackbarUbicacion() {
        aviso(R.string.mensaje_ubicacion);
    }

    @Override
    public void showSnackbarUbicacionPruebas() {
        aviso(R.string.mensaje_pruebas);
    }
}
