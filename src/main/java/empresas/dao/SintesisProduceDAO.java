/*
 * Reads, inserts and deletes rows of the empsintesisproduce table through JDBC, and maps each row
 * it reads into a SintesisProduce. The panel listings return pages of 15 rows with the highest
 * intsintcodigo first. Each listing has a count method that uses the same filter, so a caller can
 * work out how many pages exist. The search pair builds its filter from the request parameters
 * tituloBus, fechaIniBus, fechaFinBus and estadoBus. Each public method opens its own connection
 * from Conexion and keeps it, with the statement and result set, in instance fields that every
 * call overwrites. An insert gets its new code from generarIdDocumentoInterno, which uses the
 * connection the insert has just opened.
 */
package empresas.dao;

import empresas.entity.SintesisProduce;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class SintesisProduceDAO {
	/**
	 * These fields are reassigned by each method; generarIdDocumentoInterno reads base exactly as
	 * its caller left it.
	 */
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();

	/* variables de tipo constantes universales para paginacion. */
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 4;

	/**
	 * Returns one page of all rows, highest intsintcodigo first; a pagina that is not an integer
	 * throws NumberFormatException before any connection is opened.
	 */
	public ArrayList consultarSintesisProducePanel(String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		// Example: pagina "2" gives inicio 30, so with LIMIT 15 the query returns the 31st through
		// 45th rows.
		int inicio = (Integer.parseInt(pagina)) * cantidad; // dependiendo de la
															// pagina genera la
															// cantidad en
															// mult de
															// CANTIDAD_REGISTROS_X_PAGINA_PANEL
		ArrayList listSintesis = new ArrayList();
		SintesisProduce objSintesisProduce = null;
		// Ordering by the code gives each page a fixed set of rows, since SQL does not define row
		// order for LIMIT/OFFSET without ORDER BY.
		String query = "SELECT * FROM empsintesisproduce order by intsintcodigo desc limit ? OFFSET ?";
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, cantidad);
			comando.setInt(2, inicio);

			resultado = comando.executeQuery();
			while (resultado.next()) {
				// Dates are read with getString, so the entity holds them in the database's text
				// form rather than as date objects.
				objSintesisProduce = new SintesisProduce();
				objSintesisProduce.setIntsintcodigo(resultado
						.getInt("intsintcodigo"));
				objSintesisProduce.setVchsinttitulo(resultado
						.getString("vchsinttitulo"));
				objSintesisProduce.setDatsintfecha(resultado
						.getString("datsintfecha"));
				objSintesisProduce.setVchsintdocumento(resultado
						.getString("vchsintdocumento"));
				objSintesisProduce.setVchsintdocumentoformato(resultado
						.getString("vchsintdocumentoformato"));
				objSintesisProduce.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objSintesisProduce.setDatusefecha(resultado
						.getString("datusefecha"));
				objSintesisProduce.setIntestcodigo(resultado
						.getInt("intestcodigo"));

				listSintesis.add(objSintesisProduce);

			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			// This also runs when an exception skipped the close calls above, so the connection is
			// handed back to Conexion on both paths.
			objConexion.cerrar(base);
		}
		return listSintesis;
	}

	/**
	 * Counts every row with no filter and pairs with consultarSintesisProducePanel for page
	 * totals; it returns 0 if the query fails.
	 */
	public int consultarCantidadSintesisProducePanel() {
		base = objConexion.conectarse();
		int rows = 0;
		String query = "SELECT count(*) as rows FROM empsintesisproduce";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}

	/**
	 * Uses the same paging as consultarSintesisProducePanel, filtered by the four search
	 * parameters; each must be present in the request, since equals is called on the values and a
	 * null would throw NullPointerException.
	 */
	public ArrayList consultarSintesisProduceBusPanel(
			HttpServletRequest request, String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		int inicio = (Integer.parseInt(pagina)) * cantidad; // dependiendo de la
															// pagina genera la
															// cantidad en
															// mult de
															// CANTIDAD_REGISTROS_X_PAGINA_PANEL

		String titulo = new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		titulo = request.getParameter("tituloBus");
		fechaini = request.getParameter("fechaIniBus");
		fechafin = request.getParameter("fechaFinBus");
		estado = request.getParameter("estadoBus");

		ArrayList listSintesis = new ArrayList();
		SintesisProduce objSintesisProduce = null;

		// condicion de estado
		String westado = "";
		// estadoBus "1" or "0" limits the rows to that state; any other value, such as an empty
		// string, adds no state condition. Only these two fixed fragments can be joined into the
		// SQL text.
		if (estado.equals("1"))
			westado = "and intestcodigo=1";
		else if (estado.equals("0"))
			westado = "and intestcodigo=0";

		String query = "";
		// There are three query shapes. Both dates give an inclusive between range, and only a
		// start date gives an open-ended >= condition. Otherwise there is no date filter, so an
		// end date without a start date is ignored.
		if (!fechaini.equals("") && !fechafin.equals("")) {
			query = "SELECT * FROM empsintesisproduce where vchsinttitulo ilike ?"
					+ " and datsintfecha between CAST(? AS date) and CAST(? AS date) "
					+ westado
					+ " ORDER BY intsintcodigo desc LIMIT ? OFFSET ?";
		} else if (!fechaini.equals("") && fechafin.equals("")) {
			query = "SELECT * FROM empsintesisproduce where vchsinttitulo ilike ?"
					+ " and datsintfecha >= CAST(? AS date) "
					+ westado + " ORDER BY intsintcodigo desc LIMIT ? OFFSET ?";
		} else {
			query = "SELECT * FROM empsintesisproduce where vchsinttitulo ilike ? "
					+ westado
					+ " ORDER BY intsintcodigo desc LIMIT ? OFFSET ?";
		}

		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// los parametros se enlazan en el mismo orden que aparecen en la consulta
			int indice = 1;
			// The title is matched as a case-insensitive substring with PostgreSQL ilike, so
			// "agro" becomes "%agro%"; an empty title becomes "%%" and matches every non-null
			// title.
			comando.setString(indice++, "%" + titulo + "%");
			// The branches match the query choice. With both dates, placeholders 1 to 5 are title,
			// start, end, limit and offset. With only a start date the end is skipped, so limit
			// and offset move to 3 and 4. With no start date they are 2 and 3.
			if (!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
				if (!fechafin.equals(""))
					comando.setString(indice++, fechafin);
			}
			comando.setInt(indice++, cantidad);
			comando.setInt(indice, inicio);

			resultado = comando.executeQuery();
			while (resultado.next()) {
				objSintesisProduce = new SintesisProduce();
				objSintesisProduce.setIntsintcodigo(resultado
						.getInt("intsintcodigo"));
				objSintesisProduce.setVchsinttitulo(resultado
						.getString("vchsinttitulo"));
				objSintesisProduce.setDatsintfecha(resultado
						.getString("datsintfecha"));
				objSintesisProduce.setVchsintdocumento(resultado
						.getString("vchsintdocumento"));
				objSintesisProduce.setVchsintdocumentoformato(resultado
						.getString("vchsintdocumentoformato"));
				objSintesisProduce.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objSintesisProduce.setDatusefecha(resultado
						.getString("datusefecha"));
				objSintesisProduce.setIntestcodigo(resultado
						.getInt("intestcodigo"));

				listSintesis.add(objSintesisProduce);
			}

			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return listSintesis;
	}

	/* consulta cantidad de registros segun busqueda */
	public int consultarCantidadSintesisProduceBusPanel(
			HttpServletRequest request) {
		// Builds the same filter as consultarSintesisProduceBusPanel but without LIMIT/OFFSET, so
		// for the same request the count equals the number of rows across all of its pages.
		String titulo = new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		titulo = request.getParameter("tituloBus");
		fechaini = request.getParameter("fechaIniBus");
		fechafin = request.getParameter("fechaFinBus");
		estado = request.getParameter("estadoBus");

		String westado = "";
		if (estado.equals("1"))
			westado = "and intestcodigo=1";
		else if (estado.equals("0"))
			westado = "and intestcodigo=0";

		String query = "";
		if (!fechaini.equals("") && !fechafin.equals("")) {
			query = "SELECT count(*) as rows FROM empsintesisproduce where vchsinttitulo ilike ?"
					+ " and datsintfecha between CAST(? AS date) and CAST(? AS date) "
					+ westado;
		} else if (!fechaini.equals("") && fechafin.equals("")) {
			query = "SELECT count(*) as rows FROM empsintesisproduce where vchsinttitulo ilike ?"
					+ " and datsintfecha >= CAST(? AS date) "
					+ westado;
		} else {
			query = "SELECT count(*) as rows FROM empsintesisproduce where vchsinttitulo ilike ? "
					+ westado + "";
		}

		int rows = 0;
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// los parametros se enlazan en el mismo orden que aparecen en la consulta
			int indice = 1;
			comando.setString(indice++, "%" + titulo + "%");
			if (!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
				// This is the last placeholder, so indice is not incremented; with both dates the
				// end date is bound to position 3.
				if (!fechafin.equals(""))
					comando.setString(indice, fechafin);
			}
			resultado = comando.executeQuery();
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}

	/* insertar sintesis */

	public boolean insertarSintesisProduce(String titulo, String fecha,
			String documento, String formatodocumento, String estado,
			String fechaUsuario) {
		// Inserts a row and returns true when the INSERT runs without SQLException. fecha must be
		// yyyy-[m]m-[d]d for Date.valueOf, and fechaUsuario must be yyyy-[m]m-[d]d hh:mm:ss[.f]
		// for Timestamp.valueOf; a bad format throws IllegalArgumentException, and a non-numeric
		// estado throws NumberFormatException. Neither is caught here.
		base = objConexion.conectarse();
		boolean ind = false;
		String query = "INSERT INTO empsintesisproduce(intsintcodigo,vchsinttitulo,datsintfecha,vchsintdocumento,vchsintdocumentoformato,intestcodigo,datusefecha) VALUES(?,?,?,?,?,?,?)";
		// This call must come after conectarse above, because generarIdDocumentoInterno prepares
		// its query on base and never opens a connection itself.
		String idSintesis = generarIdDocumentoInterno(); // generar id para
															// sintesisProduce

		try {
			comando = base.prepareStatement(query);
			// The id comes back as text and is parsed here; for example, a table whose highest
			// code is 10000005 yields 10000006.
			comando.setInt(1, Integer.parseInt(idSintesis));
			comando.setString(2, titulo);
			comando.setDate(3, Date.valueOf(fecha));
			comando.setString(4, documento);
			comando.setString(5, formatodocumento);
			comando.setInt(6, Integer.parseInt(estado));
			comando.setTimestamp(7, Timestamp.valueOf(fechaUsuario));

			int valor = comando.executeUpdate();
			// executeUpdate returns a row count, so ind becomes true whenever the statement
			// executes without throwing.
			if (valor != -1)
				ind = true;
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return ind;
	}

	/*
	 * se genera el id de acuerdo al valor maximo de la tabla + 1 cuando no hay
	 * nignun registro el id es 10000000
	 */
	public String generarIdDocumento() {
		// Opens and closes its own connection, unlike generarIdDocumentoInterno, so it can be
		// called without an open base.
		base = objConexion.conectarse();
		String max = "10000000";
		String query = "SELECT max(intsintcodigo)+1 as id FROM empsintesisproduce";

		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			if (resultado.next()) {
				max = resultado.getString("id");
				// max() over an empty table is SQL NULL, the +1 keeps it NULL, and getString
				// returns null, which is the case that falls back to the default.
				if (max == null) {
					max = "10000000";
				}
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		// If the query throws before a value is read, the default "10000000" is what comes back.
		return max;
	}

	/*
	 * se genera el id de acuerdo al valor maximo de la tabla + 1 cuando no hay
	 * nignun registro el id es 10000000 version interna base ya esta abierta
	 */
	public String generarIdDocumentoInterno() {
		// Needs base to be open already; it leaves base open and overwrites the comando and
		// resultado fields, so a caller prepares its own statement afterwards, as
		// insertarSintesisProduce does.
		String max = "10000000";
		String query = "SELECT max(intsintcodigo)+1 as id FROM empsintesisproduce";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			if (resultado.next()) {
				max = resultado.getString("id");
				if (max == null) {
					max = "10000000";
				}
			}
			resultado.close();
			comando.close();
		} catch (SQLException e) {
			// There is no finally that closes base, because the connection belongs to the caller
			// and is still needed for its insert.
			System.out.println("Error: " + e);
		}
		return max;
	}

	/* consultar sintesis */
	public ArrayList obtenerSintesisProduce() {
		// Returns every row with intestcodigo 1, newest datsintfecha first and without paging; an
		// empty list means either no such rows or a failed query.
		base = objConexion.conectarse();
		ArrayList listObjSintesisProduce = new ArrayList();
		SintesisProduce objSintesisProduce;
		String query = "SELECT * FROM empsintesisproduce WHERE intestcodigo=1 order by datsintfecha desc";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objSintesisProduce = new SintesisProduce();
				objSintesisProduce.setIntsintcodigo(resultado
						.getInt("intsintcodigo"));
				objSintesisProduce.setVchsinttitulo(resultado
						.getString("vchsinttitulo"));
				objSintesisProduce.setDatsintfecha(resultado
						.getString("datsintfecha"));
				objSintesisProduce.setVchsintdocumento(resultado
						.getString("vchsintdocumento"));
				objSintesisProduce.setVchsintdocumentoformato(resultado
						.getString("vchsintdocumentoformato"));
				objSintesisProduce.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objSintesisProduce.setDatusefecha(resultado
						.getString("datusefecha"));
				objSintesisProduce.setIntestcodigo(resultado
						.getInt("intestcodigo"));
				listObjSintesisProduce.add(objSintesisProduce);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return listObjSintesisProduce;
	}

	/* eliminar registro sintesis */

	public boolean eliminarSintesisProduce(String idSintesis) {
		// Deletes by code; idSintesis must parse as an int, otherwise NumberFormatException
		// propagates out of this method.
		base = objConexion.conectarse();
		boolean ind = false;
		String query = "DELETE FROM empsintesisproduce WHERE intsintcodigo = ?";

		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(idSintesis));
			int valor = comando.executeUpdate();
			// A delete that matches no row still returns a count of 0, so the method reports true
			// even when that code does not exist.
			if (valor != -1)
				ind = true;
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return ind; // retorna true o false, dependiendo de que funciono o no.
	}
}
