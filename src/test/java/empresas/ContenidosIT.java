/*
 * Integration tests for the content DAOs: each seeds an active and an inactive row through
 * activaEInactiva, then checks that lists, pages and lookups by code show only the active one,
 * pinning paging and order where a DAO offers them. Child tables are seeded against the active
 * parent's code, and borrarPruebas clears titles starting with PRUEBA- from all fourteen tables
 * after each test.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import empresas.dao.BolsaTrabajoDAO;
import empresas.dao.CapacitacionDAO;
import empresas.dao.CapacitacionDocumentosDAO;
import empresas.dao.CapacitacionFotosDAO;
import empresas.dao.EnlacesEstadisticaDAO;
import empresas.dao.EnlacesInteresDAO;
import empresas.dao.GaleriaFotosDAO;
import empresas.dao.GaleriaFotosDetalleDAO;
import empresas.dao.MapaSitioDAO;
import empresas.dao.NormasDAO;
import empresas.dao.OportunidadesDAO;
import empresas.dao.ServicioInformacionDAO;
import empresas.dao.ServicioInformacionEnlacesDAO;
import empresas.dao.TipsSolucionesDAO;
import empresas.entity.EnlacesEstadistica;
import empresas.entity.Oportunidades;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Capacitaciones, galerias de fotos y las listas de enlaces y contenidos. */
public class ContenidosIT extends PruebaWeb {

    private final String t = unico("PRUEBA-cont-");

    @After
    public void borrarPruebas() throws Exception {
        // The title column differs per table, so a newly tested table needs its own entry here or
        // its rows stay behind.
        for (String[] tabla : new String[][] {{"empcapacitacion", "vchcapatitulo"}, {"empcapacitaciondocumentos", "vchcapadoctitulo"},
            {"empcapacitacionfotos", "vchcapafototitulo"}, {"empgaleriafotos", "vchgalefotostitulo"},
            {"empgaleriafotosdetalle", "vchgalefotosdetalletitulo"}, {"empenlaces", "vchenltitulo"},
            {"empenlacesestadistica", "vchenltitulo"}, {"empmapasitio", "vchmapsitnombre"}, {"empnormas", "vchnortitulo"},
            {"empoportunidadesnegocio", "vchoportitulo"}, {"empbolsatrabajo", "vchboltratitulo"},
            {"emptipsoluciones", "vchtiptitulo"}, {"empservinformacion", "vchservinformaciontitulo"},
            {"empservinformacionenlaces", "vchservinfoenlacestitulo"}}) {
            filas("delete from " + tabla[0] + " where " + tabla[1] + " like 'PRUEBA-%'");
        }
    }

    /** Da de alta una fila activa y otra inactiva; devuelve los codigos. */
    private int[] activaEInactiva(String tabla, String codigo, String columnaTitulo, Object... otras) throws Exception {
        // Layout for alta is otras first, then the title column and value, then intestcodigo and
        // its value: with otras {intusecodigo, 7}, n is 2 and activa ends as {intusecodigo, 7,
        // title column, t-activa, intestcodigo, 1}.
        Object[] activa = new Object[otras.length + 4];
        System.arraycopy(otras, 0, activa, 0, otras.length);
        activa[otras.length] = columnaTitulo;
        activa[otras.length + 2] = "intestcodigo";
        // The clone is taken once the column names are in place but before the values, so the two
        // arrays differ only in slots n+1 and n+3.
        Object[] inactiva = activa.clone();
        activa[otras.length + 1] = t + "-activa";
        activa[otras.length + 3] = 1;
        inactiva[otras.length + 1] = t + "-inactiva";
        inactiva[otras.length + 3] = 0;
        // Codes come back in insertion order, active at index 0; the fixed -activa/-inactiva
        // titles allow one such pair per table per test.
        return new int[] {alta(tabla, codigo, activa), alta(tabla, codigo, inactiva)};
    }

    /**
     * Checks membership only, not position, so rows already in the table do not affect it.
     */
    private void soloLaActiva(List<?> lista, String getter) throws Exception {
        List<Object> titulos = valores(lista, getter);
        assertTrue(titulos.contains(t + "-activa"));
        assertFalse(titulos.contains(t + "-inactiva"));
    }

    @Test
    public void capacitacionesConSusDocumentosYFotos() throws Exception {
        int[] capacitacion = activaEInactiva("empcapacitacion", "intcapacodigo", "vchcapatitulo",
                "datcapafechapublicacion", Date.valueOf("2199-01-01"));
        CapacitacionDAO dao = new CapacitacionDAO();
        // get(0) holds because the 2199 publication date puts the test row ahead of existing ones.
        assertEquals(t + "-activa", valores(dao.obtenerCapacitacion(), "getVchcapatitulo").get(0));
        soloLaActiva(dao.obtenerCapacitacion(), "getVchcapatitulo");
        assertEquals(t + "-activa", dao.obtenerCapacitacionPK(String.valueOf(capacitacion[0])).getVchcapatitulo());
        assertNull(dao.obtenerCapacitacionPK(String.valueOf(capacitacion[1])));

        String id = String.valueOf(capacitacion[0]);
        List<Object> documentos = new ArrayList<>();
        // Inserting doc0 to doc10 while adding each title at index 0 builds the expected list
        // doc10 down to doc0, newest insert first; the inactive document added after the loop must
        // not appear.
        for (int i = 0; i < 11; i++) {
            documentos.add(0, t + "-doc" + i);
            alta("empcapacitaciondocumentos", "intcapadoccodigo", "intcapacodigo", capacitacion[0],
                    "vchcapadoctitulo", t + "-doc" + i, "intestcodigo", 1);
        }
        alta("empcapacitaciondocumentos", "intcapadoccodigo", "intcapacodigo", capacitacion[0],
                "vchcapadoctitulo", t + "-doc-inactivo", "intestcodigo", 0);
        CapacitacionDocumentosDAO docs = new CapacitacionDocumentosDAO();
        assertEquals(documentos, valores(docs.CapacitacionDocumentoslistaPaginado(id), "getVchcapadoctitulo"));
        // Pages hold 10: page 0 gives doc10 to doc1, page 1 the lone doc0, and the count is 11
        // with the inactive document left out.
        assertEquals(documentos.subList(0, 10), valores(docs.CapacitacionDocumentosPaginado(id, "0"), "getVchcapadoctitulo"));
        assertEquals(documentos.subList(10, 11), valores(docs.CapacitacionDocumentosPaginado(id, "1"), "getVchcapadoctitulo"));
        assertEquals(11, docs.consultarCantidadCapacitacionDocumentosPaginado(id));

        // Photos are seeded under capacitacion[0], and the exact list allows only the active one.
        activaEInactiva("empcapacitacionfotos", "intcapafotocodigo", "vchcapafototitulo", "intcapacodigo", capacitacion[0]);
        assertEquals(Arrays.asList(t + "-activa"),
                valores(new CapacitacionFotosDAO().CapacitacionFotoslista(id), "getVchcapafototitulo"));
    }

    @Test
    public void galeriasDeFotosYSusImagenes() throws Exception {
        // With no extra columns each row array holds just the title and state pairs, length 4.
        int[] galeria = activaEInactiva("empgaleriafotos", "intgalefotoscodigo", "vchgalefotostitulo");
        GaleriaFotosDAO dao = new GaleriaFotosDAO();
        // Filtered by t, page 0 holds only the active gallery, the count is 1 and page 1 is empty.
        assertEquals(Arrays.asList(t + "-activa"), valores(dao.consultarGaleriaPaginado("0", t), "getVchgalefotostitulo"));
        assertEquals(1, dao.consultarCantidadGaleriasPaginado(t));
        assertTrue(dao.consultarGaleriaPaginado("1", t).isEmpty());
        assertEquals(t + "-activa", dao.consultarTipoImagenGaleria(String.valueOf(galeria[0])).getVchgalefotostitulo());
        assertNull(dao.consultarTipoImagenGaleria(String.valueOf(galeria[1])));

        String id = String.valueOf(galeria[0]);
        // Two images carry foto and format values; ultima, inserted last, has neither and is
        // active.
        int[] imagenes = activaEInactiva("empgaleriafotosdetalle", "intgalefotosdetallecodigo", "vchgalefotosdetalletitulo",
                "intgalefotoscodigo", galeria[0], "vchgalefotosdetallefoto", "foto", "vchgalefotosdetalleformatofoto", "jpg");
        int ultima = alta("empgaleriafotosdetalle", "intgalefotosdetallecodigo", "intgalefotoscodigo", galeria[0],
                "vchgalefotosdetalletitulo", t + "-ultima", "intestcodigo", 1);
        GaleriaFotosDetalleDAO detalle = new GaleriaFotosDetalleDAO();
        // consultarImagen2 must return all three codes in insertion order, the inactive image
        // included, while the paged query below drops it, lists newest first and counts 2.
        assertEquals(Arrays.asList(imagenes[0], imagenes[1], ultima), valores(detalle.consultarImagen2(id), "getIntgalefotosdetallecodigo"));
        assertEquals(Arrays.asList(t + "-ultima", t + "-activa"),
                valores(detalle.consultarImagenesGaleriaFotosDetallePaginado(id, "0"), "getVchgalefotosdetalletitulo"));
        assertEquals(2, detalle.consultarCantidadImagenesGaleriaFotosDetallePaginado(id));
    }

    @Test
    public void listasDeEnlacesYContenidosActivos() throws Exception {
        activaEInactiva("empenlaces", "intenlcodigo", "vchenltitulo", "intusecodigo", 7);
        soloLaActiva(new EnlacesInteresDAO().obtenerEnlacesInteres(), "getVchenltitulo");

        activaEInactiva("empenlacesestadistica", "intenlcodigo", "vchenltitulo", "intusecodigo", 7);
        // The cast holds only if the DAO builds EnlacesEstadistica instances; get(0) must be the
        // active row just inserted, with user code 7 and state 1 mapped through.
        EnlacesEstadistica estadistica = (EnlacesEstadistica) new EnlacesEstadisticaDAO().obtenerEnlacesEstadistica().get(0);
        assertEquals(t + "-activa", estadistica.getVchenltitulo());
        assertEquals(7, estadistica.getIntusecodigo());
        assertEquals(1, estadistica.getIntestcodigo());

        activaEInactiva("empmapasitio", "intmapsitcodigo", "vchmapsitnombre");
        soloLaActiva(new MapaSitioDAO().obtenerMapaSitio(), "getVchmapsitnombre");

        // vchnorfecha is a text column, so the date goes in as a String rather than a Date.
        activaEInactiva("empnormas", "intnorcodigo", "vchnortitulo", "vchnorfecha", "2199-12-31");
        assertEquals(t + "-activa", valores(new NormasDAO().obtenerNormas(), "getVchnortitulo").get(0));

        activaEInactiva("empoportunidadesnegocio", "intoporcodigo", "vchoportitulo", "vchoporfecha", "2199-05-05",
                "vchopordescripcion", "Compra de insumos", "intusecodigo", 7);
        List<?> oportunidades = new OportunidadesDAO().obtenerOportunidades();
        soloLaActiva(oportunidades, "getVchoportitulo");
        // Each getter is checked so a column the DAO fails to map shows up; vchoporfecha must come
        // back as the same text that was inserted.
        Oportunidades oportunidad = (Oportunidades) oportunidades.get(0);
        assertEquals("2199-05-05", oportunidad.getVchoporfecha());
        assertEquals("Compra de insumos", oportunidad.getVchopordescripcion());
        assertEquals(7, oportunidad.getIntusecodigo());
        assertEquals(1, oportunidad.getIntestcodigo());

        activaEInactiva("empbolsatrabajo", "intboltracodigo", "vchboltratitulo", "datboltrafecha", Date.valueOf("2199-01-01"));
        assertEquals(t + "-activa", valores(new BolsaTrabajoDAO().obtenerBolsaTrabajo(), "getVchboltratitulo").get(0));

        activaEInactiva("emptipsoluciones", "inttipcodigo", "vchtiptitulo");
        soloLaActiva(new TipsSolucionesDAO().obtenerTipsSoluciones(), "getVchtiptitulo");

        int[] servicio = activaEInactiva("empservinformacion", "intservinformacioncodigo", "vchservinformaciontitulo");
        ServicioInformacionDAO servicios = new ServicioInformacionDAO();
        soloLaActiva(servicios.obtenerServicioInformacion(), "getVchservinformaciontitulo");
        assertEquals(t + "-activa", servicios.obtenerServicioInformacionPK(String.valueOf(servicio[0])).getVchservinformaciontitulo());
        assertNull(servicios.obtenerServicioInformacionPK(String.valueOf(servicio[1])));
        // The links point at servicio[0], and the exact expected list shows the inactive link is
        // left out.
        activaEInactiva("empservinformacionenlaces", "intservinfoenlacescodigo", "vchservinfoenlacestitulo",
                "intservinformacioncodigo", servicio[0]);
        assertEquals(Arrays.asList(t + "-activa"), valores(new ServicioInformacionEnlacesDAO()
                .obtenerServicioInformacionEnlacesPK(String.valueOf(servicio[0])), "getVchservinfoenlacestitulo"));
    }
}
