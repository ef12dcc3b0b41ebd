/*
 * Overrides service with an empty body, so every request, whatever its method, gets an empty
 * response without reaching doGet or doPost.
 */
package empresas.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletContactenos extends HttpServlet {

	public void service(	final HttpServletRequest request,
											final HttpServletResponse response)
	throws ServletException, IOException {
	}
}
