/*
 * Implements GetUbicaciones by enqueueing the RadarService request through Retrofit and turning
 * its outcome into exactly one Callback call. A successful HTTP status passes the parsed body on,
 * while an error status or a transport failure both become onConnectionError.
 */
package com.norvevel.radardonostia.domain;

import com.norvevel.radardonostia.domain.model.Ubicaciones;
import com.norvevel.radardonostia.domain.service.RadarService;

import retrofit2.Call;
import retrofit2.Response;

public class GetUbicacionesInteractor implements GetUbicaciones {

    private final RadarService radarService;

    public GetUbicacionesInteractor(RadarService radarService){
        this.radarService = radarService;
    }

    @Override
    public void execute(final Callback callback){
        radarService.getUbicaciones().enqueue(new retrofit2.Callback<Ubicaciones>() {
            @Override
            public void onResponse(Call<Ubicaciones> call, Response<Ubicaciones> response) {
                // Only codes 200 to 299 count as success; a 500 reaches onConnectionError just
                // like a network failure.
                if(response.isSuccessful()){
                    callback.onUbicacionesLoaded(response.body());
                }else{
                    callback.onConnectionError();
                }
            }

            @Override
            public void onFailure(Call<Ubicaciones> call, Throwable t) {
                callback.onConnectionError();
            }
        });
    }
}
