/*
 * Shared toolkit for the integration tests. It starts the stub FTP and SMTP servers once per JVM,
 * sends GET and form posts to the running application, and turns any non-200 answer into a test
 * failure. Database helpers open a fresh connection per call to run SQL, insert rows with the next
 * code, and return rows as column-name maps. File helpers read what the application wrote to the
 * FTP home and to the contents folder. listaYBusca and noDejaConexionesAbiertas build on these to
 * check a module's list, its search filters and its connection use.
 */
package empresas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;

import empresas.util.Conexion;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;

import servidores.Servidores;

/**
 * Base de las pruebas: la aplicacion corre en Jetty (mvn verify la arranca en el puerto 8080) y las
 * pruebas le hablan por HTTP, como un navegador, con los servidores FTP y SMTP de stubs/ en esta JVM.
 */
public abstract class PruebaWeb {

    protected static final String APP = "http://localhost:8080";
    /**
     * Absolute folder where the application writes its coverflow, rss and player XML files; the
     * tests read it directly from disk.
     */
    protected static final String CONTENIDOS = "/contenidos-nfs/contenidos_empresas/";
    /**
     * Non-null once the servers are up, which also marks that start-up is done.
     */
    protected static GreenMail correo;
    /**
     * One client is shared by all requests; it follows no redirects, so a 3xx answer fails in
     * enviar.
     */
    private static final HttpClient cliente = HttpClient.newHttpClient();

    /**
     * JUnit runs this before each subclass, but the static correo check starts the servers and
     * creates the XML folders only the first time in the JVM, so later test classes reuse them.
     */
    @BeforeClass
    public static void iniciarServidores() throws Exception {
        if (correo == null) {
            Servidores.iniciarFtp();
            correo = Servidores.iniciarCorreo();
            for (String carpeta : new String[] {"coverflow", "rss", "playervideo"}) {
                new File(CONTENIDOS + carpeta).mkdirs();
            }
        }
    }

    protected static String get(String ruta) throws Exception {
        return enviar(HttpRequest.newBuilder(URI.create(APP + ruta)).GET());
    }

    /** Formulario comun; pares nombre, valor, codificados en ISO-8859-1 como los envia el navegador. */
    protected static String post(String ruta, String... pares) throws Exception {
        StringBuilder cuerpo = new StringBuilder();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
        // Names go in unencoded and only values are URL-encoded; for example, the value año
        // becomes a%F1o.
        for (int i = 0; i < pares.length; i += 2) {
            cuerpo.append(i == 0 ? "" : "&").append(pares[i]).append('=')
                    .append(URLEncoder.encode(pares[i + 1], StandardCharsets.ISO_8859_1));
        }
        return enviar(HttpRequest.newBuilder(URI.create(APP + ruta))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(cuerpo.toString())));
    }

    /** Formulario multipart; pares nombre, valor (String, o Archivo para un input file). */
    protected static String postArchivos(String ruta, Object... pares) throws Exception {
        // A boundary built from nanoTime is unlikely to appear inside the generated image bytes or
        // the values.
        String limite = "----prueba" + System.nanoTime();
        ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
        for (int i = 0; i < pares.length; i += 2) {
            String cabecera = "--" + limite + "\r\nContent-Disposition: form-data; name=\"" + pares[i] + "\"";
            byte[] datos;
            // An Archivo becomes a file part with its name and raw bytes, and vacio gives
            // filename="" with no content, as a browser sends an untouched file input. Any other
            // value is cast to String, so another class throws ClassCastException.
            if (pares[i + 1] instanceof Archivo) {
                Archivo archivo = (Archivo) pares[i + 1];
                cabecera += "; filename=\"" + archivo.nombre + "\"\r\nContent-Type: application/octet-stream";
                datos = archivo.datos;
            } else {
                datos = ((String) pares[i + 1]).getBytes(StandardCharsets.ISO_8859_1);
            }
            cuerpo.write((cabecera + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            cuerpo.write(datos);
            cuerpo.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        // The closing boundary, with its trailing --, ends the body.
        cuerpo.write(("--" + limite + "--\r\n").getBytes(StandardCharsets.ISO_8859_1));
        return enviar(HttpRequest.newBuilder(URI.create(APP + ruta))
                .header("Content-Type", "multipart/form-data; boundary=" + limite)
                .POST(HttpRequest.BodyPublishers.ofByteArray(cuerpo.toByteArray())));
    }

    private static String enviar(HttpRequest.Builder peticion) throws Exception {
        HttpResponse<String> respuesta = cliente.send(peticion.build(), HttpResponse.BodyHandlers.ofString());
        // Any status but 200 becomes an AssertionError carrying the body, so server error pages
        // show up in the test report.
        if (respuesta.statusCode() != 200) {
            throw new AssertionError("HTTP " + respuesta.statusCode() + ": " + respuesta.body());
        }
        return respuesta.body();
    }

    /**
     * A file to upload: the file name sent in the part header, and its bytes.
     */
    protected static class Archivo {
        final String nombre;
        final byte[] datos;

        public Archivo(String nombre, byte[] datos) {
            this.nombre = nombre;
            this.datos = datos;
        }
    }

    /** Un input file que el usuario dejo vacio. */
    protected static Archivo vacio() {
        return new Archivo("", new byte[0]);
    }

    /**
     * Encodes a blank RGB image of the given size as PNG. The bytes are PNG even when the Archivo
     * name ends in .jpg, .tif or .bmp.
     */
    protected static byte[] imagen(int ancho, int alto) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /**
     * ImageIO.read returns null for a file it cannot decode, so a later getWidth fails with
     * NullPointerException.
     */
    protected static BufferedImage leerImagen(File imagen) throws Exception {
        return ImageIO.read(imagen);
    }

    protected static String leer(String archivo) throws Exception {
        return new String(Files.readAllBytes(new File(archivo).toPath()), StandardCharsets.UTF_8);
    }

    protected static File ftp(String ruta) {
        return new File(Servidores.HOME_FTP, ruta);
    }

    /**
     * nanoTime makes each title distinct enough to search by, and keeps it from clashing with
     * leftover rows.
     */
    protected static String unico(String prefijo) {
        return prefijo + System.nanoTime();
    }

    protected static List<Map<String, Object>> filas(String sql, Object... parametros) throws Exception {
        // Each call opens and closes its own connection, and parameters bind in order from index
        // 1.
        try (Connection base = new Conexion().conectarse(); PreparedStatement comando = base.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                comando.setObject(i + 1, parametros[i]);
            }
            List<Map<String, Object>> lista = new ArrayList<>();
            // Statements without a result set, like the @After deletes, return an empty list.
            if (!comando.execute()) {
                return lista;
            }
            ResultSet resultado = comando.getResultSet();
            while (resultado.next()) {
                // LinkedHashMap keeps column order; the keys are the names the driver reports, so
                // count(*) arrives as count.
                Map<String, Object> fila = new LinkedHashMap<>();
                for (int c = 1; c <= resultado.getMetaData().getColumnCount(); c++) {
                    fila.put(resultado.getMetaData().getColumnName(c), resultado.getObject(c));
                }
                lista.add(fila);
            }
            return lista;
        }
    }

    /** Inserta una fila con el siguiente codigo (max + 1) y las columnas dadas en pares; devuelve el codigo. */
    protected static int alta(String tabla, String codigo, Object... pares) throws Exception {
        // Builds insert into tabla(codigo, ...) select coalesce(max(codigo), 0) + 1, ?, ... from
        // tabla returning codigo. With codes up to 41 the row gets 42, and it gets 1 on an empty
        // table. The returning clause makes fila see exactly one row.
        StringBuilder columnas = new StringBuilder(codigo);
        StringBuilder valores = new StringBuilder("coalesce(max(" + codigo + "), 0) + 1");
        Object[] parametros = new Object[pares.length / 2];
        for (int i = 0; i < pares.length; i += 2) {
            columnas.append(", ").append(pares[i]);
            valores.append(", ?");
            parametros[i / 2] = pares[i + 1];
        }
        return (Integer) fila("insert into " + tabla + "(" + columnas + ") select " + valores + " from " + tabla
                + " returning " + codigo, parametros).get(codigo);
    }

    /**
     * La lista de un modulo de administracion sin filtro (activas e inactivas) y su busqueda por titulo,
     * estado activo y rango de fechas, que deja el filtro en los enlaces de la pagina.
     */
    protected static void listaYBusca(String servlet, String tabla, String codigo, String titulo, String fecha) throws Exception {
        String prueba = unico("PRUEBA-lista-");
        // Inserts three rows: activa on 10 Jan 2030 with state 1, inactiva on 12 Jan 2030 with
        // state 0, and tarde on 1 May 2030 with state 1.
        for (Object[] fila : new Object[][] {{"-activa", "2030-01-10", 1}, {"-inactiva", "2030-01-12", 0}, {"-tarde", "2030-05-01", 1}}) {
            alta(tabla, codigo, titulo, prueba + fila[0], fecha, Date.valueOf((String) fila[1]), "intestcodigo", fila[2]);
        }
        String lista = get("/" + servlet + "?opcion=query&pagina=0");
        assertTrue(lista.contains(prueba + "-activa") && lista.contains(prueba + "-inactiva"));
        // The unfiltered list shows both states, along with the total of the whole table.
        assertTrue(lista.contains("Total: " + fila("select count(*) from " + tabla).get("count")));
        // Title prefix, state 1 and January 2030 leave only activa, since inactiva fails the state
        // and tarde the date. The page must also echo the filter in its links.
        String filtro = "&tituloBus=" + prueba + "&estadoBus=1&fechaIniBus=2030-01-01&fechaFinBus=2030-01-31";
        String busqueda = get("/" + servlet + "?opcion=query&pagina=0" + filtro);
        assertTrue(busqueda.contains(prueba + "-activa") && busqueda.contains("Total: 1") && busqueda.contains(filtro));
        assertFalse(busqueda.contains(prueba + "-inactiva") || busqueda.contains(prueba + "-tarde"));
        // With only a start date of 11 Jan, and empty state and end, inactiva and tarde match
        // while activa falls before the start.
        String desde = get("/" + servlet + "?opcion=query&pagina=0&tituloBus=" + prueba + "&estadoBus=&fechaIniBus=2030-01-11&fechaFinBus=");
        assertTrue(desde.contains(prueba + "-inactiva") && desde.contains(prueba + "-tarde") && desde.contains("Total: 2"));
        assertFalse(desde.contains(prueba + "-activa"));
        // 30 February does not exist; whatever the page shows, the search must still release its
        // connections.
        noDejaConexionesAbiertas(() -> get("/" + servlet + "?opcion=query&pagina=0&tituloBus=" + prueba
                + "&estadoBus=&fechaIniBus=2030-02-30&fechaFinBus="));
    }

    /** Falla si lo que hace la accion (por ejemplo una busqueda con una fecha que no existe) deja conexiones abiertas. */
    protected static void noDejaConexionesAbiertas(Callable<?> accion) throws Exception {
        // Counts the other backend sessions opened under the user name in the query, leaving out
        // the one running this count.
        String sql = "select count(*) from pg_stat_activity where usename = 'DB_USER' and pid <> pg_backend_pid()";
        long antes = (Long) fila(sql).get("count");
        accion.call();
        // una conexion cerrada tarda un momento en dejar pg_stat_activity
        for (int i = 0; i < 30 && (Long) fila(sql).get("count") > antes; i++) {
            Thread.sleep(100);
        }
        // Having the same number of sessions as before, or fewer, passes, so connections closed by
        // other work do not fail the test.
        assertTrue("conexiones abiertas", (Long) fila(sql).get("count") <= antes);
    }

    /** Una peticion con esos parametros, como la que un llamador pasa a los DAO que leen el request. */
    protected static HttpServletRequest peticion(String... pares) {
        // A repeated name keeps its last value.
        Map<String, String> parametros = new HashMap<>();
        for (int i = 0; i < pares.length; i += 2) {
            parametros.put(pares[i], pares[i + 1]);
        }
        // Only getParameter answers; every other method of the proxy returns null.
        return (HttpServletRequest) Proxy.newProxyInstance(PruebaWeb.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class},
                (proxy, metodo, argumentos) -> "getParameter".equals(metodo.getName()) ? parametros.get(argumentos[0]) : null);
    }

    /** El valor de una propiedad (su getter) en cada objeto de la lista. */
    protected static List<Object> valores(List<?> lista, String getter) throws Exception {
        List<Object> resultado = new ArrayList<>();
        for (Object objeto : lista) {
            // getMethod finds only public methods, and the getter is called with no arguments.
            resultado.add(objeto.getClass().getMethod(getter).invoke(objeto));
        }
        return resultado;
    }

    /** La unica fila que devuelve la consulta (falla si no hay exactamente una). */
    protected static Map<String, Object> fila(String sql, Object... parametros) throws Exception {
        List<Map<String, Object>> lista = filas(sql, parametros);
        // Zero rows and several rows both fail, with the count and the SQL in the message.
        if (lista.size() != 1) {
            throw new AssertionError(lista.size() + " filas para " + sql);
        }
        return lista.get(0);
    }
}
