/*
 * Serves an administration panel for events. Depending on the opcion parameter, it lists events
 * page by page, opens the insert form for one of two event kinds, stores a submitted event through
 * FileUtil with a temporary folder under the web root, or deletes an event, and then forwards to a
 * JSP. Each branch rebuilds a filtro fragment from five search parameters and stores it as a
 * request attribute, so the target page can keep the current search. When that fragment carries
 * real search values, the listing and count come from EventoDAO's search queries; otherwise they
 * come from the unfiltered ones. A missing or empty opcion forwards to the main admin page.
 */
package empresas.servlet;

import empresas.dao.EventoDAO;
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

public class Eventos extends HttpServlet {
    MethodUtil objMethUtil = new MethodUtil();
    /**
     * Overwritten at the start of each request with the session's objUsuarios attribute, which is
     * null when the session holds none.
     */
    Usuarios objUsuarios = new Usuarios();
    /**
     * Handles the stores done by insert2GRC and insert2OTROS, both through the same method.
     */
    FileUtil objFileUtil = new FileUtil();


	/* ######################## EVENTOS-GRC y OTROS ###############################
	##############################################################################*/

    EventoDAO objEventoDAO = new EventoDAO();

    /**
     * Declares Exception so DAO and upload failures propagate to doGet and doPost, where they are
     * logged.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException, Exception {
        response.setContentType("text/html;charset=iso-8859-1");
        // Set before the first getParameter call, because the servlet API applies the encoding
        // only to parameters read after it; moving it later would change how accented text
        // decodes.
        request.setCharacterEncoding("iso-8859-1");
        PrintWriter out = response.getWriter();
        
        try {
            String opcion = request.getParameter("opcion");
            // getSession() creates a session when the request has none, so session is never null
            // here, though the attribute read next may be.
            HttpSession session = request.getSession();
            objUsuarios = (Usuarios) session.getAttribute("objUsuarios");
            // A non-empty opcion that matches none of the branches below forwards nowhere, and the
            // response is closed empty.
            if (opcion != null && !opcion.isEmpty()) {
            	
            	if(opcion.equals("query")){
                        // pagina is passed on unchanged and is null when the parameter is absent.
                        String pagina = request.getParameter("pagina");
                        request.setAttribute("pagina", pagina);
                
                        //Datos de Búsqueda
                        String tituloBus = request.getParameter("tituloBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String tipoeventoBus=request.getParameter("tipoeventoBus");
                        String fechaIniBus=request.getParameter("fechaIniBus");
                        String fechaFinBus=request.getParameter("fechaFinBus");
                        
                        // Absent parameters concatenate as the text null. For example, only
                        // tituloBus=feria gives
                        // &tituloBus=feria&estadoBus=null&tipoeventoBus=null&fechaIniBus=null&fechaFinBus=null.
                        String filtro = "&tituloBus=" + tituloBus
                                + "&estadoBus=" + estadoBus + "&tipoeventoBus="+tipoeventoBus+ "&fechaIniBus="+ fechaIniBus+"&fechaFinBus="+fechaFinBus;
                        request.setAttribute("filtro", filtro);
                        // Uses the search queries unless all five values are empty or all five are
                        // absent. In the example above, the fragment matches neither pattern, so
                        // the search queries run. A mix of empty and absent values, such as an
                        // empty tituloBus with the rest missing, also matches neither pattern and
                        // goes to the search queries.
                        if (!filtro.equals("&tituloBus=&estadoBus=&tipoeventoBus=&fechaIniBus=&fechaFinBus=") && !filtro.equals("&tituloBus=null&estadoBus=null&tipoeventoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            // The search variants receive the whole request and read the search
                            // parameters from it themselves.
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCBusPanel(request, pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCBusPanel(request));
                        } else {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCPanel(pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCPanel());
                        }
                        // The list, count, page and filter attributes set above are what the
                        // listing page renders.
                        getServletContext().getRequestDispatcher("/ADM/ADM_EventosGRCCon.jsp")
                                .forward(request, response);
                }else if (opcion.equals("insertGRC")) {
					// variables de busqueda
	                String tituloBus = request.getParameter("tituloBus");
	                String estadoBus = request.getParameter("estadoBus");
	                String tipoeventoBus=request.getParameter("tipoeventoBus");
	                String fechaIniBus=request.getParameter("fechaIniBus");
	                String fechaFinBus=request.getParameter("fechaFinBus");
                    
					// insertGRC stores nothing; it only carries the filter forward so the form can
					// return to the same search.
					String filtro = "&tituloBus=" + tituloBus + "&estadoBus="
							+ estadoBus +"&tipoeventoBus="+tipoeventoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
					request.setAttribute("filtro", filtro);

					getServletContext().getRequestDispatcher("/ADM/ADM_EventosGRCIns.jsp")
							.forward(request, response);

				} else if (opcion.equals("insert2GRC")) {

					// getRealPath maps the folder to a filesystem path, and can return null when
					// the application is not deployed as an expanded directory.
					String filesTemp = getServletContext().getRealPath(
							"/ADM/filesTemp/");
					// The request and the temporary folder go to FileUtil; true means the event
					// was stored.
					boolean ind = objFileUtil.registraImagenEventosGRC(request, filesTemp);
	
					if (ind) {
						// After a successful insert, the listing restarts at page 0 while keeping
						// the search filter.
						String pagina = "0";
                        request.setAttribute("pagina", pagina);
                
                        //Datos de Búsqueda
                        String tituloBus = request.getParameter("tituloBus");
                        String tipoeventoBus=request.getParameter("tipoeventoBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String fechaIniBus=request.getParameter("fechaIniBus");
                        String fechaFinBus=request.getParameter("fechaFinBus");
                        
                        String filtro = "&tituloBus=" + tituloBus
                                + "&estadoBus=" + estadoBus + "&tipoeventoBus="+tipoeventoBus+ "&fechaIniBus="+ fechaIniBus+"&fechaFinBus="+fechaFinBus;
                        request.setAttribute("filtro", filtro);
                        if (!filtro.equals("&tituloBus=&estadoBus=&tipoeventoBus=&fechaIniBus=&fechaFinBus=") && !filtro.equals("&tituloBus=null&estadoBus=null&tipoeventoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCBusPanel(request, pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCBusPanel(request));
                        } else {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCPanel(pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCPanel());
                        }

                        getServletContext().getRequestDispatcher("/ADM/ADM_EventosGRCCon.jsp")
                                .forward(request, response);
					} else {
						// On failure, the insert form is shown again with this message, and no
						// listing is loaded.
						request.setAttribute("mensaje",
								"Error: No se pudo cargar el archivo, Intente de nuevo...");
						getServletContext()
								.getRequestDispatcher(
										"/ADM/ADM_EventosGRCIns.jsp").forward(
										request, response);
					}
				}else if (opcion.equals("insertOTROS")) {

					// variables de busqueda

                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String tipoeventoBus=request.getParameter("tipoeventoBus");
                    String fechaIniBus=request.getParameter("fechaIniBus");
                    String fechaFinBus=request.getParameter("fechaFinBus");
                    
                    String filtro = "&tituloBus=" + tituloBus + "&estadoBus="
                            + estadoBus +"&tipoeventoBus="+tipoeventoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
					request.setAttribute("filtro", filtro);

					// Like insertGRC, but opens the form for other events.
					getServletContext().getRequestDispatcher("/ADM/ADM_EventosOtrosIns.jsp")
							.forward(request, response);

				} else if (opcion.equals("insert2OTROS")) {

					String filesTemp = getServletContext().getRealPath(
							"/ADM/filesTemp/");
					// Stores through the same FileUtil method as insert2GRC. On success it also
					// shows the same listing page; only the failure page differs.
					boolean ind = objFileUtil.registraImagenEventosGRC(request, filesTemp);
	
					if (ind) {
						String pagina = "0";
                        request.setAttribute("pagina", pagina);
                
                        //Datos de Búsqueda
                        String tituloBus = request.getParameter("tituloBus");
                        String tipoeventoBus=request.getParameter("tipoeventoBus");
                        String estadoBus = request.getParameter("estadoBus");
                        String fechaIniBus=request.getParameter("fechaIniBus");
                        String fechaFinBus=request.getParameter("fechaFinBus");
                        
                        String filtro = "&tituloBus=" + tituloBus
                                + "&estadoBus=" + estadoBus + "&tipoeventoBus="+tipoeventoBus+ "&fechaIniBus="+ fechaIniBus+"&fechaFinBus="+fechaFinBus;
                        request.setAttribute("filtro", filtro);
                        if (!filtro.equals("&tituloBus=&estadoBus=&tipoeventoBus=&fechaIniBus=&fechaFinBus=") && !filtro.equals("&tituloBus=null&estadoBus=null&tipoeventoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCBusPanel(request, pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCBusPanel(request));
                        } else {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCPanel(pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCPanel());
                        }

                        getServletContext().getRequestDispatcher("/ADM/ADM_EventosGRCCon.jsp")
                                .forward(request, response);
					} else {
						request.setAttribute("mensaje",
								"Error: No se pudo cargar el archivo, Intente de nuevo...");
						getServletContext()
								.getRequestDispatcher(
										"/ADM/ADM_EventosOtrosIns.jsp").forward(
										request, response);
					}
				}else if (opcion.equals("delete")) {
                        
                    String idEventoGRC = request.getParameter("idEventoGRC");
                    String pagina = request.getParameter("pagina");
                    request.setAttribute("pagina", pagina);
                    
                    // parte is only echoed back as an attribute for the JSP.
                    String parte = request.getParameter("parte");
                    request.setAttribute("parte", parte);
                    
                    //Datos de Búsqueda
                    String tituloBus = request.getParameter("tituloBus");
                    String estadoBus = request.getParameter("estadoBus");
                    String tipoeventoBus=request.getParameter("tipoeventoBus");
                    String fechaIniBus=request.getParameter("fechaIniBus");
                    String fechaFinBus=request.getParameter("fechaFinBus");
                    
                    
                    String filtro = "&tituloBus=" + tituloBus
                            + "&estadoBus=" + estadoBus + "&tipoeventoBus="+tipoeventoBus+ "&fechaIniBus="+ fechaIniBus+"&fechaFinBus="+fechaFinBus;
                    request.setAttribute("filtro", filtro);
                    
                    // The listing is rebuilt only after eliminarEvento returns, so the page and
                    // count reflect the removal.
                    boolean ind = objEventoDAO.eliminarEvento(idEventoGRC);
                    
                    if (ind) {
                        if (!filtro.equals("&tituloBus=&estadoBus=&tipoeventoBus=&fechaIniBus=&fechaFinBus=") && !filtro.equals("&tituloBus=null&estadoBus=null&tipoeventoBus=null&fechaIniBus=null&fechaFinBus=null")) {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCBusPanel(request, pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCBusPanel(request));
                        } else {
                            request.setAttribute("listEventosGRC",
                                    objEventoDAO.consultarEventosGRCPanel(pagina));
                            request.setAttribute("cantidadEventosGRC",
                                    objEventoDAO.consultarCantidadEventosGRCPanel());
                        }
                            getServletContext().getRequestDispatcher("/ADM/ADM_EventosGRCCon.jsp")
                                           .forward(request, response);
                    } else {
                        // When deletion reports false, only this console line is written; nothing
                        // is forwarded and the response is closed empty.
                        System.out.println("No elimino");
                    }
                }
                
            }else{
                              
                // Reached when opcion is null or empty.
                getServletContext().getRequestDispatcher("/ADM/principal.jsp")
                        .forward(request, response);

            }
        } finally {
            // Runs after the forward has returned, closing the writer on every branch.
            out.close();
        }
    }
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            // Any exception from processRequest is logged at SEVERE with no message, and the
            // client receives whatever was written before it.
            processRequest(request, response);
        } catch (Exception ex) {
            Logger.getLogger(Eventos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            // Same handling as doGet; both HTTP methods share one code path.
            processRequest(request, response);
        } catch (Exception ex) {
            Logger.getLogger(Eventos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
