/*
 * Converts domain locations into UbicacionModel objects for the view. Each copy takes both titles
 * and hands the path to its own PuntoModelDataMapper. The list form returns an empty list for null
 * or empty input and throws if any element is null.
 */
package com.norvevel.radardonostia.presentation.mapper;

import com.norvevel.radardonostia.domain.model.Ubicacion;
import com.norvevel.radardonostia.presentation.model.UbicacionModel;

import java.util.ArrayList;
import java.util.List;

public class UbicacionModelDataMapper {

    private final PuntoModelDataMapper puntoModelDataMapper;

    public UbicacionModelDataMapper(){
        puntoModelDataMapper = new PuntoModelDataMapper();
    }

    public List<UbicacionModel> transform(List<Ubicacion> ubicaciones){
        List<UbicacionModel> ubicacionModelList = new ArrayList<>();
        if(ubicaciones != null && !ubicaciones.isEmpty()){
            for(Ubicacion ubicacion: ubicaciones){
                ubicacionModelList.add(transform(ubicacion));
            }
        }
        return ubicacionModelList;
    }

    public UbicacionModel transform(Ubicacion ubicacion){
        if (ubicacion == null){
            throw new IllegalArgumentException("Can not transform a null value");
        }
        UbicacionModel ubicacionModel = new UbicacionModel();
        ubicacionModel.setTituloEus(ubicacion.getTitulo_eus());
        ubicacionModel.setTituloCas(ubicacion.getTitulo_cas());
        // The path goes through the point mapper, so a null path becomes an empty list and a null
        // point inside it throws.
        ubicacionModel.setPath(puntoModelDataMapper.transform(ubicacion.getPath()));
        return ubicacionModel;
    }

}
