/*
 * Tests the success stories administration over HTTP. It covers registering a story with a photo,
 * editing it with and without a new photo, deleting it together with its photo, and refusing an
 * edit whose photo name contains a path. registrar and editar post the multipart forms, and each
 * test then checks the row in the database and the photo stored in the FTP home directory under
 * foto_historias_exito. Titles start with PRUEBA- so the @After hook deletes them.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class HistoriasExitoIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from emphistoriasexito where vchhisttitulo like 'PRUEBA-%'");
    }

    /**
     * Posts a story in category 3 with a 200x150 image named foto.jpg, and returns its row once
     * the returned list shows the title.
     */
    private Map<String, Object> registrar(String titulo) throws Exception {
        String lista = postArchivos("/HistoriasExitoServlet?opcion=insert2", "rubro", "3", "titulo", titulo,
                "nombrepers", "Ana Quispe", "correopers", "ana@empresa.example", "fecha", "10/10/2099", "resumen", "Resumen",
                "content", "Contenido", "fuente", "Fuente", "enlace1", "http://uno.example", "enlace2", "", "estado", "1",
                "file", new Archivo("foto.jpg", imagen(200, 150)));
        assertTrue(lista.contains(titulo));
        return fila("select * from emphistoriasexito where vchhisttitulo = ?", titulo);
    }

    /**
     * Posts the edit form with category 4, the id in both the query and the body, and the given
     * photo base name. The formato field comes from the map passed in, so reusing the registration
     * map sends the format recorded at registration, jpg, on every later edit.
     */
    private String editar(Map<String, Object> historia, String titulo, String nombre, Archivo foto) throws Exception {
        Object id = historia.get("inthiscodigo");
        return postArchivos("/HistoriasExitoServlet?opcion=edit2&idHistoriasExito=" + id + "&pagina=0",
                "idHistoriasExito", id.toString(), "rubro", "4", "titulo", titulo, "nombrepers", "Ana Quispe",
                "correopers", "ana@empresa.example", "fecha", "11/10/2099", "resumen", "R", "content", "C", "fuente", "F",
                "enlace1", "", "enlace2", "", "estado", "1", "nombre", nombre,
                "formato", historia.get("vchhistfotoformato1").toString(), "fileEdit", foto);
    }

    @Test
    public void listaYBuscaPorTituloEstadoYFechas() throws Exception {
        listaYBusca("HistoriasExitoServlet", "emphistoriasexito", "inthiscodigo", "vchhisttitulo", "dathistfecha");
    }

    @Test
    public void registraUnaHistoriaConFoto() throws Exception {
        Map<String, Object> historia = registrar(unico("PRUEBA-alta-"));
        assertEquals(3, historia.get("intrubcodigo"));
        assertEquals("Ana Quispe", historia.get("vchhistnombre"));
        assertEquals("2099-10-10", historia.get("dathistfecha").toString());
        // The photo name is foto plus the generated code; the file takes its extension from the
        // upload name and keeps its 200-pixel width.
        assertEquals("foto" + historia.get("inthiscodigo"), historia.get("vchhistfoto"));
        assertEquals(200, leerImagen(ftp("foto_historias_exito/" + historia.get("vchhistfoto") + ".jpg")).getWidth());
    }

    @Test
    public void editaSinFotoYConFotoNuevaQueReemplazaLaAnterior() throws Exception {
        String titulo = unico("PRUEBA-edita-");
        Map<String, Object> historia = registrar(titulo);
        String foto = historia.get("vchhistfoto").toString();
        String formulario = get("/HistoriasExitoServlet?opcion=edit&idHistoriasExito=" + historia.get("inthiscodigo") + "&pagina=0");
        // The edit form shows the title, and the date in dd/MM/yyyy as it was entered.
        assertTrue(formulario.contains("value=\"" + titulo + "\"") && formulario.contains("value=\"10/10/2099\""));

        // Without a new photo, the format stays jpg.
        assertTrue(editar(historia, titulo + "-v2", foto, vacio()).contains(titulo + "-v2"));
        Map<String, Object> editada = fila("select * from emphistoriasexito where inthiscodigo = ?", historia.get("inthiscodigo"));
        assertEquals(4, editada.get("intrubcodigo"));
        assertEquals("2099-10-11", editada.get("dathistfecha").toString());
        assertEquals("jpg", editada.get("vchhistfotoformato1"));

        // A new PNG under the same base name replaces the file: the .jpg is deleted, a 90-wide
        // .png remains, and the format becomes png.
        editar(historia, titulo + "-v3", foto, new Archivo("nueva.png", imagen(90, 90)));
        editada = fila("select * from emphistoriasexito where inthiscodigo = ?", historia.get("inthiscodigo"));
        assertEquals("png", editada.get("vchhistfotoformato1"));
        assertFalse(ftp("foto_historias_exito/" + foto + ".jpg").exists());
        assertEquals(90, leerImagen(ftp("foto_historias_exito/" + foto + ".png")).getWidth());

        // A .tif photo makes the edit fail and leaves the PNG untouched.
        assertTrue(editar(historia, titulo + "-v4", foto, new Archivo("otra.tif", imagen(60, 60))).contains("Error: No se pudo editar la Historia"));
        assertEquals(90, leerImagen(ftp("foto_historias_exito/" + foto + ".png")).getWidth());
    }

    @Test
    public void eliminaLaHistoriaYSuFoto() throws Exception {
        Map<String, Object> historia = registrar(unico("PRUEBA-baja-"));
        assertTrue(ftp("foto_historias_exito/" + historia.get("vchhistfoto") + ".jpg").exists());

        get("/HistoriasExitoServlet?opcion=delete&idHistoriaExito=" + historia.get("inthiscodigo") + "&pagina=0");
        // The delete request removes both the row and the photo file.
        assertTrue(filas("select * from emphistoriasexito where inthiscodigo = ?", historia.get("inthiscodigo")).isEmpty());
        assertFalse(ftp("foto_historias_exito/" + historia.get("vchhistfoto") + ".jpg").exists());
    }

    @Test
    public void laEdicionRechazaUnNombreDeFotoConRuta() throws Exception {
        String titulo = unico("PRUEBA-ruta-");
        Map<String, Object> historia = registrar(titulo);
        // A photo name containing ../ is refused, and the title stays as registered.
        String respuesta = editar(historia, titulo + "-v2", "../fotosNoticias/foto1", vacio());
        assertTrue(respuesta.contains("Error: No se pudo editar la Historia"));
        assertEquals(titulo, fila("select * from emphistoriasexito where inthiscodigo = ?", historia.get("inthiscodigo")).get("vchhisttitulo"));
    }
}
