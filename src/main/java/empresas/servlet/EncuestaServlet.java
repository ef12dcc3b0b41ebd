/*
 * Servlet for the admin survey screens, where an opcion parameter selects one of two actions. One
 * lists Encuesta records a page at a time, filtered or unfiltered; the other shows the detail of a
 * single record. Each forwards to a JSP under /ADM with the results as request attributes. It
 * builds filtro the same way as the Anuncios servlet, with nombre in place of tituloBus.
 * processRequest may throw any Exception, and doGet and doPost catch and log it rather than
 * letting it reach the container.
 */
package empresas.servlet;

import empresas.dao.EncuestaDAO;
import empresas.entity.Usuarios;
import empresas.util.FileUtil;
import empresas.util.MethodUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class EncuestaServlet extends HttpServlet {
    MethodUtil objMethUtil = new MethodUtil();
    Usuarios objUsuarios = new Usuarios();
    FileUtil objFileUtil = new FileUtil();
    EncuestaDAO objEncuestaDAO = new EncuestaDAO();
    
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException , Exception {
        response.setContentType("text/html;charset=iso-8859-1");
        // The request encoding only takes effect if set before the first getParameter call, which
        // is why this line comes before opcion is read; both directions use ISO-8859-1.
        request.setCharacterEncoding("iso-8859-1");
        PrintWriter out = response.getWriter();
        try {
            String opcion = request.getParameter("opcion");            
            HttpSession session = request.getSession();
            objUsuarios = (Usuarios)session.getAttribute("objUsuarios");
            // Only query and detalle are handled; any other non-empty opcion forwards nowhere and
            // leaves an empty response.
            if (opcion != null && !opcion.isEmpty()) {
                if (opcion.equals("query")) {
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String nombre = request.getParameter("nombre");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&nombre="+nombre+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    // Only all-blank or all-absent filters give the unfiltered query; for example
                    // nombre=abc with the rest absent builds
                    // &nombre=abc&estadoBus=null&fechaIniBus=null&fechaFinBus=null and uses the
                    // filtered DAO calls.
                    if( (!filtro.equals("&nombre=&estadoBus=&fechaIniBus=&fechaFinBus=")) && (!filtro.equals("&nombre=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) ){
                        request.setAttribute("listEncuesta", objEncuestaDAO.consultarEncuestaBusPanel(request , pagina));
                        request.setAttribute("cantidadEncuesta", objEncuestaDAO.consultarCantidadEncuestaBusPanel(request));
                    }else{
                        request.setAttribute("listEncuesta", objEncuestaDAO.consultarEncuestaPanel(pagina));
                        request.setAttribute("cantidadEncuesta", objEncuestaDAO.consultarCantidadEncuestaPanel());
                    }
                    
                    getServletContext().getRequestDispatcher("/ADM/ADM_EncuestaCon.jsp").forward(request, response);
                }else if (opcion.equals("detalle")) {
                    // The id String is passed to the DAO unparsed; objEncuesta holds whatever the
                    // DAO returns for it.
                    String idEncuesta = request.getParameter("idEncuesta");                    
                    request.setAttribute("objEncuesta", objEncuestaDAO.consultarEncuesta(idEncuesta));
                    getServletContext().getRequestDispatcher("/ADM/ADM_EncuestaDetalle.jsp").forward(request, response);
                }
            }else{
                getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
            }
            
        } finally {
            out.close();
        }
    }
    
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        try {
            processRequest(request, response);
        } catch (Exception ex) {
            // Every exception, ServletException and IOException included, is logged at SEVERE and
            // swallowed here, so the container sees a normal completion and the client gets only
            // what was written before the failure.
            Logger.getLogger(EncuestaServlet.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        try {
            processRequest(request, response);
        } catch (Exception ex) {
            // Same handling as doGet, so a failing POST also completes without an error status
            // reaching the container.
            Logger.getLogger(EncuestaServlet.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
