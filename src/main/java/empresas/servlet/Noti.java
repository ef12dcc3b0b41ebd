/*
 * Drives the news administration pages: processRequest reads opcion and either loads data and
 * forwards to a JSP under /ADM, or first runs an upload, update or delete. The query, insert2,
 * edit2 and delete branches rebuild the same list view: they echo the paging and search parameters
 * as request attributes, pick the unfiltered or filtered NoticiaDAO queries by comparing the
 * assembled filtro string, and forward to ADM_NoticiasCon.jsp. Each successful change calls
 * crearXmlNoticias before the list is rebuilt. doGet and doPost both delegate to processRequest
 * and log rather than rethrow its exceptions.
 */
package empresas.servlet;

import empresas.dao.NoticiaDAO;
import empresas.entity.Usuarios;
import empresas.util.CrearXml;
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

public class Noti extends HttpServlet {
	/**
	 * Instance fields: the container normally runs one servlet instance for all requests, so these
	 * helpers are shared across concurrent requests.
	 */
	MethodUtil objMethUtil= new MethodUtil();
	Usuarios objUsuarios= new Usuarios();  
	FileUtil objFileUtil= new FileUtil();
    CrearXml crearxml=new CrearXml();	
	NoticiaDAO objNoticiaDAO= new NoticiaDAO();
	
    protected void processRequest(HttpServletRequest request,
	        HttpServletResponse response) throws ServletException, IOException,
	        Exception {
	    response.setContentType("text/html;charset=iso-8859-1");
	    // Must run before the first getParameter call, otherwise the parameters have already been
	    // decoded with the container's default charset.
	    request.setCharacterEncoding("iso-8859-1");
	    PrintWriter out = response.getWriter();
	    try{
	    	String opcion=request.getParameter("opcion");
    		HttpSession session= request.getSession();
	    	// Reassigns the shared field from the current session on every request; it is null
	    	// when no user was stored.
	    	objUsuarios=(Usuarios)session.getAttribute("objUsuarios");
	
	
	    	if (opcion != null && !opcion.isEmpty()) {
	    		if (opcion.equals("query")) {
	    			//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					// The page number is passed along unchanged as a string, both to the JSP and
					// to the DAO.
					request.setAttribute("pagina", pagina);
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			// Absent parameters concatenate as the text null, e.g. only tituloBus=abc
	    			// gives &tituloBus=abc&estadoBus=null&fechaIniBus=null&fechaFinBus=null.
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
	    			// The unfiltered queries run only when all four search fields are empty or all
	    			// four are absent; any mix, such as the example above, uses the Bus queries,
	    			// which receive the whole request.
	    			if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
	    				// Loads one page of records plus the total count, both stored for the JSP.
	    				request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasPanel(pagina));
		    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasPanel());
					}else {
						request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasBusPanel(request, pagina));
		    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasBusPanel(request));
					}
		    		getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasCon.jsp").forward(request, response);
				}else if (opcion.equals("insert")) {				
					// insert only opens the empty form, passing the current search state as
					// filtro.
					String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
					
					getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasIns.jsp").forward(request, response);					
				}else if(opcion.equals("insert2")) {					
					String filesTemp=getServletContext().getRealPath("/ADM/filesTemp/") ;
					// Handles the multipart request against the temp folder; on false the insert
					// form is shown again with an error message.
					boolean ind=objFileUtil.registraImagenNoticia(request,filesTemp);	
					
					if(ind==true){
						// Rerun after each successful insert2, edit2 and delete; query does not
						// call it.
						crearxml.crearXmlNoticias();
						
						//Parametros de Paginacion
						String pagina= "0";
						request.setAttribute("pagina", pagina);
						//Parametros de Búsqueda
		    			String tituloBus= request.getParameter("tituloBus");
		    			String estadoBus= request.getParameter("estadoBus");
		    			String fechaIniBus= request.getParameter("fechaIniBus");
		    			String fechaFinBus= request.getParameter("fechaFinBus");
		    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
		    			request.setAttribute("filtro", filtro);
		    			if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
		    				request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasPanel(pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasPanel());
						}else {
							request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasBusPanel(request, pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasBusPanel(request));
						}
						getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasCon.jsp").forward(request, response);
					}
					else {
						request.setAttribute("mensaje", "Error: No se pudo cargar el archivo, Intente de nuevo..."); 
						getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasIns.jsp").forward(request, response);
					}
				}else if (opcion.equals("edit")) {
					// Loads the chosen record for the edit form; pagina and parte are echoed here
					// and edit2 reads them back.
					String idNoticia= request.getParameter("idNoticia");
					request.setAttribute("objNoticia", objNoticiaDAO.consultarNoticia(idNoticia));
					
					//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					request.setAttribute("pagina", pagina);
					String parte= request.getParameter("parte");
					request.setAttribute("parte", parte);
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
					getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasUpd.jsp").forward(request, response);	
				}else if(opcion.equals("edit2")) {					
					String idNoticia= request.getParameter("idNoticia");
					// Unlike insert2, this path gets a backslash separator appended by hand before
					// it is passed to actualizaImagenNoticia.
					String filesTemp=getServletContext().getRealPath("/ADM/filesTemp")+"\\" ;
					boolean ind= objFileUtil.actualizaImagenNoticia(idNoticia, request,filesTemp);
					
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
					//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					request.setAttribute("pagina", pagina);
					String parte= request.getParameter("parte");
					request.setAttribute("parte", parte);
					// On success the list is rebuilt with the echoed pagina, so the user returns
					// to the same page.
					if(ind==true){
						crearxml.crearXmlNoticias();
						if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
		    				request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasPanel(pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasPanel());
						}else {
							request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasBusPanel(request, pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasBusPanel(request));
						}
						getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasCon.jsp").forward(request, response);
					}
					else {
						request.setAttribute("mensaje", "Error: No se pudo editar la Noticia, Intente de nuevo...");
						// Reloads the stored record so the edit form reappears with its saved
						// values alongside the error message.
						request.setAttribute("objNoticia", objNoticiaDAO.consultarNoticia(idNoticia));
						getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasUpd.jsp").forward(request, response);
					}
					
					
				}else if (opcion.equals("delete")) {
					//Parametros
					String idNoticia= request.getParameter("idNoticia");
					//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					request.setAttribute("pagina", pagina);
					String parte= request.getParameter("parte");
					request.setAttribute("parte", parte);
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
					// On false only a console line is written and nothing is forwarded, leaving
					// the response body empty.
					boolean ind= objNoticiaDAO.eliminarNoticia(idNoticia);
					if (ind==true) {
			    		crearxml.crearXmlNoticias();					
			    		if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
		    				request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasPanel(pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasPanel());
						}else {
							request.setAttribute("listNoticia", objNoticiaDAO.consultarNoticiasBusPanel(request, pagina));
			    			request.setAttribute("cantidadNoticia", objNoticiaDAO.consultarCantidadNoticiasBusPanel(request));
						}
						getServletContext().getRequestDispatcher("/ADM/ADM_NoticiasCon.jsp").forward(request, response);
					}
					else {
						System.out.println("No elimino");
					}
				}
	    	}
	    	else {
	    		// A missing or empty opcion forwards to the main admin page; a non-empty value
	    		// that matches no branch forwards nowhere.
	    		getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
	    	}
	    } finally{
	    	// The writer is closed after the forward returns and also when an exception escapes.
	    	out.close();
	    }
}

/**
 * Any exception from processRequest, including a ServletException from a forward, is logged at
 * SEVERE and not rethrown, so the container sees a normal completion.
 */
protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	try {
	    processRequest(request, response);
	} catch (Exception ex) {
	    Logger.getLogger(Noti.class.getName()).log(Level.SEVERE, null, ex);
	}
}

protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
    try {
        processRequest(request, response);
    } catch (Exception ex) {
        Logger.getLogger(Noti.class.getName()).log(Level.SEVERE, null, ex);
    }
}

public String getServletInfo() {
    return "Short description";
}
}
