/*
 * Servlet for the admin screens of Anuncios: each GET or POST carries an opcion parameter that
 * picks one branch. That branch reads request parameters, calls AnunciosDAO or FileUtil, stores
 * the results as request attributes and forwards to a JSP under /ADM. Every branch builds the same
 * four-part filtro string from tituloBus, estadoBus, fechaIniBus and fechaFinBus. The listing
 * branches use it to choose between a filtered and an unfiltered query, and every branch uses it
 * to hand the current search on to the next page. The upload branches delegate storing to FileUtil
 * and then show the first page of the list again.
 */
package empresas.servlet;

import empresas.dao.AnunciosDAO;
import empresas.entity.Usuarios;
import empresas.util.FileUtil;
import empresas.util.MethodUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Anuncios extends HttpServlet {
    /**
     * These helpers are created once with the servlet instance and reused by every request that
     * instance handles, since a container normally keeps a single instance per servlet
     * declaration.
     */
    MethodUtil objMethUtil = new MethodUtil();
    Usuarios objUsuarios = new Usuarios();
    FileUtil objFileUtil = new FileUtil();
    AnunciosDAO objAnunciosDAO = new AnunciosDAO();

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // The content type is set before getWriter so the writer encodes UTF-8; no request
        // character encoding is set, so parameters are decoded with the container's default.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {
            String opcion = request.getParameter("opcion");
            HttpSession session = request.getSession();
            // Overwrites the instance field on each request with the session attribute
            // objUsuarios, which is null if it was never set; getSession creates a session when
            // none exists.
            objUsuarios = (Usuarios)session.getAttribute("objUsuarios");
            // A null or empty opcion goes to the main page, while a non-empty value that matches
            // no branch below forwards nowhere, so the response ends with an empty body once the
            // writer is closed.
            if (opcion != null && !opcion.isEmpty()) {
                // para una listar
                if (opcion.equals("query")) {
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    // Absent parameters concatenate as the text null, so with none sent this is
                    // &tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null, and with
                    // all four sent blank it is &tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=.
                    String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    // Only those two exact strings select the unfiltered query; a mix such as
                    // tituloBus sent blank with the other three absent gives
                    // &tituloBus=&estadoBus=null&... and takes the filtered branch even though no
                    // search value was entered.
                    if( (!filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")) && (!filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) ){
                        // The filtered list and count receive the request object itself rather
                        // than the four values, and the page number goes only to the list query.
                        request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosBusPanel(request , pagina));
                        request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosBusPanel(request));
                    }else{
                        request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosPanel(pagina));
                        request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosPanel());
                    }
                    // The forward carries pagina, filtro, listAnuncios and cantidadAnuncios, set
                    // above as request attributes.
                    getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosCon.jsp").forward(request, response);
                }else if (opcion.equals("insertEnlace")) {
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosInsEnlace.jsp").forward(request, response);
                }else if (opcion.equals("insert2Enlace")) {
                    // FileUtil works on the submitted request and reports success as a boolean;
                    // true rebuilds the list, false shows the link form again with an error
                    // mensaje.
                    boolean ind = objFileUtil.registraEnlaceAnuncios(request);
                    if(ind){
                        // After a successful insert the list restarts at page 0 instead of the
                        // page the user came from, while the search filters are kept.
                        String pagina = "0";
                        request.setAttribute("pagina", pagina);
                        String tituloBus = request.getParameter("tituloBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String fechaIniBus = request.getParameter("fechaIniBus");
                        String fechaFinBus = request.getParameter("fechaFinBus");
                        String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                        request.setAttribute("filtro", filtro);
                        if( (!filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")) && (!filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) ){
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosBusPanel(request , pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosBusPanel(request));
                        }else{
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosPanel(pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosPanel());
                        }
                        getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosCon.jsp").forward(request, response);
                    }else{
                        request.setAttribute("mensaje","Error: No se pudo cargar el archivo, Intente de nuevo...");
                        getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosInsEnlace.jsp").forward(request, response);
                    }
                }else if (opcion.equals("insert")) {
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosIns.jsp").forward(request, response);
                }else if (opcion.equals("insert2")) {
                    // Maps /ADM/filesTemp/ to a disk path inside the deployed application;
                    // getRealPath returns null when the container cannot map it to the file
                    // system, and that value is passed on as is.
                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp/");
                    
                    boolean ind = objFileUtil.registraDocumentoAnuncios(request, filesTemp);
                    if(ind){
                        String pagina = "0";
                        request.setAttribute("pagina", pagina);
                        String tituloBus = request.getParameter("tituloBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String fechaIniBus = request.getParameter("fechaIniBus");
                        String fechaFinBus = request.getParameter("fechaFinBus");
                        String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                        request.setAttribute("filtro", filtro);
                        if( (!filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")) && (!filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) ){
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosBusPanel(request , pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosBusPanel(request));
                        }else{
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosPanel(pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosPanel());
                        }
                        getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosCon.jsp").forward(request, response);
                    }else{
                        // On failure mensaje is the only attribute set before returning to the
                        // upload form.
                        request.setAttribute("mensaje","Error: No se pudo cargar el archivo, Intente de nuevo...");
                        getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosIns.jsp").forward(request, response);
                    }
                }else if (opcion.equals("delete")) {
                    String idAnuncios = request.getParameter("idAnuncios");
                    // Unlike the insert branches, delete keeps the incoming page number and also
                    // passes parte through, so the list is shown again at the same page.
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    
                    // The id goes to the DAO as the raw String from the request, unparsed.
                    boolean ind = objAnunciosDAO.eliminarAnuncios(idAnuncios);
                    if(ind){
                        if( (!filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")) && (!filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) ){
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosBusPanel(request , pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosBusPanel(request));
                        }else{
                            request.setAttribute("listAnuncios", objAnunciosDAO.consultarAnunciosPanel(pagina));
                            request.setAttribute("cantidadAnuncios", objAnunciosDAO.consultarCantidadAnunciosPanel());
                        }
                            getServletContext().getRequestDispatcher("/ADM/ADM_AnunciosCon.jsp").forward(request, response);
                    }else{
                        // When the DAO reports failure only a console line is written and nothing
                        // is forwarded, so the client receives an empty page.
                        System.out.println("No elimino");
                    }
                }
            } else {
                getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
            }
        } finally {
            // Runs after every branch, including those that forwarded or threw, and closes the
            // writer obtained at the start.
            out.close();
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // GET and POST run the same code, so every opcion, delete included, can be triggered by
        // either method.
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
