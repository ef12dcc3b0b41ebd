/*
 * Runs the admin screens for success stories, each with a photo. The opcion parameter chooses one
 * branch: query, insert form, photo upload, edit form, update or delete, or the admin main page
 * when opcion is missing. doGet and doPost both call processRequest, which sets ISO-8859-1 before
 * any parameter is read. Each branch that reads the four search parameters rebuilds them as a
 * filtro string for the page. Writes go through FileUtil for upload and update, and through
 * HistoriasExitoDAO together with an FTP removal for delete. After a successful write the list and
 * count are reloaded and the consultation JSP is shown.
 */
package empresas.servlet;

import empresas.dao.HistoriasExitoDAO;
import empresas.entity.HistoriasExito;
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

/**
 * Fields are created once per servlet instance and shared by all requests; objUsuarios is
 * overwritten from the session on every request.
 */
public class HistoriasExitoServlet extends HttpServlet {

    MethodUtil objMethUtil = new MethodUtil();
    Usuarios objUsuarios = new Usuarios();
    /**
     * registraImagenHistoriasExito and actualizaImagenHistoriasExito take the request and a
     * temporary folder; eliminarPorFTP takes a remote path built in the delete branch.
     */
    FileUtil objFileUtil = new FileUtil();
    //CRUD
    HistoriasExitoDAO objHistoriasExitoDAO = new HistoriasExitoDAO();

    /**
     * Each branch ends in a forward to a JSP under /ADM, except a failed delete, which only prints
     * to the console. Exceptions from the DAO and FileUtil pass through the finally block to doGet
     * or doPost.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException, Exception {
        // This must precede getWriter so the writer uses ISO-8859-1.
        response.setContentType("text/html;charset=iso-8859-1");
        // This must come before the first getParameter call; once parameters have been parsed, a
        // later encoding setting is ignored and accented text would decode wrongly.
        request.setCharacterEncoding("iso-8859-1");
        // The writer is never printed to; it is opened only to be closed in the finally block.
        PrintWriter out = response.getWriter();
        try {

            String opcion = request.getParameter("opcion");
            // getSession creates a session when none exists, in which case objUsuarios below is
            // null.
            HttpSession session = request.getSession();
            objUsuarios = (Usuarios) session.getAttribute("objUsuarios");

            // A null or empty opcion goes straight to the admin main page; all branches below form
            // a single else-if chain.
            if (opcion != null && !opcion.isEmpty()) {

                /*
                 * *************************************************************
                 * *****************CONSULTA MANT HISTORIAS EXITOO
                 *************************************************************
                 */
                if (opcion.equals("query")) {
                    //Pagina actual
                    String pagina = request.getParameter("pagina");
                    // pagina goes unchanged to both the JSP and the list query, and is null when
                    // the request omits it.
                    request.setAttribute("pagina", pagina);
                    //Filtros Búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    // Missing parameters become the text null. A request without filters therefore
                    // gives &tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null, and
                    // one with four empty fields gives
                    // &tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=.
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;

                    request.setAttribute("filtro", filtro);
                    // Only those two exact strings select the unfiltered list. For example,
                    // estadoBus=1 with the rest empty, or a mix of empty and absent fields, goes
                    // to the search queries.
                    if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                            || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                        // The page of stories and the total count are separate queries; the count
                        // ignores pagina.
                        request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoPanel(pagina));
                        request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoPanel());
                    } else {
                        //Esriba Búsquedas
                        request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoBusPanel(request, pagina));
                        // The search queries read the filters from the request themselves; filtro
                        // is used only for this comparison and for the page.
                        request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoBusPanel(request));
                    }
                    getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoCon.jsp").forward(request, response);
                } /*
                 * *************************************************************
                 * *****************FORMULARIO REGISTRAR EN MANT HISTORIASEXITO
                 *************************************************************
                 */ else if (opcion.equals("insert")) {

                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    // The insert form only receives the filters; nothing is read from or written
                    // to storage in this branch.
                    request.setAttribute("filtro", filtro);
                    getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoIns.jsp").forward(request, response);
                } /*
                 * *************************************************************
                 * *****************REGISTRAR EN MANT HISTORIASEXITO
                 *************************************************************
                 */ else if (opcion.equals("insert2")) {
                    // getRealPath returns a disk path ending in a slash, or null when the
                    // container cannot map /ADM/filesTemp/ to disk.
                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp/");
                    // The boolean alone selects the outcome: the list page on true, the insert
                    // form with an error message on false.
                    boolean ind = objFileUtil.registraImagenHistoriasExito(request, filesTemp);
                    if (ind) {
                        // A new story always sends the list back to page 0.
                        String pagina = "0";
                        request.setAttribute("pagina", pagina);
                        //Filtros Búsqueda
                        String tituloBus = request.getParameter("tituloBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String fechaIniBus = request.getParameter("fechaIniBus");
                        String fechaFinBus = request.getParameter("fechaFinBus");
                        String filtro = "&tituloBus=" + tituloBus
                                + "&estadoBus=" + estadoBus
                                + "&fechaIniBus=" + fechaIniBus
                                + "&fechaFinBus=" + fechaFinBus;

                        request.setAttribute("filtro", filtro);
                        // This is the same no-search test as in query: all four filters empty, or
                        // all four absent.
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoPanel(pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoBusPanel(request, pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoBusPanel(request));
                        }

                        getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoCon.jsp").forward(request, response);
                    } else {
                        // On this failure path filtro and pagina are not set, since they are built
                        // only inside the success branch.
                        request.setAttribute("mensaje", "Error: No se pudo cargar el archivo, Intente de nuevo...");
                        getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoIns.jsp").forward(request, response);
                    }
                } /*
                 * *************************************************************
                 * *****************FORMULARIO ACTUALIZAR EN MANT HISTORIASEXITO
                 *************************************************************
                 */ else if (opcion.equals("edit")) {
                    String idHistoriasExito = request.getParameter("idHistoriasExito");
                    // The story is looked up with the idHistoriasExito text as received and placed
                    // under objHistoriasExito for the update form.
                    request.setAttribute("objHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExito(idHistoriasExito));
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    // parte is passed through to the page only; no branch here depends on it.
                    request.setAttribute("parte", parte);
                    //Filtros Búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoUpd.jsp").forward(request, response);
                } /*
                 * *************************************************************
                 * *****************ACTUALIZAR HISTORIASEXITO EN MANT HISTORIASEXITO
                 *************************************************************
                 */ else if (opcion.equals("edit2")) {
                    String idHistoriasExito = request.getParameter("idHistoriasExito");
                    // Unlike the upload branch, this path is built without a trailing slash and a
                    // backslash is appended, so the folder string ends in a backslash.
                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp") + "\\";
                    // The update runs before the filters are read; only the story id from the
                    // request is used again, on the failure path.
                    boolean ind = objFileUtil.actualizaImagenHistoriasExito(request, filesTemp);
                    //Filtros búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);

                    // pagina is the page the user came from, so a successful update lists the same
                    // page again.
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);
                    if (ind) {
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoPanel(pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoBusPanel(request, pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoBusPanel(request));
                        }
                        getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoCon.jsp").forward(request, response);
                    } else {
                        request.setAttribute("mensaje", "Error: No se pudo editar la Historia, Intente de nuevo...");
                        // On failure the story is reloaded, so the update form shows the stored
                        // values with the error message.
                        request.setAttribute("objHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExito(idHistoriasExito));
                        getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoUpd.jsp").forward(request, response);
                    }
                } /*
                 * *************************************************************
                 * *****************ELIMINAR DE LA BD HISTORIASEXITO
                 *************************************************************
                 */ else if (opcion.equals("delete")) {
                    // The key is read from idHistoriaExito, spelled differently from the
                    // idHistoriasExito parameter read by the edit branches.
                    String idHistoriaExito = request.getParameter("idHistoriaExito");
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);
                    //Filtro búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    request.setAttribute("objHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExito(idHistoriaExito));

                    // The stored photo name and format come from this lookup, so it has to run
                    // before eliminarHistoriasExito removes the row.
                    HistoriasExito objHistoriasExito = objHistoriasExitoDAO.consultarHistoriasExito(idHistoriaExito);
                    // The remote path is folder, name, a dot and format; a photo named 12 with
                    // format jpg gives /foto_historias_exito/12.jpg.
                    String remotePath = "/foto_historias_exito/" + objHistoriasExito.getVchhistfoto() + "." + objHistoriasExito.getVchhistfotoformato1();
                    // The FTP removal runs before the database delete, and its result is not
                    // checked before the row is deleted.
                    objFileUtil.eliminarPorFTP(remotePath);

                    boolean ind = objHistoriasExitoDAO.eliminarHistoriasExito(idHistoriaExito);
                    if (ind) {
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoPanel(pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listHistoriasExito", objHistoriasExitoDAO.consultarHistoriasExitoBusPanel(request, pagina));
                            request.setAttribute("cantidadHistoriasExito", objHistoriasExitoDAO.consultarCantidadHistoriasExitoBusPanel(request));
                        }
                        getServletContext().getRequestDispatcher("/ADM/ADM_HistoriasExitoCon.jsp").forward(request, response);
                    } else {
                        // When the row delete fails, no page is forwarded; this console line is
                        // the only output.
                        System.out.println("No elimino");
                    }
                }
            } else {
                getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
            }
        } finally {
            // This block also runs when a DAO or FileUtil call throws, before the exception
            // reaches doGet or doPost.
            out.close();
        }
    }

// <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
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
        try {
            processRequest(request, response);
        } catch (Exception ex) {
            // Exceptions are logged at SEVERE and swallowed, so the container treats the request
            // as completed.
            Logger.getLogger(HistoriasExitoServlet.class.getName()).log(Level.SEVERE, null, ex);
        }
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
        try {
            processRequest(request, response);
        } catch (Exception ex) {
            // POST uses the same processing and the same logging as GET.
            Logger.getLogger(HistoriasExitoServlet.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>

}
