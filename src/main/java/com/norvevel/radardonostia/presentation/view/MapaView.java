/*
 * Custom view that plots streets as blue polylines and pruebas points as red circles, fitted
 * inside a margin. Each onDraw gathers every point, takes the lat/lng bounds and picks one scale
 * for both axes so shapes keep their proportions. x and y rely on the lat, lng and escala fields
 * set there, so they are valid only during drawing.
 */
package com.norvevel.radardonostia.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvevel.radardonostia.presentation.model.PuntoModel;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;

public class MapaView extends View {

    private static final int MARGEN = 16;

    private final List<List<PuntoModel>> caminos = new ArrayList<>();
    private final List<PuntoModel> pruebas = new ArrayList<>();
    private final Paint pincel = new Paint();
    private DoubleSummaryStatistics lat, lng;
    private double escala;

    public MapaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pincel.setStrokeWidth(8);
    }

    public void addCamino(List<PuntoModel> camino) {
        caminos.add(camino);
        invalidate();
    }

    public void addPruebas(List<PuntoModel> puntos) {
        pruebas.addAll(puntos);
        invalidate();
    }

    public void limpiar() {
        caminos.clear();
        pruebas.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<PuntoModel> todos = new ArrayList<>(pruebas);
        caminos.forEach(todos::addAll);
        lat = todos.stream().mapToDouble(PuntoModel::getLat).summaryStatistics();
        lng = todos.stream().mapToDouble(PuntoModel::getLng).summaryStatistics();
        // The smaller axis scale is used so that everything fits, and the 1e-6 floor avoids
        // dividing by zero when all points share a coordinate. For example, a 1000×500 view with
        // spans of 0.02 lng and 0.01 lat gives min(968/0.02, 468/0.01) = 46800 px per degree.
        escala = Math.min((getWidth() - 2 * MARGEN) / Math.max(lng.getMax() - lng.getMin(), 1e-6),
                (getHeight() - 2 * MARGEN) / Math.max(lat.getMax() - lat.getMin(), 1e-6));
        pincel.setColor(Color.BLUE);
        for (List<PuntoModel> camino : caminos) {
            for (int i = 1; i < camino.size(); i++) {
                canvas.drawLine(x(camino.get(i - 1)), y(camino.get(i - 1)), x(camino.get(i)), y(camino.get(i)), pincel);
            }
        }
        pincel.setColor(Color.RED);
        for (PuntoModel punto : pruebas) {
            canvas.drawCircle(x(punto), y(punto), MARGEN, pincel);
        }
    }

    private float x(PuntoModel punto) {
        return (float) (MARGEN + (punto.getLng() - lng.getMin()) * escala);
    }

    private float y(PuntoModel punto) {
        // Latitude grows upward but screen y grows downward, hence max minus lat.
        return (float) (MARGEN + (lat.getMax() - punto.getLat()) * escala);
    }
}
