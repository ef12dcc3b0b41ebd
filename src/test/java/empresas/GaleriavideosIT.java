/*
 * Exercises the video gallery administration over HTTP against the running application. It covers
 * registering internal videos, which upload an FLV file, and external ones, which give a link. It
 * also covers editing text, film and thumbnail separately or together, deleting, and rejecting a
 * non-FLV upload. Helpers post the multipart forms, then read the resulting row from the database
 * and the stored files from the FTP home directory. The player playlist XML under the contents
 * folder is checked after each change, and every title starts with PRUEBA- so the @After hook can
 * remove the rows the tests create.
 */
package empresas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class GaleriavideosIT extends PruebaWeb {

    /**
     * Runs after each test, failed ones included; edited titles also keep the PRUEBA- prefix, so
     * they are removed too.
     */
    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empgaleriavideos where vchgalevideotitulo like 'PRUEBA-%'");
    }

    /**
     * Posts the insert form and returns the new row. An internal video sends its film as an
     * Archivo in fileMovie, while any other type sends a String link in rutaMovie; a value of
     * another class makes postArchivos throw ClassCastException. The thumbnail is always a 338x200
     * PNG under the given file name. The returned page must be the list showing the title before
     * the row is looked up by that title.
     */
    private Map<String, Object> registrar(String titulo, String tipo, Object pelicula, String miniatura) throws Exception {
        String lista = postArchivos("/Galeriavideos?opcion=insert2", "titulo", titulo, "descripcion", "Descripcion",
                "tipo", tipo, "minutos", "3:20", "fuente", "Fuente", "estado", "1", "fecha", "31/12/2099",
                "thumbnail", new Archivo(miniatura, imagen(338, 200)), tipo.equals("interno") ? "fileMovie" : "rutaMovie", pelicula);
        assertTrue(lista.contains(titulo));
        return fila("select * from empgaleriavideos where vchgalevideotitulo = ?", titulo);
    }

    /**
     * Posts the edit form without checking the answer, so tests can send uploads the server
     * refuses. Edit fields carry a 2 suffix, the film file and the link are always both sent, and
     * the title becomes PRUEBA-editado- plus the id.
     */
    private static String enviarEdicion(Object id, String tipo, Archivo pelicula, String ruta, Archivo miniatura) throws Exception {
        return postArchivos("/Galeriavideos?opcion=edit2&idGaleriavideos=" + id + "&pagina=0",
                "titulo", "PRUEBA-editado-" + id, "descripcion", "Otra", "tipo2", tipo, "minutos", "4:00", "fuente", "F",
                "estado", "1", "fecha", "30/12/2099", "thumbnail2", miniatura, "fileMovie2", pelicula, "rutaMovie2", ruta);
    }

    /**
     * Same edit, but it requires the returned list to show the new title, using the page as the
     * failure message, and then reads the row by its code.
     */
    private Map<String, Object> editar(Object id, String tipo, Archivo pelicula, String ruta, Archivo miniatura) throws Exception {
        String lista = enviarEdicion(id, tipo, pelicula, ruta, miniatura);
        assertTrue(lista, lista.contains("PRUEBA-editado-" + id));
        return fila("select * from empgaleriavideos where intgalevideocodigo = ?", id);
    }

    /**
     * Reads the bytes the application stored under the FTP home directory, for a byte-for-byte
     * comparison with the upload.
     */
    private static byte[] contenidoFtp(String ruta) throws Exception {
        return Files.readAllBytes(ftp(ruta).toPath());
    }

    @Test
    public void listaYBuscaPorTituloEstadoYFechas() throws Exception {
        listaYBusca("Galeriavideos", "empgaleriavideos", "intgalevideocodigo", "vchgalevideotitulo", "datgalevideofecha");
    }

    @Test
    public void registraUnVideoInternoConSuMiniatura() throws Exception {
        String titulo = unico("PRUEBA-interno-");
        Map<String, Object> video = registrar(titulo, "interno", new Archivo("pelicula.flv", "FLV1".getBytes()), "mini.png");
        Object id = video.get("intgalevideocodigo");
        // Stored names derive from the generated code: with code 7 the film is video7.flv and the
        // thumbnail is thumbnail7.png.
        assertEquals("video" + id + ".flv", video.get("vchrgalevideoruta"));
        assertEquals("thumbnail" + id + ".png", video.get("vchgalevideofoto"));
        assertArrayEquals("FLV1".getBytes(), contenidoFtp("videos/video" + id + ".flv"));
        // The 338-pixel-wide thumbnail upload is stored 169 wide.
        assertEquals(169, leerImagen(ftp("fotoVideo/thumbnail" + id + ".png")).getWidth());
        String xml = leer(CONTENIDOS + "playervideo/playervideo.xml");
        // The playlist XML lists the title as annotation and the public film address as location.
        assertTrue(xml.contains("<annotation>" + titulo + "</annotation>"));
        assertTrue(xml.contains("<location>http://portal.example/contenidos/videos/video" + id + ".flv</location>"));
    }

    @Test
    public void registraUnVideoExternoConSuMiniatura() throws Exception {
        String titulo = unico("PRUEBA-externo-");
        Map<String, Object> video = registrar(titulo, "externo", "https://videos.example/ver?v=1", "mini.png");
        Object id = video.get("intgalevideocodigo");
        // An external video stores the link itself as its route, and the playlist points to it
        // unchanged.
        assertEquals("https://videos.example/ver?v=1", video.get("vchrgalevideoruta"));
        assertEquals(169, leerImagen(ftp("fotoVideo/thumbnail" + id + ".png")).getWidth());
        assertTrue(leer(CONTENIDOS + "playervideo/playervideo.xml").contains("<location>https://videos.example/ver?v=1</location>"));
    }

    @Test
    public void editaUnVideoInternoTextoPeliculaMiniaturaYAmbos() throws Exception {
        Object id = registrar(unico("PRUEBA-edicion-"), "interno", new Archivo("a.flv", "FLV1".getBytes()), "mini.png")
                .get("intgalevideocodigo");
        String ruta = "video" + id + ".flv";
        String miniatura = "thumbnail" + id + ".png";

        // Empty file inputs and an empty link change only the text fields; the route and thumbnail
        // names stay.
        Map<String, Object> video = editar(id, "interno", vacio(), "", vacio());
        assertEquals(ruta, video.get("vchrgalevideoruta"));
        assertEquals(miniatura, video.get("vchgalevideofoto"));
        assertEquals("4:00", video.get("vchrgalevideominutos"));

        video = editar(id, "interno", new Archivo("b.flv", "FLV2".getBytes()), "", vacio());
        assertEquals(miniatura, video.get("vchgalevideofoto"));
        assertArrayEquals("FLV2".getBytes(), contenidoFtp("videos/" + ruta));
        // An .avi film is refused, so enviarEdicion is used here and the stored file must still
        // hold FLV2.
        enviarEdicion(id, "interno", new Archivo("b.avi", "AVI".getBytes()), "", vacio());
        assertArrayEquals("FLV2".getBytes(), contenidoFtp("videos/" + ruta));
        // A .tif thumbnail upload leaves a readable thumbnail 169 wide under the same name.
        enviarEdicion(id, "interno", vacio(), "", new Archivo("b.tif", imagen(338, 338)));
        assertEquals(169, leerImagen(ftp("fotoVideo/" + miniatura)).getWidth());

        video = editar(id, "interno", vacio(), "", new Archivo("c.png", imagen(338, 338)));
        assertEquals(ruta, video.get("vchrgalevideoruta"));
        assertEquals(miniatura, video.get("vchgalevideofoto"));
        // A square 338x338 PNG comes out 169 high, and the stored name keeps its .png form.
        assertEquals(169, leerImagen(ftp("fotoVideo/" + miniatura)).getHeight());

        // With film and thumbnail together, the film is overwritten in place and a 338x100 image
        // becomes 50 high, the same halving as 338 to 169.
        video = editar(id, "interno", new Archivo("d.flv", "FLV3".getBytes()), "", new Archivo("d.png", imagen(338, 100)));
        assertEquals(ruta, video.get("vchrgalevideoruta"));
        assertArrayEquals("FLV3".getBytes(), contenidoFtp("videos/" + ruta));
        assertEquals(50, leerImagen(ftp("fotoVideo/" + miniatura)).getHeight());
        assertTrue(leer(CONTENIDOS + "playervideo/playervideo.xml").contains("<annotation>PRUEBA-editado-" + id));
    }

    @Test
    public void editaUnVideoExternoMiniaturaYEnlace() throws Exception {
        Object id = registrar(unico("PRUEBA-edicion-"), "externo", "https://videos.example/a", "mini.jpg")
                .get("intgalevideocodigo");

        Map<String, Object> video = editar(id, "externo", vacio(), "", new Archivo("nueva.png", imagen(338, 338)));
        assertEquals("thumbnail" + id + ".png", video.get("vchgalevideofoto"));
        assertEquals(169, leerImagen(ftp("fotoVideo/thumbnail" + id + ".png")).getHeight());

        // otro registro deja otro formato de foto en el FileUtil del servlet
        registrar(unico("PRUEBA-otro-"), "externo", "https://videos.example/otro", "mini.bmp");
        // Editing only the link with an empty thumbnail must keep the .png name stored for this
        // video, not the format left by the other registration.
        video = editar(id, "externo", vacio(), "https://videos.example/b", vacio());
        assertEquals("https://videos.example/b", video.get("vchrgalevideoruta"));
        assertEquals("thumbnail" + id + ".png", video.get("vchgalevideofoto"));
    }

    @Test
    public void eliminaYReescribeElXmlDelReproductor() throws Exception {
        String titulo = unico("PRUEBA-baja-");
        Object id = registrar(titulo, "externo", "https://videos.example/c", "mini.png").get("intgalevideocodigo");
        assertTrue(leer(CONTENIDOS + "playervideo/playervideo.xml").contains(titulo));

        get("/Galeriavideos?opcion=delete&idGaleriavideos=" + id + "&pagina=0");
        // After the delete request, the row is gone and the rewritten playlist no longer mentions
        // the title.
        assertTrue(filas("select * from empgaleriavideos where intgalevideocodigo = ?", id).isEmpty());
        assertFalse(leer(CONTENIDOS + "playervideo/playervideo.xml").contains(titulo));
    }

    @Test
    public void rechazaUnaPeliculaQueNoEsFlv() throws Exception {
        String titulo = unico("PRUEBA-error-");
        // Posted directly rather than through registrar, because a refused upload does not return
        // the list.
        String respuesta = postArchivos("/Galeriavideos?opcion=insert2", "titulo", titulo, "descripcion", "D",
                "tipo", "interno", "minutos", "1", "fuente", "F", "estado", "1", "fecha", "01/01/2099",
                "thumbnail", new Archivo("mini.png", imagen(50, 50)), "fileMovie", new Archivo("pelicula.avi", "AVI".getBytes()));
        assertTrue(respuesta.contains("Error: No se pudo cargar el archivo"));
        // No row is left behind for the refused film.
        assertTrue(filas("select * from empgaleriavideos where vchgalevideotitulo = ?", titulo).isEmpty());
    }
}
