/*
 * Receives a visitor's comment form and stores it through EscribenosDAO with today's date. When
 * the store succeeds, it emails a fixed HTML notice to an administrator mailbox and writes a short
 * HTML fragment back to the caller. GET and POST both go through processRequest, which picks the
 * action from the opcion parameter. Only the value insert does any work; every other value,
 * whether empty or absent, gets the same plain acknowledgement.
 */
package empresas.servlet;

import empresas.dao.EscribenosDAO;
import empresas.util.MailSender;
import empresas.util.Path;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Escribenos extends HttpServlet {

    /**
     * One DAO per servlet object; a container normally keeps a single instance of each servlet, so
     * all requests share this one.
     */
    EscribenosDAO objEscribenosDAO = new EscribenosDAO();

    /**
     * Builds the submission date from the JVM's default calendar and time zone as a four-digit
     * year, two-digit month and two-digit day joined by hyphens. A new formatter is created on
     * each call.
     */
    public String obtenerFecha(){
        Calendar date = Calendar.getInstance();
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
        return formato.format(date.getTime());
    }
   
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        response.setContentType("text/html;charset=iso-8859-1");
        PrintWriter out = response.getWriter();
        try {
            String opcion = request.getParameter("opcion");

            // A null or empty opcion gets the same reply as an unrecognised value.
            if (opcion != null && !opcion.isEmpty()) {
                if(opcion.equals("insert")){
                    request.setCharacterEncoding("iso-8859-1");
                    String nombre = request.getParameter("nombre");
                    String apellidos = request.getParameter("apellidos");
                    String dni = request.getParameter("dni");
                    String edad = request.getParameter("edad");
                    String sexo = request.getParameter("sexo");
                    String correo = request.getParameter("correo");
                    String ocupacion = request.getParameter("ocupacion");
                    String comentario= request.getParameter("comentario");
                    String fecha=obtenerFecha();
                    // The row is stored first, and the mail is built and sent only when the DAO
                    // reports true, so a failed insert never sends a notice.
                    boolean ind = objEscribenosDAO.insertarEscribenos(nombre,apellidos,dni,edad,sexo,correo,ocupacion,comentario,fecha);
                    if(ind){
                        String stremitente = "remitente@portal-empresas.example";
                        String strnombreremitente = "Soporte del Portal Callao Empresas";
                        String strnombredestino="Administrador";
                        String strdestino = "postmaster@portal-empresas.example";
                        String strtitulo = strnombredestino+",hay un nueva Sugerencia del Portal Empresas";
                        String cabecera = "Hola <br><b>" +strnombredestino +"</b>, hay un nueva Sugerencia "
                        + "de la Sección Escribenos tus Comentarios y Sugerencias<br>";

                        String pie = "Atentamente : "+strnombreremitente  + "<br/><img src='www.portal-empresas.example/contenidos/contenidosGRC/img/firma_correo.jpg'/><br><br>";

                        // The body is only the greeting plus the signature footer; none of the
                        // submitted fields are copied into the mail.
                        String strcontenido = cabecera + pie + "";
                    
                        // The thank-you text is written only after send returns, so if send
                        // throws, the finally block closes the writer without it.
                        MailSender.send(Path.servidorCorreo, stremitente, strdestino, strtitulo, true, new StringBuffer(strcontenido), true);
                        out.println("<b>Gracias por enviar su Comentario</b>");
                    }else{
                        out.println("<b>Error de envio</b>");
                    }
                }else{
                    out.println("<b>se envio</b>");
                }
            } else {
                out.println("<b>se envio</b>");
            }
        } finally {
            // Closing in finally ends the response on every path, including one where an exception
            // propagates.
            out.close();
        }
    }
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }
    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
