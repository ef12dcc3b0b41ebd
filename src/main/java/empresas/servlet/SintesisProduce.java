/*
 * Routes the admin pages for Sintesis Produce documents on the request parameter opcion. query
 * lists a page, insert shows the upload form, insert2 stores an uploaded file and then lists
 * again, and delete removes one entry and lists again. A null or empty opcion goes to the main
 * admin page. For each listing, the code builds a filter query string from four search parameters
 * and stores it for the JSP. That exact string then decides whether the unfiltered or the filtered
 * DAO queries run. The helper objects are instance fields, so every request this servlet instance
 * handles shares one set of them.
 */
package empresas.servlet;

import empresas.dao.SintesisProduceDAO;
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

public class SintesisProduce extends HttpServlet {

    MethodUtil objMethUtil = new MethodUtil();
    Usuarios objUsuarios = new Usuarios();
    FileUtil objFileUtil = new FileUtil();
    SintesisProduceDAO objSintesisProduceDAO = new SintesisProduceDAO();

    /**
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {
            String opcion = request.getParameter("opcion");
            //Obtenemos el objeto en session
            HttpSession session = request.getSession();
            // Copies the session's objUsuarios attribute into the shared instance field; a session
            // without that attribute sets the field to null.
            objUsuarios = (Usuarios) session.getAttribute("objUsuarios");

            if (opcion != null && !opcion.isEmpty()) {
                if (opcion.equals("query")) {
                    //rescatamos el parámetro recibido
                    String pagina = request.getParameter("pagina");
                    // The page number goes on unparsed to both the JSP and the DAO; if the
                    // parameter is absent it stays null.
                    request.setAttribute("pagina", pagina);

                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");

                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");

                    // String concatenation turns a missing parameter into the text "null". With
                    // none of the four sent, the filter is
                    // "&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null". A form
                    // posted with all four fields blank gives the same string with nothing after
                    // each equals sign.
                    String filtro = "&tituloBus=" + tituloBus + "&estadoBus=" + estadoBus + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);

                    // Only these two exact strings select the unfiltered listing. A mix, such as
                    // tituloBus blank with the other three absent, gives
                    // "&tituloBus=&estadoBus=null..." and takes the search branch.
                    if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                            || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                        // The rows and the total count come from two separate queries, so the JSP
                        // gets both the current page and the overall number it needs for paging.
                        request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProducePanel(pagina));
                        request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProducePanel());
                    } else {
                        // The search variants receive the whole request so the DAO can read the
                        // search fields from it directly.
                        request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProduceBusPanel(request, pagina));
                        request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProduceBusPanel(request));
                    }
                    //Pasamos el control al JSP
                    getServletContext().getRequestDispatcher("/ADM/ADM_SintesisProduceCon.jsp").
                            forward(request,
                                    response);
                } else if (opcion.equals("insert")) {

                    // Here only the filter is prepared, as an attribute for the insert form;
                    // insert2 later reads the same four search parameters when it lists again.
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");

                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");

                    String filtro = "&tituloBus=" + tituloBus + "&estadoBus=" + estadoBus + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);

                    //Pasamos el control al JSP
                    getServletContext().getRequestDispatcher("/ADM/ADM_SintesisProduceIns.jsp").
                            forward(request,
                                    response);
                } else if (opcion.equals("insert2")) {
                    //***************Registramos el nuevo registro y luego resfrescamos**************************//
                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp/");

                    //Actualizamos los datos al objeto
                    boolean ind = objFileUtil.registraDocumentoSintesis(request, filesTemp);

                    // registraDocumentoSintesis gets the request and the real file-system path of
                    // /ADM/filesTemp/ inside the deployed application. Its boolean result alone
                    // decides between listing again and going back to the form with an error.
                    if (ind == true) {
                        // After a successful insert the listing always starts at page "0",
                        // whatever pagina was sent.
                        String pagina = "0";
                        request.setAttribute("pagina", pagina);

                        String tituloBus = request.getParameter("tituloBus");
                        String estadoBus = request.getParameter("estadoBus");

                        String fechaIniBus = request.getParameter("fechaIniBus");
                        String fechaFinBus = request.getParameter("fechaFinBus");

                        String filtro = "&tituloBus=" + tituloBus + "&estadoBus=" + estadoBus + "&fechaIniBus=" + fechaIniBus
                                + "&fechaFinBus=" + fechaFinBus;
                        request.setAttribute("filtro", filtro);

                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProducePanel(pagina));
                            request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProducePanel());
                        } else {
                            request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProduceBusPanel(request, pagina));
                            request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProduceBusPanel(request));
                        }
                        //Pasamos el control al JSP
                        getServletContext().getRequestDispatcher("/ADM/ADM_SintesisProduceCon.jsp").
                                forward(request,
                                        response);
                    } else { //Mostramos mensaje de error
                        // On failure the form comes back with this message but without the filter
                        // attribute, because filtro is set only on the success path.
                        request.setAttribute("mensaje", "Error: No se pudo cargar el archivo, Intente de nuevo...");
                        //Pasamos el control al JSP
                        getServletContext().getRequestDispatcher("/ADM/ADM_SintesisProduceIns.jsp").
                                forward(request,
                                        response);
                    }
                } else if (opcion.equals("delete")) {
                    String idSintesis = request.getParameter("idSintesis");
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);

                    // parte is only passed through to the JSP; nothing in this method reads it.
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);

                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");

                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");

                    String filtro = "&tituloBus=" + tituloBus + "&estadoBus=" + estadoBus + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);
                   
                    // The row is deleted before the listing queries run, so the page and count the
                    // JSP receives already leave it out.
                    boolean ind = objSintesisProduceDAO.eliminarSintesisProduce(idSintesis);
                    if (ind == true) {
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProducePanel(pagina));
                            request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProducePanel());
                        } else {
                            request.setAttribute("listSintesis", objSintesisProduceDAO.consultarSintesisProduceBusPanel(request, pagina));
                            request.setAttribute("cantidadSintesisProduce", objSintesisProduceDAO.consultarCantidadSintesisProduceBusPanel(request));
                        }
                        //Pasamos el control al JSP
                        getServletContext().getRequestDispatcher("/ADM/ADM_SintesisProduceCon.jsp").
                                forward(request,
                                        response);
                    } else {
                        System.out.println("No elimino");
                    }
                }
            } else {
                //Pasamos el control al JSP principal
                getServletContext().getRequestDispatcher("/ADM/principal.jsp").
                        forward(request,
                                response);
            }
        } finally {
            // Runs after every branch, including after a forward has returned, so the writer taken
            // at the start is closed once the target JSP has finished.
            out.close();
        }
    }

    /**
     * Handles the HTTP <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // GET and POST follow one path, so every opcion, delete included, is reached the same way
        // by a link or by a form post.
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
