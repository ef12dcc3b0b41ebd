/*
 * Integration tests that insert rows straight into the content tables, call the public-page DAOs
 * and check the state filter, newest-first order, paging, search and lookup by code. Rows are
 * dated in 2199 so they sort ahead of existing data, which lets assertions inspect the head of a
 * shared list. Rows with intestcodigo 1 must appear and rows with 0 must stay hidden.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import empresas.dao.AnunciosDAO;
import empresas.dao.EventoDAO;
import empresas.dao.EventosDocumentosDAO;
import empresas.dao.GaleriavideosDAO;
import empresas.dao.HistoriasExitoDAO;
import empresas.dao.NoticiaDAO;
import empresas.dao.RadarEmpresarialDAO;
import empresas.dao.SintesisProduceDAO;
import empresas.entity.Anuncios;
import empresas.entity.HistoriasExito;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

/** Lo que piden las paginas publicas: noticias, eventos, videos, historias, anuncios, radar y sintesis. */
public class ConsultasPublicasIT extends PruebaWeb {

    /**
     * Every inserted title starts with t, built by unico from the PRUEBA-pub- prefix that the LIKE
     * 'PRUEBA-%' cleanup matches; a prefix not starting with PRUEBA- would leave rows behind.
     */
    private final String t = unico("PRUEBA-pub-");

    @After
    public void borrarPruebas() throws Exception {
        // Each pair is a table and its title column; all eight tables are swept after every test,
        // whichever ones it touched.
        for (String[] tabla : new String[][] {{"empnoticias", "vchnottitulo"}, {"empeventos", "vchevetitulo"},
            {"empeventosdocumentos", "vchevedoctitulo"}, {"empgaleriavideos", "vchgalevideotitulo"},
            {"emphistoriasexito", "vchhisttitulo"}, {"empanuncios", "vchanutitulo"},
            {"empradarempresarial", "vchrademptitulo"}, {"empsintesisproduce", "vchsinttitulo"}}) {
            filas("delete from " + tabla[0] + " where " + tabla[1] + " like 'PRUEBA-%'");
        }
    }

    private static Date fecha(String fecha) {
        return Date.valueOf(fecha);
    }

    @Test
    public void noticiasActivasPaginadasBuscadasYPorCodigo() throws Exception {
        NoticiaDAO dao = new NoticiaDAO();
        String tabla = "empnoticias";
        // Three rows: activa (Jan 10, state 1), inactiva (Jan 12, state 0) and marzo (Mar 1, state
        // 1), so the inactive row sits between two active ones in date order.
        int activa = alta(tabla, "intnotcodigo", "vchnottitulo", t + "-activa", "datnotfecha", fecha("2199-01-10"), "intestcodigo", 1);
        alta(tabla, "intnotcodigo", "vchnottitulo", t + "-inactiva", "datnotfecha", fecha("2199-01-12"), "intestcodigo", 0);
        alta(tabla, "intnotcodigo", "vchnottitulo", t + "-marzo", "datnotfecha", fecha("2199-03-01"), "intestcodigo", 1);

        List<Object> home = valores(dao.consultarNoticias("0"), "getVchnottitulo");
        // Expected head is [marzo, activa]: marzo is newest, and inactiva, though newer than
        // activa, must be skipped, which checks descending order and the state filter together.
        assertEquals(Arrays.asList(t + "-marzo", t + "-activa"), home.subList(0, 2));
        // The home count is compared with a raw count of every active row in the table, not just
        // the test rows.
        assertEquals(((Number) fila("select count(*) from empnoticias where intestcodigo = 1").get("count")).intValue(),
                dao.consultarCantidadNoticiasHome());

        // January window: activa and inactiva fall inside but only activa is active, and marzo is
        // outside, giving one title and a count of 1.
        HttpServletRequest enero = peticion("titulo", t, "fechaIni", "2199-01-01", "fechaFin", "2199-01-31");
        assertEquals(Arrays.asList(t + "-activa"), valores(dao.consultarNoticiasBus(enero, "0"), "getVchnottitulo"));
        assertEquals(1, dao.consultarCantidadNoticiasHomeBus(enero));
        // Only fechaIni is set: activa (Jan 10) drops out, inactiva is in range but inactive,
        // marzo passes, so an empty fechaFin is expected to mean no upper bound.
        HttpServletRequest desde = peticion("titulo", t, "fechaIni", "2199-01-11", "fechaFin", "");
        assertEquals(Arrays.asList(t + "-marzo"), valores(dao.consultarNoticiasBus(desde, "0"), "getVchnottitulo"));
        assertEquals(1, dao.consultarCantidadNoticiasHomeBus(desde));
        // February 30 does not exist; the call runs only inside noDejaConexionesAbiertas and
        // nothing is asserted about its result.
        noDejaConexionesAbiertas(() -> dao.consultarNoticiasBus(peticion("titulo", t, "fechaIni", "2199-02-30", "fechaFin", ""), "0"));
        // The lowercased title with empty dates must still find both active rows in home order, so
        // the title match is expected to ignore case.
        HttpServletRequest titulo = peticion("titulo", t.toLowerCase(), "fechaIni", "", "fechaFin", "");
        assertEquals(home.subList(0, 2), valores(dao.consultarNoticiasBus(titulo, "0"), "getVchnottitulo"));
        assertEquals(2, dao.consultarCantidadNoticiasHomeBus(titulo));

        // The group list must share the home order at its head and leave the inactive row out
        // anywhere in the list.
        List<Object> grupo = valores(dao.obtenerGrupoNoticia(), "getVchnottitulo");
        assertEquals(home.subList(0, 2), grupo.subList(0, 2));
        assertFalse(grupo.contains(t + "-inactiva"));
        // Capped at 30 rows and still led by marzo, the newest active row.
        List<Object> grupo30 = valores(dao.obtenerGrupoNoticia30(), "getVchnottitulo");
        assertTrue(grupo30.size() <= 30 && grupo30.get(0).equals(t + "-marzo"));
        assertEquals(t + "-activa", dao.obtenerNoticiaPK(String.valueOf(activa)).getVchnottitulo());
    }

    @Test
    public void noticiasFueraDeRangoInactivasOInexistentes() throws Exception {
        NoticiaDAO dao = new NoticiaDAO();
        int inactiva = alta("empnoticias", "intnotcodigo", "vchnottitulo", t, "datnotfecha", fecha("2199-01-01"), "intestcodigo", 0);
        // A page argument of 100000 lies far past the data and must give an empty list, not an
        // error.
        assertTrue(dao.consultarNoticias("100000").isEmpty());
        assertTrue(dao.consultarNoticiasBus(peticion("titulo", t, "fechaIni", "", "fechaFin", ""), "0").isEmpty());
        assertNull(dao.obtenerNoticiaPK(String.valueOf(inactiva)));
        // A code 1000 past the inserted one is taken as absent; like the inactive row, it yields
        // null rather than an exception.
        assertNull(dao.obtenerNoticiaPK(String.valueOf(inactiva + 1000)));
    }

    @Test
    public void eventosPorTipoYSusDocumentos() throws Exception {
        EventoDAO dao = new EventoDAO();
        // Types 1 and 2 feed the two home lists; inactivo is type 1 and the newest of the three,
        // so it would lead the type 1 lists if the state filter failed.
        int grc = alta("empeventos", "intevecodigo", "inttipevecodigo", 1, "vchevetitulo", t + "-grc",
                "datevefecha", fecha("2199-02-01"), "intestcodigo", 1);
        int otro = alta("empeventos", "intevecodigo", "inttipevecodigo", 2, "vchevetitulo", t + "-otro",
                "datevefecha", fecha("2199-02-02"), "intestcodigo", 1);
        int inactivo = alta("empeventos", "intevecodigo", "inttipevecodigo", 1, "vchevetitulo", t + "-inactivo",
                "datevefecha", fecha("2199-02-03"), "intestcodigo", 0);

        List<Object> grcHome = valores(dao.obtenerEventoGRG(), "getVchevetitulo");
        // At most 4 rows, grc first and the type 2 row absent; otrosHome mirrors this for type 2.
        assertTrue(grcHome.size() <= 4 && grcHome.get(0).equals(t + "-grc") && !grcHome.contains(t + "-otro"));
        List<Object> otrosHome = valores(dao.obtenerEventoOTROS(), "getVchevetitulo");
        assertTrue(otrosHome.size() <= 4 && otrosHome.get(0).equals(t + "-otro") && !otrosHome.contains(t + "-grc"));
        List<Object> grcGrupo = valores(dao.obtenerGrupoEventoGRC(), "getVchevetitulo");
        assertTrue(grcGrupo.size() <= 20 && grcGrupo.get(0).equals(t + "-grc") && !grcGrupo.contains(t + "-inactivo"));
        assertEquals(t + "-otro", valores(dao.obtenerGrupoEventoOTROS(), "getVchevetitulo").get(0));
        assertEquals(2, dao.obtenerEventoPK(String.valueOf(otro)).getInttipevecodigo());
        assertNull(dao.obtenerEventoPK(String.valueOf(inactivo)));

        EventosDocumentosDAO documentos = new EventosDocumentosDAO();
        // otro gets an active document with a file name and an inactive one; only the first may be
        // found or counted.
        alta("empeventosdocumentos", "intevedoccodigo", "intevecodigo", otro, "vchevedoctitulo", t + "-programa",
                "vchevedocdocumento", "programa.pdf", "intestcodigo", 1);
        alta("empeventosdocumentos", "intevedoccodigo", "intevecodigo", otro, "vchevedoctitulo", t + "-retirado",
                "intestcodigo", 0);
        assertEquals("programa.pdf", documentos.obtenerEventoListaDocumentosPK(String.valueOf(otro)).getVchevedocdocumento());
        assertEquals(1, documentos.consultarCantidadProgramaOtrosEventos(String.valueOf(otro)));
        // grc has no documents, so the lookup gives null and the count 0 rather than an error.
        assertNull(documentos.obtenerEventoListaDocumentosPK(String.valueOf(grc)));
        assertEquals(0, documentos.consultarCantidadProgramaOtrosEventos(String.valueOf(grc)));
    }

    @Test
    public void videosActivosPaginadosYLosTresUltimos() throws Exception {
        GaleriavideosDAO dao = new GaleriavideosDAO();
        String tabla = "empgaleriavideos";
        // enero and febrero are active and marzo is newest but inactive, so the page must hold
        // exactly febrero then enero.
        alta(tabla, "intgalevideocodigo", "vchgalevideotitulo", t + "-enero", "datgalevideofecha", fecha("2199-01-01"), "intestcodigo", 1);
        alta(tabla, "intgalevideocodigo", "vchgalevideotitulo", t + "-febrero", "datgalevideofecha", fecha("2199-02-01"), "intestcodigo", 1);
        alta(tabla, "intgalevideocodigo", "vchgalevideotitulo", t + "-marzo", "datgalevideofecha", fecha("2199-03-01"), "intestcodigo", 0);

        List<Object> pagina = valores(dao.consultarPeliculasPaginado("0", t), "getVchgalevideotitulo");
        assertEquals(Arrays.asList(t + "-febrero", t + "-enero"), pagina);
        assertEquals(2, dao.consultarCantidadPeliculasPaginado(t));
        // With two matches page 1 is empty, so pages start at 0 and hold at least two rows.
        assertTrue(dao.consultarPeliculasPaginado("1", t).isEmpty());
        // consultar3Peliculas takes no title filter; the test videos lead it only because their
        // 2199 dates are newest, and its size is capped at 3.
        List<Object> tres = valores(dao.consultar3Peliculas(), "getVchgalevideotitulo");
        assertEquals(pagina, tres.subList(0, 2));
        assertTrue(tres.size() <= 3);
    }

    @Test
    public void historiasAnunciosRadarYSintesisActivos() throws Exception {
        int historia = alta("emphistoriasexito", "inthiscodigo", "vchhisttitulo", t + "-historia",
                "dathistfecha", fecha("2199-01-01"), "intestcodigo", 1, "intusecodigo", 7);
        int historiaInactiva = alta("emphistoriasexito", "inthiscodigo", "vchhisttitulo", t + "-historia-inactiva",
                "dathistfecha", fecha("2199-01-02"), "intestcodigo", 0);
        HistoriasExitoDAO historias = new HistoriasExitoDAO();
        assertEquals(t + "-historia", valores(historias.obtenerHistoriasExito(), "getVchhisttitulo").get(0));
        HistoriasExito historiaPorCodigo = historias.obtenerHistoriasExitoPK(String.valueOf(historia));
        assertEquals(t + "-historia", historiaPorCodigo.getVchhisttitulo());
        // intusecodigo 7 shows the lookup maps that column, not only the title.
        assertEquals(7, historiaPorCodigo.getIntusecodigo());
        assertNull(historias.obtenerHistoriasExitoPK(String.valueOf(historiaInactiva)));

        int anuncio = alta("empanuncios", "intanucodigo", "vchanutitulo", t + "-a1", "datanufecha", fecha("2199-01-01"), "intestcodigo", 1, "intusecodigo", 7);
        alta("empanuncios", "intanucodigo", "vchanutitulo", t + "-a2", "datanufecha", fecha("2199-01-02"), "intestcodigo", 1);
        int anuncioInactivo = alta("empanuncios", "intanucodigo", "vchanutitulo", t + "-a3",
                "datanufecha", fecha("2199-01-03"), "intestcodigo", 0);
        AnunciosDAO anuncios = new AnunciosDAO();
        // The whole list is compared, so obtenerAnuncios must return exactly a2 then a1; a3 is
        // newer still but inactive.
        assertEquals(Arrays.asList(t + "-a2", t + "-a1"), valores(anuncios.obtenerAnuncios(), "getVchanutitulo"));
        List<Object> grupo = valores(anuncios.obtenerGrupoAnuncios(), "getVchanutitulo");
        assertTrue(grupo.size() <= 15 && grupo.subList(0, 2).equals(Arrays.asList(t + "-a2", t + "-a1")));
        Anuncios anuncioPorCodigo = anuncios.obtenerAnunciosPK(String.valueOf(anuncio));
        assertEquals(t + "-a1", anuncioPorCodigo.getVchanutitulo());
        assertEquals(7, anuncioPorCodigo.getIntusecodigo());
        assertNull(anuncios.obtenerAnunciosPK(String.valueOf(anuncioInactivo)));

        // Both dates keep today's month on day 1 of 2199, and otroMes is one month later: run in
        // May they are 2199-05-01 and 2199-06-01, run in December otroMes becomes 2200-01-01. The
        // radar is thus expected to take rows in the current month even when their year is 2199.
        Date esteMes = Date.valueOf(LocalDate.now().withDayOfMonth(1).withYear(2199));
        Date otroMes = Date.valueOf(LocalDate.now().withDayOfMonth(1).withYear(2199).plusMonths(1));
        alta("empradarempresarial", "intradempcodigo", "vchrademptitulo", t + "-mes", "datradempfecha", esteMes, "intestcodigo", 1);
        alta("empradarempresarial", "intradempcodigo", "vchrademptitulo", t + "-inactivo", "datradempfecha", esteMes, "intestcodigo", 0);
        alta("empradarempresarial", "intradempcodigo", "vchrademptitulo", t + "-otro-mes", "datradempfecha", otroMes, "intestcodigo", 1);
        List<Object> radar = valores(new RadarEmpresarialDAO().obtenerRadarEmpresarial(), "getVchrademptitulo");
        assertTrue(radar.contains(t + "-mes") && !radar.contains(t + "-inactivo") && !radar.contains(t + "-otro-mes"));

        alta("empsintesisproduce", "intsintcodigo", "vchsinttitulo", t + "-sintesis", "datsintfecha", fecha("2199-01-01"), "intestcodigo", 1);
        alta("empsintesisproduce", "intsintcodigo", "vchsinttitulo", t + "-sintesis-inactiva", "datsintfecha", fecha("2199-01-02"), "intestcodigo", 0);
        List<Object> sintesis = valores(new SintesisProduceDAO().obtenerSintesisProduce(), "getVchsinttitulo");
        // The inactive row is newer, so the active one leading the list shows inactive rows are
        // dropped before ordering.
        assertTrue(sintesis.get(0).equals(t + "-sintesis") && !sintesis.contains(t + "-sintesis-inactiva"));
    }
}
