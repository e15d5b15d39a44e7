/*
 * Both mappers must reject lists holding null elements with IllegalArgumentException.
 */
package com.norvevel.radardonostia.presentation.mapper;

import static org.junit.Assert.assertThrows;

import com.norvevel.radardonostia.domain.model.Ubicacion;

import org.junit.Test;

import java.util.Arrays;

public class MapperTest {

    @Test
    public void elementoNulo() {
        // The cast matters: a bare null would be taken as the varargs array itself, giving a
        // NullPointerException instead of a one-element list.
        assertThrows(IllegalArgumentException.class, () -> new UbicacionModelDataMapper().transform(Arrays.asList((Ubicacion) null)));
        assertThrows(IllegalArgumentException.class, () -> new PuntoModelDataMapper().transform(Arrays.asList(null, null)));
    }
}
