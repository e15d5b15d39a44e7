/*
 * Asynchronous use case contract: execute reports either the loaded Ubicaciones or a connection
 * error to the Callback.
 */
package com.norvevel.radardonostia.domain;

import com.norvevel.radardonostia.domain.model.Ubicaciones;

public interface GetUbicaciones {

    interface Callback {
        void onUbicacionesLoaded(Ubicaciones ubicaciones);
        void onConnectionError();
    }

    void execute(Callback callback);
}
