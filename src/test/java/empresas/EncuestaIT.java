/*
 * Integration tests for the survey. Answers are saved through EncuestaDAO.insertarEncuesta, as the
 * public form does, and then read back through the EncuestaServlet list, search and detail pages
 * and through the DAO report. Each test names its rows with a "PRUEBA-" prefix, which the
 * after-test hook uses to delete them.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import empresas.dao.EncuestaDAO;
import empresas.entity.Encuesta;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class EncuestaIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empencuesta1 where vchencnombre like 'PRUEBA-%'");
    }

    /** Lo que hace el formulario publico de la encuesta: una llamada a insertarEncuesta. */
    private static Object responder(String nombre, String fecha) throws Exception {
        // Apart from name and date, every answer is fixed. The age "30" must come back as the
        // number 30, and "Capacitacion" must come back in vchencpreg7rptacual.
        assertTrue(new EncuestaDAO().insertarEncuesta(nombre, "Perez Rojas", "12345678", "30", "F", "ana@correo.example",
                "Empresaria", "Internet", "Radio", "Bueno", "Regular", "Si", "Feria", "No", "Ninguna", "Muy util", "Si",
                "Capacitacion", fecha));
        // Returns the new row's code by looking it up by name, so each call needs a distinct name.
        return fila("select intenccodigo from empencuesta1 where vchencnombre = ?", nombre).get("intenccodigo");
    }

    @Test
    public void listaYBuscaPorNombreEstadoYFechas() throws Exception {
        String nombre = unico("PRUEBA-lista-");
        // Three responses: -a on 2030-01-10, active; -b on 2030-01-20, set inactive just after; -c
        // on 2030-05-01, active.
        responder(nombre + "-a", "2030-01-10");
        Object inactiva = responder(nombre + "-b", "2030-01-20");
        filas("update empencuesta1 set intencestado = 0 where intenccodigo = ?", inactiva);
        responder(nombre + "-c", "2030-05-01");

        // The admin list also shows the inactive -b.
        String lista = get("/EncuestaServlet?opcion=query&pagina=0");
        assertTrue(lista.contains(nombre + "-a") && lista.contains(nombre + "-b"));
        // State 1 within January leaves only -a: -b falls in January but is inactive, and -c is in
        // May.
        String busqueda = get("/EncuestaServlet?opcion=query&pagina=0&nombre=" + nombre
                + "&estadoBus=1&fechaIniBus=2030-01-01&fechaFinBus=2030-01-31");
        assertTrue(busqueda.contains(nombre + "-a") && busqueda.contains("Total: 1"));
        assertFalse(busqueda.contains(nombre + "-b") || busqueda.contains(nombre + "-c"));
        // From 2030-01-11, with no state and no end date, -b and -c match (Total: 2); -a, one day
        // earlier, does not.
        String desde = get("/EncuestaServlet?opcion=query&pagina=0&nombre=" + nombre + "&estadoBus=&fechaIniBus=2030-01-11&fechaFinBus=");
        assertTrue(desde.contains(nombre + "-b") && desde.contains(nombre + "-c") && desde.contains("Total: 2"));
        assertFalse(desde.contains(nombre + "-a"));
        // February 30 is an invalid date; the call only has to leave no connection open.
        noDejaConexionesAbiertas(() -> get("/EncuestaServlet?opcion=query&pagina=0&nombre=" + nombre
                + "&estadoBus=&fechaIniBus=2030-02-30&fechaFinBus="));
    }

    @Test
    public void detalleMuestraTodasLasRespuestas() throws Exception {
        String nombre = unico("PRUEBA-detalle-");
        String detalle = get("/EncuestaServlet?opcion=detalle&idEncuesta=" + responder(nombre, "2030-02-02"));
        // The detail page joins paired answers with a space, so "Si" and "Feria" appear as "Si
        // Feria" and "Internet" and "Radio" as "Internet Radio".
        for (String respuesta : new String[] {nombre, "Perez Rojas", "12345678", "30", "ana@correo.example", "Internet Radio",
            "Bueno", "Regular", "Si Feria", "No Ninguna", "Muy util", "Si Capacitacion", "2030-02-02"}) {
            assertTrue(respuesta, detalle.contains(respuesta));
        }
    }

    @Test
    public void insertarEncuestaGuardaLaRespuestaActiva() throws Exception {
        String nombre = unico("PRUEBA-alta-");
        Object id = responder(nombre, "2030-03-03");
        Map<String, Object> encuesta = fila("select * from empencuesta1 where intenccodigo = ?", id);
        assertEquals(30, encuesta.get("vchencedad"));
        assertEquals("2030-03-03", encuesta.get("vchencfecha").toString());
        assertEquals(1, encuesta.get("intencestado"));
        assertEquals("Capacitacion", encuesta.get("vchencpreg7rptacual"));
        assertTrue(get("/EncuestaServlet?opcion=query&pagina=0").contains(nombre));
    }

    @Test
    public void elReporteTraeTodasLasEncuestasDeLaMasNueva() throws Exception {
        String nombre = unico("PRUEBA-reporte-");
        // The report is expected newest first, so "-nueva", dated one day later, must be row 0 and
        // "-vieja" row 1.
        responder(nombre + "-vieja", "2030-04-01");
        responder(nombre + "-nueva", "2030-04-02");
        ArrayList reporte = new EncuestaDAO().consultarEncuestaReporte();
        // The report size is compared with every row in the table, inactive ones included.
        assertEquals(((Number) fila("select count(*) from empencuesta1").get("count")).intValue(), reporte.size());
        assertEquals(nombre + "-nueva", ((Encuesta) reporte.get(0)).getVchencnombre());
        assertEquals(nombre + "-vieja", ((Encuesta) reporte.get(1)).getVchencnombre());
        assertEquals("Muy util", ((Encuesta) reporte.get(0)).getVchencpreg6rpta());
    }

    @Test
    public void detalleDeUnCodigoQueNoExiste() throws Exception {
        // Takes the highest existing code plus 1000, a code no current row has, and expects the
        // "not found" message.
        Object id = fila("select coalesce(max(intenccodigo), 0) + 1000 as id from empencuesta1").get("id");
        assertTrue(get("/EncuestaServlet?opcion=detalle&idEncuesta=" + id).contains("No existe la encuesta"));
    }
}
