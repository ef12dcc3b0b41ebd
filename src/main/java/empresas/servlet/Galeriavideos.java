/*
 * Runs the admin screens for the video gallery. It reads the opcion parameter and chooses one
 * branch: query, insert form, upload, edit form, update or delete, or the admin main page when
 * opcion is missing. Each branch ends in a forward to an ADM JSP. doGet and doPost both call
 * processRequest, which sets ISO-8859-1 before any parameter is read. Every branch that reads the
 * four search parameters rebuilds them into a filtro string for the page. A successful write,
 * through FileUtil for upload and update or GaleriavideosDAO for delete, calls crearXmlVideos
 * before the list and count are reloaded.
 */
package empresas.servlet;

import empresas.dao.GaleriavideosDAO;
import empresas.entity.Usuarios;
import empresas.util.CrearVideoXml;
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
 * Fields are created once per servlet instance and shared by every request routed to it;
 * objUsuarios is reassigned from the session at the start of each request.
 */
public class Galeriavideos extends HttpServlet {

    MethodUtil objMethUtil = new MethodUtil();
    Usuarios objUsuarios = new Usuarios();
    /**
     * registraPelicula and actualizarGaleriaVideos receive the request and a temporary folder
     * path, and their boolean result chooses between the list page and the form page.
     */
    FileUtil objFileUtil = new FileUtil();
    
    /**
     * crearXmlVideos is called only after a successful insert, update or delete, and always before
     * the gallery list is queried again.
     */
    CrearVideoXml crearvideoxml = new CrearVideoXml();
    //CRUD
    GaleriavideosDAO objGaleriavideosDAO = new GaleriavideosDAO();

    /**
     * Each branch ends in a RequestDispatcher forward, except a failed delete, which only prints
     * to the console. Exceptions from the DAO and FileUtil are not caught here; they pass through
     * the finally block to doGet or doPost.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException, Exception {
        // The content type, and with it the writer's charset, has to be set before getWriter is
        // called below.
        response.setContentType("text/html;charset=iso-8859-1");
        // Must run before the first getParameter call, because the container ignores a request
        // encoding set after the parameters are parsed; accented titles sent as ISO-8859-1 would
        // then decode wrongly.
        request.setCharacterEncoding("iso-8859-1");
        // The writer is obtained only so the finally block can close it; nothing is printed to it.
        PrintWriter out = response.getWriter();
        try {

            String opcion = request.getParameter("opcion");
            // getSession creates a new session when none exists, in which case the attribute read
            // next is null.
            HttpSession session = request.getSession();
            // This yields null when the session holds no objUsuarios attribute; casting null does
            // not throw.
            objUsuarios = (Usuarios) session.getAttribute("objUsuarios");

            // A missing or empty opcion skips every branch and forwards to the admin main page.
            if (opcion != null && !opcion.isEmpty()) {

                /*
                 * *************************************************************
                 * *****************CONSULTA MANT GALERÍA DE VIDEOS
                 *************************************************************
                 */
                if (opcion.equals("query")) {
                    //Pagina actual
                    String pagina = request.getParameter("pagina");
                    // pagina is stored for the JSP exactly as received and passed unchanged to the
                    // DAO as the page to load. It is null when the request omits it.
                    request.setAttribute("pagina", pagina);
                    //Filtros Búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    // An absent parameter concatenates as the text null. With no filters sent the
                    // string is &tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null;
                    // with all four sent but empty it is
                    // &tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=.
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;

                    // This is exposed to the JSP under filtro, as it is in every other branch that
                    // reads the four search parameters.
                    request.setAttribute("filtro", filtro);
                    // Only the two uniform shapes count as no search. A mix, such as tituloBus=abc
                    // with the other three empty, or one empty value and three nulls, takes the
                    // search branch.
                    if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                            || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                        // The list and its total come from separate DAO calls; only the list call
                        // receives pagina, so the count covers all records.
                        request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosPanel(pagina));
                        request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosPanel());
                    } else {
                        //Esriba Búsquedas
                        request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosBusPanel(request, pagina));
                        // Both search calls receive the whole request rather than filtro, so the
                        // DAO reads the raw parameter values itself.
                        request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosBusPanel(request));
                    }
                    getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosCon.jsp").forward(request, response);

                }
                /*
                 * *************************************************************
                 * *****************FORMULARIO REGISTRAR EN MANT GALERÍA DE
                 * VIDEOS
                 *************************************************************
                 */
                if (opcion.equals("insert")) {
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    // The insert form only receives the current filters; no DAO or file call is
                    // made in this branch.
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosIns.jsp").forward(request, response);
                } /*
                 * *************************************************************
                 * *****************REGISTRAR EN MANT GALERÍA DE VIDEOS
                 *************************************************************
                 */ else if (opcion.equals("insert2")) {

                    // getRealPath maps the web folder /ADM/filesTemp/ to a disk path for FileUtil
                    // to use as its temporary folder. It returns null when the container cannot
                    // map the path to disk.
                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp/");
                    // Only this boolean decides success: true reloads the list, false keeps the
                    // user on the insert form with an error message.
                    boolean ind = objFileUtil.registraPelicula(request, filesTemp);
                    if (ind) {

                        crearvideoxml.crearXmlVideos();

                        // After an insert the list is always reloaded from page 0, whatever page
                        // was shown before.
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
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosPanel(pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosBusPanel(request, pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosBusPanel(request));
                        }

                        getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosCon.jsp").forward(request, response);
                    } else {
                        // On this path filtro and pagina are not set as attributes, because the
                        // filters are read only in the success branch above.
                        request.setAttribute("mensaje", "Error: No se pudo cargar el archivo, Intente de nuevo...");

                        getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosIns.jsp").forward(request, response);
                    }
                } /*
                 * *************************************************************
                 * *****************FORMULARIO ACTUALIZAR EN MANT GALERÍA DE
                 * VIDEOS
                 *************************************************************
                 */ else if (opcion.equals("edit")) {
                    String idGaleriavideos = request.getParameter("idGaleriavideos");
                    // The record to edit is looked up by the raw idGaleriavideos text and handed
                    // to the update form as objGaleriavideos.
                    request.setAttribute("objGaleriavideos", objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos));
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    // parte is passed through to the page; this servlet never uses it to choose a
                    // branch.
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
                    getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosUpd.jsp").forward(request, response);
                } /*
                 * *************************************************************
                 * *****************ACTUALIZAR VIDEO MANT GALERÍA DE VIDEOS
                 *************************************************************
                 */ else if (opcion.equals("edit2")) {

                    // The filters, pagina and parte are set as attributes before the update runs,
                    // so both the success page and the failure page receive them.
                    String idGaleriavideos = request.getParameter("idGaleriavideos");

                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String fechaIniBus = request.getParameter("fechaIniBus");
                    String fechaFinBus = request.getParameter("fechaFinBus");
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus
                            + "&fechaIniBus=" + fechaIniBus
                            + "&fechaFinBus=" + fechaFinBus;
                    request.setAttribute("filtro", filtro);

                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);

                    String filesTemp = getServletContext().getRealPath("/ADM/filesTemp/");
                    // The id and the whole request go to FileUtil, which does the update; only its
                    // boolean result is used here.
                    boolean ind = objFileUtil.actualizarGaleriaVideos(idGaleriavideos, request, filesTemp);
                    if (ind) {
                        crearvideoxml.crearXmlVideos();
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            // Unlike insert2, pagina here is the page the user came from, so the
                            // list reopens at the same page.
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosPanel(pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosBusPanel(request, pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosBusPanel(request));
                        }

                        getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosCon.jsp").forward(request, response);
                    } else {
                        request.setAttribute("mensaje", "Error: No se pudo editar el Viudeo, Intente de nuevo...");
                        // On failure the record is loaded again, so the update form shows the
                        // stored values together with the error text.
                        request.setAttribute("objGaleriavideos", objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos));
                        getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosUpd.jsp").forward(request, response);
                    }
                }
                /*
                 * *************************************************************
                 * *****************ELIMINAR DE LA BD MGaleriaVideos
                 *************************************************************
                 */
                if (opcion.equals("delete")) {
                    // The delete branch is reached through its own if rather than the else-if
                    // chain above, but since the opcion values differ, only one branch runs per
                    // request.
                    String idGaleriavideos = request.getParameter("idGaleriavideos");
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
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);

                    // The delete goes straight through the DAO; no FileUtil call is made for
                    // videos.
                    boolean ind = objGaleriavideosDAO.eliminarGaleriaVideos(idGaleriavideos);
                    if (ind) {
                        crearvideoxml.crearXmlVideos();
                        if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=")
                                || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosPanel(pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosPanel());
                        } else {
                            //Esriba Búsquedas
                            request.setAttribute("listGaleriaVideos", objGaleriavideosDAO.consultarGaleriaVideosBusPanel(request, pagina));
                            request.setAttribute("cantidadGaleriaVideos", objGaleriavideosDAO.consultarCantidadGaleriaVideosBusPanel(request));
                        }
                        
                        getServletContext().getRequestDispatcher("/ADM/ADM_GaleriavideosCon.jsp").forward(request, response);
                    } else {
                        // When the delete fails, no page is forwarded; this console line is the
                        // only output.
                        System.out.println("No elimino");
                    }

                }
            } else {
                getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
            }

        } finally {
            // Closing the writer after a forward is permitted. This block also runs when a DAO or
            // FileUtil call throws, before the exception reaches doGet or doPost.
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
            // Any exception from processRequest is logged at SEVERE and not rethrown, so the
            // container sees a normal return with whatever response was produced so far.
            Logger.getLogger(Galeriavideos.class.getName()).log(Level.SEVERE, null, ex);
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
            // POST takes exactly the same path as GET, including the catch-and-log handling of
            // every exception.
            Logger.getLogger(Galeriavideos.class.getName()).log(Level.SEVERE, null, ex);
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
