/*
 * Retrofit GET of "ubicaciones", resolved against the base URL MapActivity builds from url_radar.
 */
package com.norvevel.radardonostia.domain.service;

import com.norvevel.radardonostia.domain.model.Ubicaciones;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RadarService {

    @GET("ubicaciones")
    Call<Ubicaciones> getUbicaciones();
}
