/*
 * Integration tests for three document modules: radar, synthesis and announcements. The modules
 * share one shape and differ only in servlet, table, column prefix, FTP folder and id parameter.
 * Two helpers take those names and run the same list, search, delete and upload checks for each
 * module. Column names are built as type letters plus prefix plus field, for example "int" +
 * "rademp" + "codigo". After each test, rows titled "PRUEBA-..." are deleted from all three
 * tables.
 */
package empresas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.sql.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** Radar empresarial, Sintesis y Anuncios: los tres modulos de documentos. */
public class DocumentosIT extends PruebaWeb {

    /**
     * Bytes of a small fake PDF; the upload check compares the stored file byte for byte against
     * these.
     */
    private static final byte[] PDF = "%PDF-1.4 prueba".getBytes();

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empradarempresarial where vchrademptitulo like 'PRUEBA-%'");
        filas("delete from empsintesisproduce where vchsinttitulo like 'PRUEBA-%'");
        filas("delete from empanuncios where vchanutitulo like 'PRUEBA-%'");
    }

    /**
     * Puts title, a dd/MM/yyyy date and active state first, then appends the module-specific
     * fields, and posts the whole array as a multipart form. The date 05/03/2099 is later expected
     * back as 2099-03-05.
     */
    private String registrar(String ruta, String titulo, Object... otros) throws Exception {
        Object[] campos = {"titulo", titulo, "fecha", "05/03/2099", "estado", "1"};
        Object[] todos = new Object[campos.length + otros.length];
        System.arraycopy(campos, 0, todos, 0, campos.length);
        System.arraycopy(otros, 0, todos, campos.length, otros.length);
        return postArchivos(ruta, todos);
    }

    /** Lista, busca por titulo y estado, y elimina con el parametro de cada modulo. */
    private void listaBuscaYElimina(String servlet, String tabla, String prefijo, String parametroId) throws Exception {
        String titulo = unico("PRUEBA-lista-");
        // Two rows share the title prefix, one active dated 2030-01-10 and one inactive dated
        // 2030-01-12, so the state filter and the date filter can each separate them.
        int id = alta(tabla, "int" + prefijo + "codigo", "vch" + prefijo + "titulo", titulo + "-activo",
                "dat" + prefijo + "fecha", Date.valueOf("2030-01-10"), "intestcodigo", 1);
        alta(tabla, "int" + prefijo + "codigo", "vch" + prefijo + "titulo", titulo + "-inactivo",
                "dat" + prefijo + "fecha", Date.valueOf("2030-01-12"), "intestcodigo", 0);

        // The unfiltered admin listing includes inactive rows.
        assertTrue(get("/" + servlet + "?opcion=query&pagina=0").contains(titulo + "-inactivo"));
        // State 1 within January 2030 matches only the active row, reported as "Total: 1".
        String busqueda = get("/" + servlet + "?opcion=query&pagina=0&tituloBus=" + titulo
                + "&estadoBus=1&fechaIniBus=2030-01-01&fechaFinBus=2030-01-31");
        assertTrue(busqueda.contains(titulo + "-activo") && busqueda.contains("Total: 1"));
        assertFalse(busqueda.contains(titulo + "-inactivo"));
        // With only a start date of 2030-01-11 and an empty state, only the inactive row dated
        // 2030-01-12 remains.
        String desde = get("/" + servlet + "?opcion=query&pagina=0&tituloBus=" + titulo + "&estadoBus=&fechaIniBus=2030-01-11&fechaFinBus=");
        assertTrue(desde.contains(titulo + "-inactivo") && desde.contains("Total: 1"));
        // February 30 is not a real date; the call only has to leave no database connection open,
        // whatever page it returns.
        noDejaConexionesAbiertas(() -> get("/" + servlet + "?opcion=query&pagina=0&tituloBus=" + titulo
                + "&estadoBus=&fechaIniBus=2030-02-30&fechaFinBus="));

        // Deleting by the module's id parameter returns the refreshed list, which still shows the
        // inactive row; the next line checks that the row is gone from the table.
        String lista = get("/" + servlet + "?opcion=delete&" + parametroId + "=" + id + "&pagina=0");
        assertTrue(lista.contains(titulo + "-inactivo") && !lista.contains(titulo + "-activo"));
        assertTrue(filas("select * from " + tabla + " where int" + prefijo + "codigo = ?", id).isEmpty());
    }

    /** Registra un documento y comprueba la fila y el archivo en la carpeta FTP del modulo. */
    private Map<String, Object> registraDocumento(String servlet, String tabla, String prefijo, String carpeta,
            Object... otros) throws Exception {
        String titulo = unico("PRUEBA-alta-");
        // Appends the file field after the caller's extra fields, keeping the array as name/value
        // pairs for registrar.
        Object[] campos = new Object[otros.length + 2];
        System.arraycopy(otros, 0, campos, 0, otros.length);
        campos[otros.length] = "file";
        campos[otros.length + 1] = new Archivo("informe.pdf", PDF);
        assertTrue(registrar("/" + servlet + "?opcion=insert2", titulo, campos).contains(titulo));
        Map<String, Object> fila = fila("select * from " + tabla + " where vch" + prefijo + "titulo = ?", titulo);
        // The stored document name is "file" followed by the new row's code, e.g. "file42" for
        // code 42, and the format column holds the extension without the dot.
        assertEquals("file" + fila.get("int" + prefijo + "codigo"), fila.get("vch" + prefijo + "documento"));
        assertEquals("pdf", fila.get("vch" + prefijo + "documentoformato"));
        assertEquals("2099-03-05", fila.get("dat" + prefijo + "fecha").toString());
        // The uploaded file lands in the module's FTP folder as the document name plus ".pdf" and
        // must hold exactly the bytes sent.
        assertArrayEquals(PDF, Files.readAllBytes(ftp(carpeta + "/" + fila.get("vch" + prefijo + "documento") + ".pdf").toPath()));
        return fila;
    }

    @Test
    public void radarListaBuscaYElimina() throws Exception {
        listaBuscaYElimina("RadarEmpresarial", "empradarempresarial", "rademp", "idRadar");
    }

    @Test
    public void radarRegistraUnDocumento() throws Exception {
        registraDocumento("RadarEmpresarial", "empradarempresarial", "rademp", "fileRadarEmpresarial");
    }

    @Test
    public void sintesisListaBuscaYElimina() throws Exception {
        listaBuscaYElimina("SintesisProduce", "empsintesisproduce", "sint", "idSintesis");
    }

    @Test
    public void sintesisRegistraUnDocumento() throws Exception {
        registraDocumento("SintesisProduce", "empsintesisproduce", "sint", "fileSintesis");
    }

    @Test
    public void anunciosListaBuscaYElimina() throws Exception {
        listaBuscaYElimina("Anuncios", "empanuncios", "anu", "idAnuncios");
    }

    @Test
    public void anunciosRegistraUnDocumento() throws Exception {
        // Announcements take an extra "enlace" field, which ends up in the row's vchanuenlace
        // column.
        Map<String, Object> anuncio = registraDocumento("Anuncios", "empanuncios", "anu", "popup",
                "enlace", "http://anuncio.example");
        assertEquals("http://anuncio.example", anuncio.get("vchanuenlace"));
    }

    @Test
    public void anunciosRegistraUnEnlace() throws Exception {
        String titulo = unico("PRUEBA-enlace-");
        // insert2Enlace takes a link in place of an uploaded file; the document column stores that
        // link as given, and the row is active.
        assertTrue(registrar("/Anuncios?opcion=insert2Enlace", titulo, "enlace", "http://anuncio.example/a",
                "fileenlace", "http://anuncio.example/documento").contains(titulo));
        Map<String, Object> anuncio = fila("select * from empanuncios where vchanutitulo = ?", titulo);
        assertEquals("http://anuncio.example/a", anuncio.get("vchanuenlace"));
        assertEquals("http://anuncio.example/documento", anuncio.get("vchanudocumento"));
        assertEquals(1, anuncio.get("intestcodigo"));
    }

    @Test
    public void rechazaUnTipoDeDocumentoNoAdmitido() throws Exception {
        String titulo = unico("PRUEBA-error-");
        // A name ending in .exe is rejected even with PDF content: the page shows the upload error
        // and no row is saved.
        String respuesta = registrar("/RadarEmpresarial?opcion=insert2", titulo, "file", new Archivo("programa.exe", PDF));
        assertTrue(respuesta.contains("Error: No se pudo cargar el archivo"));
        assertTrue(filas("select * from empradarempresarial where vchrademptitulo = ?", titulo).isEmpty());
    }
}
