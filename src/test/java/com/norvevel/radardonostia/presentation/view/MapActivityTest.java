/*
 * Robolectric tests that drive MapActivity end to end against a MockWebServer fixed to port 8080.
 * Each test starts the activity with one queued response, then polls until the loading mark
 * disappears. It then compares the visible texts, toasts or FirebaseMessaging log lines with
 * expected strings in the default Spanish texts.
 */
package com.norvevel.radardonostia.presentation.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.norvevel.radardonostia.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * Single quotes keep the JSON readable and are swapped for double quotes. The first street has
     * one empty point, the second has no path, and pruebas has one empty point, so every
     * coordinate is 0.0.
     */
    private static final String DIA = ("{'ubicaciones':[{'titulo_cas':'Avenida','titulo_eus':'Etorbidea','path':[{}]},"
            + "{'titulo_cas':'Paseo','titulo_eus':'Pasealekua'}],'pruebas':[{}]}").replace('\'', '"');

    private final MockWebServer servidor = new MockWebServer();
    private ActivityController<MapActivity> controller;
    private MapActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fixed port is used because the activity takes its base URL from R.string.url_radar,
        // not from this server object.
        servidor.start(8080);
        arrancar(DIA);
    }

    @After
    public void tearDown() throws Exception {
        servidor.shutdown();
    }

    // A day's JSON, or null for HTTP 500.
    private void arrancar(String dia) throws Exception {
        // Queued before setup because onCreate starts the request at once; each arrancar call
        // consumes exactly one response.
        servidor.enqueue(dia == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(dia));
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        esperar();
    }

    private void esperar() throws Exception {
        activity = controller.get();
        // Polls up to 100 times at 20 ms, about 2 s, running pending main-looper tasks so the
        // Retrofit callback posted through getMainExecutor is delivered. It stops once the
        // progress view is hidden.
        for (int i = 0; i < 100 && pantalla().startsWith("..."); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    // The loading mark and the texts shown.
    private String pantalla() {
        // isShown is false when the view or any ancestor is not visible, so texts inside a hidden
        // container are skipped.
        String texto = activity.findViewById(R.id.progreso).isShown() ? "...|" : "";
        for (int id : new int[] {R.id.titulo, R.id.descripcion, R.id.pruebas}) {
            TextView vista = activity.findViewById(id);
            texto += vista.isShown() ? vista.getText() + "|" : "";
        }
        return texto;
    }

    @Test
    public void radarDeHoy() {
        // Drawing on a bare Canvas runs onDraw with all points at 0.0, where both spans fall to
        // the 1e-6 floor.
        activity.findViewById(R.id.mapa).draw(new Canvas());
        System.out.println(pantalla());
        assertEquals("Radar de hoy|Avenida\nPaseo|Puntos de pruebas|", pantalla());
    }

    @Test
    public void sinRadarOSinPruebas() throws Exception {
        arrancar("{\"ubicaciones\":[],\"pruebas\":[]}");
        assertEquals("Hoy no hay radar|", pantalla());
        // replace hits both occurrences of "{}]}", so the first path and pruebas both become empty
        // arrays; the titles still show, but the pruebas text does not.
        arrancar(DIA.replace("{}]}", "]}"));
        assertEquals("Radar de hoy|Avenida\nPaseo|", pantalla());
    }

    @Test
    public void errorDeConexion() throws Exception {
        arrancar(null);
        // A single "|" means no loading mark and exactly one text view shown with empty text.
        assertEquals("|", pantalla());
        assertEquals("Error de conexión", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explicaciones() {
        activity.findViewById(R.id.descripcion).performClick();
        assertEquals("El radar estará en una de estas calles", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.pruebas).performClick();
        assertEquals("Aquí se prueba el radar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ajustes() {
        // Item 0 is the only menu entry. After SettingsActivity is set up from the started intent,
        // the assertion expects the defaults idioma=es and notifications=true to be stored.
        shadowOf(activity).clickMenuItem(0);
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("{idioma=es, notifications=true}", PreferenceManager.getDefaultSharedPreferences(activity).getAll().toString());
    }

    @Test
    public void notificaciones() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Two commits give two change events. The stub logs the topic set after each change, so
        // the expected log is the initial subscription, then the unsubscribe, then the
        // resubscribe.
        editor.putBoolean("notifications", false).commit();
        editor.putBoolean("notifications", true).commit();
        String temas = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("FirebaseMessaging")) {
            temas += log.msg;
        }
        assertEquals("[radar][][radar]", temas);
    }

    @Test
    public void idioma() throws Exception {
        // Queued before the language change because recreate reloads at once; idleMainLooper runs
        // the recreation before polling starts.
        servidor.enqueue(new MockResponse().setBody(DIA));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("idioma", "eu").commit();
        ShadowLooper.idleMainLooper();
        esperar();
        assertEquals("Gaurko radarra|Etorbidea\nPasealekua|Proba puntuak|", pantalla());
    }

    @Test
    public void salir() {
        controller.pause().resume().destroy();
        // After the full pause, resume and destroy cycle, the presenter's onSettingsClick must
        // throw NullPointerException.
        assertThrows(NullPointerException.class, activity.mapPresenter::onSettingsClick);
    }
}
