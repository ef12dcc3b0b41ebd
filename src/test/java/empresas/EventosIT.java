/*
 * Integration tests for the events admin servlet: listing and filtered search, upload of an event
 * with a photo for each of two types, deletion from a filtered list, and rejection of an
 * unsupported photo type. Rows are inserted either directly or through multipart posts. Every
 * title starts with "PRUEBA-" so the after-test hook can delete them.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class EventosIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empeventos where vchevetitulo like 'PRUEBA-%'");
    }

    /**
     * Posts a full event form: opcion selects the type-specific insert, tipo fills tipoevento, and
     * the date is sent as dd/MM/yyyy.
     */
    private String registrar(String opcion, String tipo, String titulo, Archivo foto) throws Exception {
        return postArchivos("/Eventos?opcion=" + opcion, "tipoevento", tipo, "rubro", "7", "titulo", titulo,
                "content", "Contenido", "fuente", "Fuente", "enlace1", "http://uno.example", "enlace2", "http://dos.example",
                "fecha", "20/11/2099", "estado", "1", "file", foto);
    }

    /**
     * Overloads the inherited alta to insert an event row directly with type, title, date and
     * state, and returns its code.
     */
    private int alta(String titulo, int tipo, String fecha, int estado) throws Exception {
        return alta("empeventos", "intevecodigo", "inttipevecodigo", tipo, "vchevetitulo", titulo,
                "datevefecha", Date.valueOf(fecha), "intestcodigo", estado);
    }

    @Test
    public void listaYBuscaPorTipoTituloEstadoYFechas() throws Exception {
        String titulo = unico("PRUEBA-lista-");
        // An active type 1 row, an active type 2 row and an inactive type 2 row, dated one day
        // apart in January 2030.
        alta(titulo + "-grc", 1, "2030-01-10", 1);
        alta(titulo + "-otro", 2, "2030-01-11", 1);
        alta(titulo + "-inactivo", 2, "2030-01-12", 0);

        String lista = get("/Eventos?opcion=query&pagina=0");
        assertTrue(lista.contains(titulo + "-grc") && lista.contains(titulo + "-otro"));
        // State 1, type 2 and January together match only "-otro": "-grc" is type 1, and
        // "-inactivo" has state 0.
        String busqueda = get("/Eventos?opcion=query&pagina=0&tituloBus=" + titulo
                + "&estadoBus=1&tipoeventoBus=2&fechaIniBus=2030-01-01&fechaFinBus=2030-01-31");
        assertTrue(busqueda.contains(titulo + "-otro") && busqueda.contains("Total: 1"));
        assertFalse(busqueda.contains(titulo + "-grc") || busqueda.contains(titulo + "-inactivo"));
        noDejaConexionesAbiertas(() -> get("/Eventos?opcion=query&pagina=0&tituloBus=" + titulo
                + "&estadoBus=&tipoeventoBus=&fechaIniBus=2030-02-30&fechaFinBus="));
    }

    @Test
    public void registraUnEventoDeCadaTipoConFotoYMiniatura() throws Exception {
        String titulo = unico("PRUEBA-alta-");
        // Both photos are 240x120; GRC uses a jpg and OTROS a png, so the stored format must
        // follow the file extension.
        assertTrue(registrar("insert2GRC", "1", titulo + "-grc", new Archivo("foto.jpg", imagen(240, 120))).contains(titulo + "-grc"));
        assertTrue(registrar("insert2OTROS", "2", titulo + "-otro", new Archivo("foto.png", imagen(240, 120))).contains(titulo + "-otro"));

        Map<String, Object> grc = fila("select * from empeventos where vchevetitulo = ?", titulo + "-grc");
        assertEquals(1, grc.get("inttipevecodigo"));
        assertEquals(7, grc.get("intrubcodigo"));
        assertEquals("Contenido", grc.get("ntxevecontenido"));
        assertEquals("http://dos.example", grc.get("vcheveenlace2"));
        assertEquals("2099-11-20", grc.get("datevefecha").toString());
        // The photo name is "foto" plus the row code. The full image keeps its width of 240, and
        // the "Small" thumbnail is 120 wide, half of that.
        assertEquals("foto" + grc.get("intevecodigo"), grc.get("vchevefoto"));
        assertEquals(240, leerImagen(ftp("foto_evento/" + grc.get("vchevefoto") + ".jpg")).getWidth());
        assertEquals(120, leerImagen(ftp("foto_evento/" + grc.get("vchevefoto") + "Small.jpg")).getWidth());

        Map<String, Object> otro = fila("select * from empeventos where vchevetitulo = ?", titulo + "-otro");
        assertEquals(2, otro.get("inttipevecodigo"));
        assertEquals("png", otro.get("vchevefotoformato1"));
        assertTrue(ftp("foto_evento/" + otro.get("vchevefoto") + "Small.png").exists());
    }

    @Test
    public void eliminaDesdeUnaListaFiltradaYConservaElFiltro() throws Exception {
        String titulo = unico("PRUEBA-baja-");
        int id = alta(titulo + "-a", 1, "2030-02-01", 1);
        alta(titulo + "-b", 1, "2030-02-02", 1);

        // Filter parameters sent along with the delete. The reply must list what remains under
        // that filter and repeat the same filter in its query link.
        String filtro = "&tituloBus=" + titulo + "&estadoBus=&tipoeventoBus=1&fechaIniBus=&fechaFinBus=";
        String lista = get("/Eventos?opcion=delete&idEventoGRC=" + id + "&pagina=0" + filtro);
        assertTrue(filas("select * from empeventos where intevecodigo = ?", id).isEmpty());
        // Of the two type 1 rows with this title, only "-b" remains, hence "Total: 1".
        assertTrue(lista.contains(titulo + "-b") && lista.contains("Total: 1"));
        assertTrue(lista.contains("Eventos?opcion=query&pagina=0" + filtro));
        assertTrue(get("/Eventos?opcion=query&pagina=0" + filtro).contains(titulo + "-b"));
    }

    @Test
    public void rechazaUnaFotoConExtensionNoAdmitida() throws Exception {
        String titulo = unico("PRUEBA-error-");
        // A .tiff file is refused even though its content is a real image: the error page is shown
        // and no row is stored.
        String respuesta = registrar("insert2OTROS", "2", titulo, new Archivo("foto.tiff", imagen(50, 50)));
        assertTrue(respuesta.contains("Error: No se pudo cargar el archivo"));
        assertTrue(filas("select * from empeventos where vchevetitulo = ?", titulo).isEmpty());
    }
}
