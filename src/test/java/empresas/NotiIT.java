/*
 * Tests the news administration over HTTP: registering with a photo and its small copy, editing
 * with and without a new photo, deleting, and refusing a file that is not an image. After each
 * change, the coverflow and RSS XML files under the contents folder are read to see the news
 * added, renamed or removed. The last test calls the RSS writer directly in this JVM and checks
 * that it leaves no database connection open. PRUEBA- titles let the @After hook delete every row
 * created.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import empresas.util.Rss;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class NotiIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empnoticias where vchnottitulo like 'PRUEBA-%'");
    }

    /**
     * Posts the insert form with a PNG of the given size named foto.png, and returns the new row
     * once the list shows the title.
     */
    private Map<String, Object> registrar(String titulo, int ancho, int alto) throws Exception {
        String lista = postArchivos("/Noti?opcion=insert2", "titulo", titulo, "descripcion", "Resumen " + titulo,
                "content", "Contenido", "fuente", "Agencia", "fecha", "31/12/2099", "estado", "1",
                "file", new Archivo("foto.png", imagen(ancho, alto)));
        assertTrue(lista.contains(titulo));
        return fila("select * from empnoticias where vchnottitulo = ?", titulo);
    }

    @Test
    public void listaYBuscaPorTituloEstadoYFechas() throws Exception {
        listaYBusca("Noti", "empnoticias", "intnotcodigo", "vchnottitulo", "datnotfecha");
    }

    @Test
    public void registraConFotoYMiniaturaYReescribeCoverflowYRss() throws Exception {
        String titulo = unico("PRUEBA-alta-");
        Map<String, Object> noticia = registrar(titulo, 300, 200);
        String foto = "foto" + noticia.get("intnotcodigo");
        assertEquals(foto, noticia.get("vchnotfoto"));
        assertEquals("png", noticia.get("vchnotfotoformato1"));
        assertEquals("2099-12-31", noticia.get("datnotfecha").toString());
        assertEquals(300, leerImagen(ftp("fotosNoticias/" + foto + ".png")).getWidth());
        // The original keeps its 300-pixel width, and the Small copy is 120 wide, so 300x200
        // becomes 120x80.
        assertEquals(120, leerImagen(ftp("fotosNoticias/" + foto + "Small.png")).getWidth());

        String coverflow = leer(CONTENIDOS + "coverflow/albuminfo.xml");
        // Coverflow points at the full photo, while the RSS points at the Small copy.
        assertTrue(coverflow.contains("<title>" + titulo + "</title>") && coverflow.contains(foto + ".png"));
        String rss = leer(CONTENIDOS + "rss/rssNoticias.xml");
        assertTrue(rss.contains("<title>" + titulo + "</title>") && rss.contains(foto + "Small.png"));
    }

    @Test
    public void editaSinFotoYConFotoNuevaYSuMiniatura() throws Exception {
        String titulo = unico("PRUEBA-edita-");
        Map<String, Object> noticia = registrar(titulo, 300, 200);
        String id = noticia.get("intnotcodigo").toString();
        String foto = noticia.get("vchnotfoto").toString();

        String formulario = get("/Noti?opcion=edit&idNoticia=" + id + "&pagina=0");
        assertTrue(formulario.contains("value=\"" + titulo + "\"") && formulario.contains("value=\"31/12/2099\""));
        // The form carries the current photo name in the nombre field, which the edit posts back.
        assertTrue(formulario.contains("name=\"nombre\" value=\"" + foto + "\""));

        String ruta = "/Noti?opcion=edit2&idNoticia=" + id + "&pagina=0";
        // With an empty fileEdit, the text, date and state change, estado 0 included, while the
        // photo keeps its name and its 300-pixel width.
        postArchivos(ruta, "titulo", titulo + "-v2", "descripcion", "Otro resumen", "content", "Otro", "fuente", "F",
                "fecha", "15/06/2099", "estado", "0", "nombre", foto, "formato", "png", "fileEdit", vacio());
        noticia = fila("select * from empnoticias where intnotcodigo = ?", Integer.valueOf(id));
        assertEquals(titulo + "-v2", noticia.get("vchnottitulo"));
        assertEquals("2099-06-15", noticia.get("datnotfecha").toString());
        assertEquals(0, noticia.get("intestcodigo"));
        assertEquals(foto, noticia.get("vchnotfoto"));
        assertEquals(300, leerImagen(ftp("fotosNoticias/" + foto + ".png")).getWidth());

        String lista = postArchivos(ruta, "titulo", titulo + "-v3", "descripcion", "R", "content", "C", "fuente", "F",
                "fecha", "15/06/2099", "estado", "1", "nombre", foto, "formato", "png",
                "fileEdit", new Archivo("nueva.png", imagen(400, 100)));
        assertTrue(lista.contains(titulo + "-v3"));
        assertEquals(400, leerImagen(ftp("fotosNoticias/" + foto + ".png")).getWidth());
        // A 400x100 photo replaces the original; its Small copy is 120 wide, so the height of 100
        // scales to 30.
        assertEquals(30, leerImagen(ftp("fotosNoticias/" + foto + "Small.png")).getHeight());
        assertTrue(leer(CONTENIDOS + "rss/rssNoticias.xml").contains("<title>" + titulo + "-v3</title>"));
    }

    @Test
    public void eliminaYReescribeCoverflowYRss() throws Exception {
        String titulo = unico("PRUEBA-baja-");
        Object id = registrar(titulo, 200, 100).get("intnotcodigo");

        get("/Noti?opcion=delete&idNoticia=" + id + "&pagina=0");
        assertTrue(filas("select * from empnoticias where intnotcodigo = ?", id).isEmpty());
        // Deleting the news rewrites both XML files without its title.
        assertFalse(leer(CONTENIDOS + "coverflow/albuminfo.xml").contains(titulo));
        assertFalse(leer(CONTENIDOS + "rss/rssNoticias.xml").contains(titulo));
    }

    @Test
    public void rechazaUnArchivoQueNoEsImagen() throws Exception {
        String titulo = unico("PRUEBA-error-");
        String respuesta = postArchivos("/Noti?opcion=insert2", "titulo", titulo, "descripcion", "R", "content", "C",
                "fuente", "F", "fecha", "01/01/2099", "estado", "1", "file", new Archivo("nota.txt", "hola".getBytes()));
        assertTrue(respuesta.contains("Error: No se pudo cargar el archivo"));
        // The refused .txt leaves no row.
        assertTrue(filas("select * from empnoticias where vchnottitulo = ?", titulo).isEmpty());
    }

    @Test
    public void elRssQueNoSePuedeEscribirNoDejaLaConexionAbierta() throws Exception {
        // The row gets only a code, a title and a state, with no date.
        alta("empnoticias", "intnotcodigo", "vchnottitulo", unico("PRUEBA-sin-fecha-"), "intestcodigo", 1);
        // Runs the RSS writer in this JVM; the lambda returns null only because a Callable must
        // yield a value.
        noDejaConexionesAbiertas(() -> {
            new Rss().crearRssNoticias();
            return null;
        });
    }
}
