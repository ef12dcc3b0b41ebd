/*
 * Sends a share-this-page HTML email built from form fields and writes a one-line HTML status
 * back. GET and POST both run processRequest, which escapes the user-supplied names and url with
 * escaparHtml, builds the subject and body, and reports the boolean returned by MailSender.send.
 */
package empresas.servlet;

import empresas.util.MailSender;
import empresas.util.Path;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Mail extends HttpServlet {
    
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        response.setContentType("text/html;charset=iso-8859-1");
        PrintWriter out = response.getWriter();
        try {
            
            String opcion=request.getParameter("opcion");
            // A missing or empty opcion reports failure; a non-empty value other than "boletin"
            // matches no branch and leaves the response body empty.
            if (opcion != null && !opcion.isEmpty()) {
                if (opcion.equals("boletin"))
                {
                    String stremitente="postmaster@agency.example";
                    String strnombreremitente=request.getParameter("txtnombre1");
                    String strnombredestino=request.getParameter("txtnombre2");
                    String strdestino=request.getParameter("txtemail2");
                    // Missing names appear as the text null, e.g. only txtnombre2=A gives "A, null
                    // Comparte esta Pagina contigo".
                    String strtitulo=strnombredestino + ", "  +strnombreremitente + " Comparte esta Pagina contigo";
                    String url=request.getParameter("url");   
                    
                    String cabecera="Hola <br><b>"+ escaparHtml(strnombredestino) + "</b>," + escaparHtml(strnombreremitente) + " te ha invitado a ver este enlace donde podrás ver las \"Noticias\" del Portal Callao Empresas <br>";
                    String pie="<img src='www.agency.example/contenidos/contenidosGRC/img/firma_correo.jpg'/><br /><br />";
                    String mensRemo="Si no desea recibir más información envie un mensaje con el asunto 'Remover', a postmaster@agency.example";
                    
                    // url is escaped before being placed in the href, so a quote in it becomes
                    // &#39; and does not end the attribute.
                    String strcontenido=cabecera + "Haz clic para que puedas verla <br> <a href='http://empresas.portal.example/WebEmpresas/" + escaparHtml(url) + "' target='_blank'> Ver enlace </a> <br>" + pie + mensRemo;
                    
                    // The recipient comes straight from txtemail2; the two boolean flags are
                    // passed as given.
                    boolean result=MailSender.send(Path.servidorCorreo,stremitente,strdestino,strtitulo,true,new StringBuffer(strcontenido),false);
                    
                    
                    if (result)
                    out.println("<b>Mensaje Enviado</b>");
                    else
                    out.println("<b>Mensaje No Enviado</b>");
                }
                
            }
            else
            out.println("<b>Mensaje No Enviado</b>");
            
        }
        catch(Exception e)
        {
            // Any exception while building or sending is reported as failure; its message goes to
            // standard output without a newline.
            out.println("<b>Mensaje no Enviado</b>");
            System.out.print(e.getMessage());
        }
        finally {
            // Closed in finally so the writer is released on every path.
            out.close();
        }
    }
    
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }
    
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }
    
    public String getServletInfo() {
        return "Short description";
    }
    
    /**
     * Replaces the five characters < > & " ' with entities and copies the rest, e.g. a<b & 'c'
     * becomes a&lt;b &amp; &#39;c&#39;; null returns null, which the caller then concatenates as
     * the text null.
     */
    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
