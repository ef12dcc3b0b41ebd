/*
 * Handles requests of every method through service: it reads seven form fields, stores them with
 * the value from obtenerFecha0 through RegistroDAO, and writes a one-line HTML result.
 */
package empresas.servlet;

import empresas.dao.RegistroDAO;
import empresas.util.MethodUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletRegistrate extends HttpServlet {
	
	public void service(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/html;charset=iso-8859-1");
		// Set before any getParameter call so the form fields decode as ISO-8859-1.
		request.setCharacterEncoding("iso-8859-1");
		boolean ind = new RegistroDAO().insertarRegistrate(request.getParameter("nombre"), request.getParameter("apellidos"),
				request.getParameter("dni"), request.getParameter("edad"), request.getParameter("sexo"),
				request.getParameter("correo"), request.getParameter("ocupacion"), new MethodUtil().obtenerFecha0());
		// The message depends only on the boolean returned by insertarRegistrate.
		response.getWriter().println(ind ? "<b>Gracias por registrarse</b>" : "<b>Error de registro</b>");
	}
}
