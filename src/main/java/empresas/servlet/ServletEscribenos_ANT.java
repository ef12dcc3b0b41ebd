/*
 * Declares an HttpServlet subclass that adds no members or behaviour.
 */
package empresas.servlet;

import javax.servlet.http.HttpServlet;

public class ServletEscribenos_ANT extends HttpServlet {
		
}
