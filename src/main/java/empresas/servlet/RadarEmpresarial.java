/*
 * Drives the administration pages for radar documents with the same opcion dispatch as the Noti
 * servlet, backed by RadarEmpresarialDAO. query lists records, insert shows the form, insert2
 * stores an upload, and delete removes a record; each successful list case forwards to
 * ADM_RadarEmpresarialCon.jsp with listRadar and cantidadRadarEmpresarial attributes. There is no
 * edit branch and no CrearXml step after changes. Unlike Noti, it does not set the request
 * encoding, and its doGet and doPost pass exceptions on to the container.
 */
package empresas.servlet;

import empresas.dao.RadarEmpresarialDAO;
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

public class RadarEmpresarial extends HttpServlet {
	/**
	 * Instance fields shared by all requests handled by this servlet instance.
	 */
	MethodUtil objMethUtil= new MethodUtil();
	Usuarios objUsuarios= new Usuarios();  
	FileUtil objFileUtil= new FileUtil();
	RadarEmpresarialDAO objRadarEmpresarialDAO= new RadarEmpresarialDAO();
	
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
	        throws ServletException, IOException {
	    // The response is UTF-8, while request parameters are decoded with the container's default
	    // because no request encoding is set.
	    response.setContentType("text/html;charset=UTF-8");
	    PrintWriter out = response.getWriter();
	    try {
	    	String opcion=request.getParameter("opcion");
    		HttpSession session= request.getSession();
	    	// Overwrites the shared field on each request; it is null when the session holds no
	    	// user.
	    	objUsuarios=(Usuarios)session.getAttribute("objUsuarios");
	
	
	    	if (opcion != null && !opcion.isEmpty()) {
	    		if (opcion.equals("query")) {
	    			//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					// pagina is stored as received and passed as a string to the paging query; an
					// absent value stays null.
					request.setAttribute("pagina", pagina);
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			// A missing parameter becomes the text null in the string, e.g. no fechaFinBus
	    			// with the rest empty gives ...&fechaFinBus=null, which matches neither
	    			// sentinel below.
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
	    			// Only all-empty or all-absent search fields select the unfiltered queries;
	    			// otherwise the Bus variants receive the whole request.
	    			if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
	    				request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialPanel(pagina));
		    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialPanel());
					}else {
						request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialBusPanel(request, pagina));
		    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialBusPanel(request));
					}
		    		getServletContext().getRequestDispatcher("/ADM/ADM_RadarEmpresarialCon.jsp").forward(request, response);
				}else if (opcion.equals("insert")) {				
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			// The insert form gets only filtro; no pagina attribute is set here.
	    			request.setAttribute("filtro", filtro);
					
					getServletContext().getRequestDispatcher("/ADM/ADM_RadarEmpresarialIns.jsp").forward(request, response);					
				}else if(opcion.equals("insert2")) {					
					String filesTemp=getServletContext().getRealPath("/ADM/filesTemp/") ;
					// Handles the upload into the temp folder; false returns the user to the
					// insert form with an error message.
					boolean ind=objFileUtil.registraDocumentoRadar(request,filesTemp);	
					
					if(ind==true){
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
		    				request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialPanel(pagina));
			    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialPanel());
						}else {
							request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialBusPanel(request, pagina));
			    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialBusPanel(request));
						}
						getServletContext().getRequestDispatcher("/ADM/ADM_RadarEmpresarialCon.jsp").forward(request, response);
					}
					else {
						request.setAttribute("mensaje", "Error: No se pudo cargar el archivo, Intente de nuevo..."); 
						getServletContext().getRequestDispatcher("/ADM/ADM_RadarEmpresarialIns.jsp").forward(request, response);
					}
				}else if (opcion.equals("delete")) {
					//Parametros
					String idRadar= request.getParameter("idRadar");
					//Parametros de Paginacion
					String pagina= request.getParameter("pagina");
					request.setAttribute("pagina", pagina);
					String parte= request.getParameter("parte");
					// pagina is reused for the rebuilt list; parte is only echoed to the JSP.
					request.setAttribute("parte", parte);
					//Parametros de Búsqueda
	    			String tituloBus= request.getParameter("tituloBus");
	    			String estadoBus= request.getParameter("estadoBus");
	    			String fechaIniBus= request.getParameter("fechaIniBus");
	    			String fechaFinBus= request.getParameter("fechaFinBus");
	    			String filtro= "&tituloBus="+tituloBus+"&estadoBus="+estadoBus+"&fechaIniBus="+fechaIniBus+"&fechaFinBus="+fechaFinBus;
	    			request.setAttribute("filtro", filtro);
					// A failed delete only prints to the console and forwards nowhere, so the
					// response body stays empty.
					boolean ind= objRadarEmpresarialDAO.eliminarRadarEmpresarial(idRadar);
					if (ind==true) {					
			    		if (filtro.equals("&tituloBus=&estadoBus=&fechaIniBus=&fechaFinBus=") || filtro.equals("&tituloBus=null&estadoBus=null&fechaIniBus=null&fechaFinBus=null")) {
		    				request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialPanel(pagina));
			    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialPanel());
						}else {
							request.setAttribute("listRadar", objRadarEmpresarialDAO.consultarRadarEmpresarialBusPanel(request, pagina));
			    			request.setAttribute("cantidadRadarEmpresarial", objRadarEmpresarialDAO.consultarCantidadRadarEmpresarialBusPanel(request));
						}
						getServletContext().getRequestDispatcher("/ADM/ADM_RadarEmpresarialCon.jsp").forward(request, response);
					}
					else {
						System.out.println("No elimino");
					}
				}
	    	}
	    	else {
	    		// No opcion goes to the main admin page; an unmatched non-empty opcion forwards
	    		// nowhere.
	    		getServletContext().getRequestDispatcher("/ADM/principal.jsp").forward(request, response);
	    	}	    	
	    } finally {            
	        // Closed after the forward returns or when an exception propagates.
	        out.close();
	    }
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
	        throws ServletException, IOException {
	    // Exceptions from processRequest propagate to the container.
	    processRequest(request, response);
	} 

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
	        throws ServletException, IOException {
	    processRequest(request, response);
	}

	public String getServletInfo() {
	    return "Short description";
	}
}
