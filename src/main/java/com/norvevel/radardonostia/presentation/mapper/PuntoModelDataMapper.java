/*
 * Converts domain points into presentation points by copying latitude and longitude. The list
 * overload sends each element through the single-point overload, so order is kept and a null
 * element stops the whole list.
 */
package com.norvevel.radardonostia.presentation.mapper;

import com.norvevel.radardonostia.domain.model.Punto;
import com.norvevel.radardonostia.presentation.model.PuntoModel;

import java.util.ArrayList;
import java.util.List;

public class PuntoModelDataMapper {

    public List<PuntoModel> transform(List<Punto> puntos){
        List<PuntoModel> puntoModelList = new ArrayList<>();

        // A null or empty input gives a new empty list, never null.
        if(puntos != null && !puntos.isEmpty()){
            for (Punto punto: puntos) {
                puntoModelList.add(transform(punto));
            }
        }
        return puntoModelList;
    }

    public PuntoModel transform(Punto punto){
        if(punto == null){
            throw new IllegalArgumentException("Can not transform a null value");
        }

        return new PuntoModel(punto.getLat(), punto.getLng());
    }
}
