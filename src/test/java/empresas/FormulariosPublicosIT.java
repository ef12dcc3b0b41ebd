/*
 * Integration tests for the public forms: comments, share by mail and registration. Each test
 * checks the saved row, the response page and the messages held by the inherited correo mail
 * receiver. Message counts are read before each post, so a test checks only the mail it caused.
 * Rows named "PRUEBA-..." are removed after each test.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;

public class FormulariosPublicosIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        filas("delete from empescribenos where vchescnombre like 'PRUEBA-%'");
        filas("delete from empregistro where vchregnombre like 'PRUEBA-%'");
    }

    /** El ultimo correo que recibio el servidor SMTP para esa direccion. */
    private static MimeMessage ultimoCorreoPara(String direccion) throws Exception {
        // Walks every received message and keeps the last whose first To recipient equals the
        // address; if none matches, the result is null.
        MimeMessage ultimo = null;
        for (MimeMessage mensaje : correo.getReceivedMessages()) {
            if (mensaje.getRecipients(Message.RecipientType.TO)[0].toString().equals(direccion)) {
                ultimo = mensaje;
            }
        }
        return ultimo;
    }

    @Test
    public void escribenosGuardaElComentarioYAvisaAlAdministrador() throws Exception {
        String nombre = unico("PRUEBA-escribe-");
        // The count is read before posting, and exactly one more message must arrive: the notice
        // to the administrator address.
        int antes = correo.getReceivedMessages().length;
        String respuesta = post("/Escribenos", "opcion", "insert", "nombre", nombre, "apellidos", "Rojas", "dni", "87654321",
                "edad", "41", "sexo", "M", "correo", "luis@correo.example", "ocupacion", "Gerente", "comentario", "Buen portal");
        assertTrue(respuesta.contains("Gracias por enviar su Comentario"));

        Map<String, Object> fila = fila("select * from empescribenos where vchescnombre = ?", nombre);
        assertEquals("Buen portal", fila.get("vchesccomentario"));
        // The age posted as the text "41" is stored as the number 41, and the date column holds
        // today's date.
        assertEquals(41, fila.get("vchescedad"));
        assertEquals(LocalDate.now().toString(), fila.get("vchescfecha").toString());

        assertEquals(antes + 1, correo.getReceivedMessages().length);
        MimeMessage aviso = ultimoCorreoPara("postmaster@portal-empresas.example");
        assertEquals("Administrador,hay un nueva Sugerencia del Portal Empresas", aviso.getSubject());
        assertTrue(aviso.getContent().toString().contains("Sugerencia"));
    }

    @Test
    public void mailEnviaElEnlaceDeLaPaginaAlDestinatario() throws Exception {
        String destino = unico("amigo") + "@correo.example";
        String respuesta = post("/Mail", "opcion", "boletin", "txtnombre1", "Ana", "txtnombre2", "Luis",
                "txtemail2", destino, "url", "detalle_noticia.jsp?intnotcodigo=5");
        assertTrue(respuesta.contains("Mensaje Enviado"));

        // The subject puts the second name before the first, and the body links to the given page
        // path under the portal's base URL.
        MimeMessage mensaje = ultimoCorreoPara(destino);
        assertEquals("Luis, Ana Comparte esta Pagina contigo", mensaje.getSubject());
        assertTrue(mensaje.getContent().toString()
                .contains("<a href='http://empresas.portal.example/WebEmpresas/detalle_noticia.jsp?intnotcodigo=5'"));
    }

    @Test
    public void mailConUnaDireccionInservibleNoSeEnvia() throws Exception {
        int antes = correo.getReceivedMessages().length;
        // "luis@@correo" is not a usable address: the page reports failure and the message count
        // stays unchanged.
        String respuesta = post("/Mail", "opcion", "boletin", "txtnombre1", "Ana", "txtnombre2", "Luis",
                "txtemail2", "luis@@correo", "url", "listado_noticias.jsp");
        assertTrue(respuesta.contains("Mensaje No Enviado"));
        assertEquals(antes, correo.getReceivedMessages().length);
    }

    @Test
    public void registrateGuardaElRegistroConLaFechaDeHoy() throws Exception {
        String nombre = unico("PRUEBA-registro-");
        int antes = correo.getReceivedMessages().length;
        // Registration stores an active row (state 1) dated today and sends no mail, unlike
        // Escribenos.
        String respuesta = post("/ServletRegistrate", "nombre", nombre, "apellidos", "Flores", "dni", "11223344",
                "edad", "25", "sexo", "F", "correo", "rosa@correo.example", "ocupacion", "Estudiante");
        assertTrue(respuesta.contains("Gracias por registrarse"));

        Map<String, Object> fila = fila("select * from empregistro where vchregnombre = ?", nombre);
        assertEquals("rosa@correo.example", fila.get("vchregcorreo"));
        assertEquals(25, fila.get("vchregedad"));
        assertEquals(LocalDate.now().toString(), fila.get("datregfecha").toString());
        assertEquals(1, fila.get("intregestado"));
        assertEquals(antes, correo.getReceivedMessages().length);
    }
}
