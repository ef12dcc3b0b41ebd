/*
 * Reads companies from the empbuscadorempresas table, only rows whose intestcodigo is 1, and maps
 * each row column by column into a BuscadorEmpresas. Paging works in pairs: a page method returns
 * five rows for a zero-based page index, and a matching count method returns the total for the
 * same filter so the caller can size the pager. The search pair takes its filters from the request
 * parameters empresa, distrito and tipo_empresa. Every method opens its own connection through
 * Conexion, keeps connection, statement and result in the shared instance fields, and hands the
 * connection to Conexion.cerrar in a finally block. SQL errors are printed rather than thrown, and
 * the method returns an empty or partial list, zero, or null.
 */
package empresas.dao;

import empresas.entity.BuscadorEmpresas;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class BuscadorEmpresasDAO {

	/**
	 * The connection, statement and result are instance fields rather than locals, so every method
	 * call overwrites them, and two calls running at the same time on one instance would share
	 * them.
	 */
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	/**
	 * One Conexion per DAO instance; each method asks it for a fresh connection with conectarse
	 * and returns that connection with cerrar.
	 */
	Conexion objConexion = new Conexion();

	/**
	 * Rows per page for both page queries: page index p maps to OFFSET p × 5, so page "3" starts
	 * at row 15.
	 */
	public static final int CANTIDAD_REGISTROS_X_PAGINA = 5;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

	/**
	 * Returns one page of active companies ordered by name. The page index is zero-based: "0"
	 * gives rows 0-4, "2" gives rows 10-14. A non-numeric or null page throws
	 * NumberFormatException before any query runs, and before the connection is opened.
	 */
	public ArrayList consultarDirectorioEmpresasPag(String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA;
		int inicio = Integer.parseInt(pagina) * cantidad;
		BuscadorEmpresas objBuscadorEmpresas;

		ArrayList listObjBuscadorEmpresas = new ArrayList();

		// Ordering by name before LIMIT and OFFSET keeps pages stable between requests, although
		// companies sharing a name may swap across a page boundary because SQL leaves their
		// relative order unspecified.
		String query = "SELECT * FROM empbuscadorempresas " +
					   "WHERE intestcodigo=1 " +
					   "ORDER BY vchbusempnombre LIMIT ? OFFSET ?";
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// Parameter 1 is LIMIT and parameter 2 is OFFSET, matching their order in the query
			// string.
			comando.setInt(1, cantidad);
			comando.setInt(2, inicio);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				// A new object is created per row, so each list entry is independent. Every getter
				// names a column. If a column is missing from the table, the getter raises
				// SQLException, the catch below prints it, and the list keeps only the rows
				// already added.
				objBuscadorEmpresas = new BuscadorEmpresas();
				objBuscadorEmpresas.setIntbusempcodigo(resultado
						.getInt("intbusempcodigo"));
				objBuscadorEmpresas.setVchbusemppalabrasclave(resultado
						.getString("vchbusemppalabrasclave"));
				objBuscadorEmpresas
						.setVchbusemptipo(resultado.getString("vchbusemptipo"));
				objBuscadorEmpresas.setVchbusempnrotrabajadores(resultado
						.getString("vchbusempnrotrabajadores"));
				objBuscadorEmpresas
						.setVchbusempcodciiu(resultado.getString("vchbusempcodciiu"));
				objBuscadorEmpresas.setVchbusemprubro(resultado
						.getString("vchbusemprubro"));
				objBuscadorEmpresas.setVchbusempcategoria(resultado
						.getString("vchbusempcategoria"));
				objBuscadorEmpresas.setVchbusempnombre(resultado
						.getString("vchbusempnombre"));
				objBuscadorEmpresas.setVchbusempdireccion(resultado
						.getString("vchbusempdireccion"));
				objBuscadorEmpresas.setVchbusempproducto(resultado
						.getString("vchbusempproducto"));
				objBuscadorEmpresas.setVchbusempdistrito(resultado
						.getString("vchbusempdistrito"));
				objBuscadorEmpresas.setVchbusemptelefono(resultado
						.getString("vchbusemptelefono"));
				objBuscadorEmpresas.setVchbusempfax(resultado
						.getString("vchbusempfax"));
				objBuscadorEmpresas.setVchbusempruc(resultado
						.getString("vchbusempruc"));
				objBuscadorEmpresas.setVchbusempcorreo(resultado
						.getString("vchbusempcorreo"));
				objBuscadorEmpresas.setVchbusempcorreogrc(resultado
						.getString("vchbusempcorreogrc"));
				objBuscadorEmpresas.setVchbusemppaginaweb(resultado
						.getString("vchbusemppaginaweb"));
				objBuscadorEmpresas
						.setVchbusemplogo(resultado.getString("vchbusemplogo"));
				objBuscadorEmpresas.setVchbusempfoto1(resultado
						.getString("vchbusempfoto1"));
				objBuscadorEmpresas.setVchbusempfoto2(resultado
						.getString("vchbusempfoto2"));
				objBuscadorEmpresas.setVchbusempfoto3(resultado
						.getString("vchbusempfoto3"));
				objBuscadorEmpresas
						.setVchbusempmapa(resultado.getString("vchbusempmapa"));
				objBuscadorEmpresas.setVchbusempnucleourbano(resultado
						.getString("vchbusempnucleourbano"));
				objBuscadorEmpresas.setVchbusempannioinicio(resultado
						.getString("vchbusempannioinicio"));
				objBuscadorEmpresas.setVchbusempmateriaprima(resultado
						.getString("vchbusempmateriaprima"));
				// getInt returns 0 for SQL NULL, so a missing user or state code reads as 0 rather
				// than failing.
				objBuscadorEmpresas.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				// The date column is read as text, in whatever form the driver produces for
				// getString.
				objBuscadorEmpresas.setDatusefecha(resultado
						.getString("datusefecha"));
				objBuscadorEmpresas.setIntestcodigo(resultado
						.getInt("intestcodigo"));
				listObjBuscadorEmpresas.add(objBuscadorEmpresas);
			}
			// An SQLException skips these closes, the finally below closes the connection, and the
			// caller gets whatever rows were read so far.
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}

		return listObjBuscadorEmpresas;
	}

	/**
	 * Counts the same set of active companies that consultarDirectorioEmpresasPag pages through.
	 * With 12 rows, pages "0", "1" and "2" hold 5, 5 and 2 companies.
	 */
	public int consultarCantidadDirectorioEmpresas() {
		base = objConexion.conectarse();
		int rows = 0;
		// The alias rows is the name getInt reads below; renaming one requires renaming the other.
		String query = "SELECT count(*) as rows FROM empbuscadorempresas WHERE intestcodigo=1";
		try {
			comando = base.prepareStatement(query);

			resultado = comando.executeQuery();
			// count(*) always yields exactly one row, so rows stays 0 only when the query fails
			// before the value is read.
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();

			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}

	/**
	 * Search variant of the page query: the three request parameters narrow the active companies
	 * before paging, still five per page. A non-numeric or null page throws NumberFormatException
	 * before the request is read or a connection is opened.
	 */
	public ArrayList consultarDirectorioEmpresasBusHome(HttpServletRequest request,
			String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA;
		// This is plain int arithmetic. A page of 429496730 or more wraps to a negative offset,
		// and a negative page gives one directly. PostgreSQL rejects a negative OFFSET, so the
		// catch prints the error and an empty list is returned.
		int inicio = Integer.parseInt(pagina) * cantidad;

		BuscadorEmpresas objBuscadorEmpresas;
		String empresa = new String();
		String distrito = new String();
		String tipo_empresa = new String();

		// getParameter returns null for an absent parameter. The concatenation below then builds
		// the pattern "%null%", which matches only values containing the text null. An empty
		// parameter gives "%%", which matches any non-null value.
		empresa=request.getParameter("empresa");
		distrito=request.getParameter("distrito");
		tipo_empresa=request.getParameter("tipo_empresa");

		ArrayList listObjBuscadorEmpresas = new ArrayList();
		
		// Each ilike is a case-insensitive substring match, and the three conditions are joined
		// with AND, so a company must match all three; a NULL column never matches. A percent sign
		// or underscore typed by the user stays a wildcard, because the code only adds the
		// surrounding percent signs.
		String query = " SELECT * FROM empbuscadorempresas"
				+ " WHERE intestcodigo= 1 " 
				+ " and vchbusemppalabrasclave ilike ?"
			    + " and vchbusempdistrito ilike ?"
			    + " and vchbusemptipo ilike ?"
			    + " ORDER BY vchbusempnombre LIMIT ? OFFSET ?";
		
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// Placeholders are filled in order: keywords, district, type, then LIMIT and OFFSET.
			// For example, empresa "pan" becomes "%pan%" and matches keywords such as "Panaderia"
			// regardless of case.
			comando.setString(1, "%" + empresa + "%");
			comando.setString(2, "%" + distrito + "%");
			comando.setString(3, "%" + tipo_empresa + "%");
			comando.setInt(4, cantidad);
			comando.setInt(5, inicio);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objBuscadorEmpresas = new BuscadorEmpresas();
				objBuscadorEmpresas.setIntbusempcodigo(resultado
						.getInt("intbusempcodigo"));
				objBuscadorEmpresas.setVchbusemppalabrasclave(resultado
						.getString("vchbusemppalabrasclave"));
				objBuscadorEmpresas
						.setVchbusemptipo(resultado.getString("vchbusemptipo"));
				objBuscadorEmpresas.setVchbusempnrotrabajadores(resultado
						.getString("vchbusempnrotrabajadores"));
				objBuscadorEmpresas
						.setVchbusempcodciiu(resultado.getString("vchbusempcodciiu"));
				objBuscadorEmpresas.setVchbusemprubro(resultado
						.getString("vchbusemprubro"));
				objBuscadorEmpresas.setVchbusempcategoria(resultado
						.getString("vchbusempcategoria"));
				objBuscadorEmpresas.setVchbusempnombre(resultado
						.getString("vchbusempnombre"));
				objBuscadorEmpresas.setVchbusempdireccion(resultado
						.getString("vchbusempdireccion"));
				objBuscadorEmpresas.setVchbusempproducto(resultado
						.getString("vchbusempproducto"));
				objBuscadorEmpresas.setVchbusempdistrito(resultado
						.getString("vchbusempdistrito"));
				objBuscadorEmpresas.setVchbusemptelefono(resultado
						.getString("vchbusemptelefono"));
				objBuscadorEmpresas.setVchbusempfax(resultado
						.getString("vchbusempfax"));
				objBuscadorEmpresas.setVchbusempruc(resultado
						.getString("vchbusempruc"));
				objBuscadorEmpresas.setVchbusempcorreo(resultado
						.getString("vchbusempcorreo"));
				objBuscadorEmpresas.setVchbusempcorreogrc(resultado
						.getString("vchbusempcorreogrc"));
				objBuscadorEmpresas.setVchbusemppaginaweb(resultado
						.getString("vchbusemppaginaweb"));
				objBuscadorEmpresas
						.setVchbusemplogo(resultado.getString("vchbusemplogo"));
				objBuscadorEmpresas.setVchbusempfoto1(resultado
						.getString("vchbusempfoto1"));
				objBuscadorEmpresas.setVchbusempfoto2(resultado
						.getString("vchbusempfoto2"));
				objBuscadorEmpresas.setVchbusempfoto3(resultado
						.getString("vchbusempfoto3"));
				objBuscadorEmpresas
						.setVchbusempmapa(resultado.getString("vchbusempmapa"));
				objBuscadorEmpresas.setVchbusempnucleourbano(resultado
						.getString("vchbusempnucleourbano"));
				objBuscadorEmpresas.setVchbusempannioinicio(resultado
						.getString("vchbusempannioinicio"));
				objBuscadorEmpresas.setVchbusempmateriaprima(resultado
						.getString("vchbusempmateriaprima"));
				objBuscadorEmpresas.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objBuscadorEmpresas.setDatusefecha(resultado
						.getString("datusefecha"));
				objBuscadorEmpresas.setIntestcodigo(resultado
						.getInt("intestcodigo"));
				listObjBuscadorEmpresas.add(objBuscadorEmpresas);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}

		return listObjBuscadorEmpresas;
	}

	/**
	 * Counts the companies that consultarDirectorioEmpresasBusHome pages through for the same
	 * request, so both must see the same three parameters for the pager to fit the results.
	 */
	public int consultarCantidadDirectorioEmpresasBusHome(HttpServletRequest request) {
		String empresa = new String();
		String distrito = new String();
		String tipo_empresa = new String();

		empresa=request.getParameter("empresa");
		distrito=request.getParameter("distrito");
		tipo_empresa=request.getParameter("tipo_empresa");
		
		// This WHERE clause repeats the search query's filters. If either query changes, the other
		// must change too, or the count no longer matches the pages.
		String query="SELECT count(*) as rows FROM empbuscadorempresas WHERE intestcodigo=1" 
				+" AND vchbusemppalabrasclave ilike ?"
			    + " and vchbusempdistrito ilike ?"
			    + " and vchbusemptipo ilike ?";
		
		int rows = 0;
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			comando.setString(1, "%" + empresa + "%");
			comando.setString(2, "%" + distrito + "%");
			comando.setString(3, "%" + tipo_empresa + "%");

			resultado = comando.executeQuery();
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();

			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}

	/**
	 * Loads one active company by its numeric key. Returns null when no active row has that key or
	 * the query fails. A non-numeric key throws NumberFormatException; the connection opened above
	 * is still closed.
	 */
	public BuscadorEmpresas obtenerBuscadorEmpresasPK(String intbusempcodigo) {
		base = objConexion.conectarse();

		BuscadorEmpresas objBuscadorEmpresas = null;

		String query = "select * from empbuscadorempresas where intestcodigo=1 and intbusempcodigo= ? ";

		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(intbusempcodigo));

			resultado = comando.executeQuery();
			// Only the first matching row is read; when nothing matches, the initial null is
			// returned.
			if (resultado.next()) {
				objBuscadorEmpresas = new BuscadorEmpresas();
				objBuscadorEmpresas.setIntbusempcodigo(resultado
						.getInt("intbusempcodigo"));
				objBuscadorEmpresas.setVchbusemppalabrasclave(resultado
						.getString("vchbusemppalabrasclave"));
				objBuscadorEmpresas
						.setVchbusemptipo(resultado.getString("vchbusemptipo"));
				objBuscadorEmpresas.setVchbusempnrotrabajadores(resultado
						.getString("vchbusempnrotrabajadores"));
				objBuscadorEmpresas
						.setVchbusempcodciiu(resultado.getString("vchbusempcodciiu"));
				objBuscadorEmpresas.setVchbusemprubro(resultado
						.getString("vchbusemprubro"));
				objBuscadorEmpresas.setVchbusempcategoria(resultado
						.getString("vchbusempcategoria"));
				objBuscadorEmpresas.setVchbusempnombre(resultado
						.getString("vchbusempnombre"));
				objBuscadorEmpresas.setVchbusempdireccion(resultado
						.getString("vchbusempdireccion"));
				objBuscadorEmpresas.setVchbusempproducto(resultado
						.getString("vchbusempproducto"));
				objBuscadorEmpresas.setVchbusempdistrito(resultado
						.getString("vchbusempdistrito"));
				objBuscadorEmpresas.setVchbusemptelefono(resultado
						.getString("vchbusemptelefono"));
				objBuscadorEmpresas.setVchbusempfax(resultado
						.getString("vchbusempfax"));
				objBuscadorEmpresas.setVchbusempruc(resultado
						.getString("vchbusempruc"));
				objBuscadorEmpresas.setVchbusempcorreo(resultado
						.getString("vchbusempcorreo"));
				objBuscadorEmpresas.setVchbusempcorreogrc(resultado
						.getString("vchbusempcorreogrc"));
				objBuscadorEmpresas.setVchbusemppaginaweb(resultado
						.getString("vchbusemppaginaweb"));
				objBuscadorEmpresas
						.setVchbusemplogo(resultado.getString("vchbusemplogo"));
				objBuscadorEmpresas.setVchbusempfoto1(resultado
						.getString("vchbusempfoto1"));
				objBuscadorEmpresas.setVchbusempfoto2(resultado
						.getString("vchbusempfoto2"));
				objBuscadorEmpresas.setVchbusempfoto3(resultado
						.getString("vchbusempfoto3"));
				objBuscadorEmpresas
						.setVchbusempmapa(resultado.getString("vchbusempmapa"));
				objBuscadorEmpresas.setVchbusempnucleourbano(resultado
						.getString("vchbusempnucleourbano"));
				objBuscadorEmpresas.setVchbusempannioinicio(resultado
						.getString("vchbusempannioinicio"));
				objBuscadorEmpresas.setVchbusempmateriaprima(resultado
						.getString("vchbusempmateriaprima"));
				objBuscadorEmpresas.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objBuscadorEmpresas.setDatusefecha(resultado
						.getString("datusefecha"));
				objBuscadorEmpresas.setIntestcodigo(resultado
						.getInt("intestcodigo"));
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}

		return objBuscadorEmpresas;
	}

	/**
	 * Returns every active company ordered by name in one list, with no paging, so the list grows
	 * with the table.
	 */
	public ArrayList consultarBuscadorEmpresas() {
		base = objConexion.conectarse();
		ArrayList listBuscadorEmpresas = new ArrayList();
		BuscadorEmpresas objBuscadorEmpresas = null;

		String query = "select * from empbuscadorempresas where intestcodigo=1 order by vchbusempnombre";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objBuscadorEmpresas = new BuscadorEmpresas();
				objBuscadorEmpresas.setIntbusempcodigo(resultado
						.getInt("intbusempcodigo"));
				objBuscadorEmpresas.setVchbusemppalabrasclave(resultado
						.getString("vchbusemppalabrasclave"));
				objBuscadorEmpresas
						.setVchbusemptipo(resultado.getString("vchbusemptipo"));
				objBuscadorEmpresas.setVchbusempnrotrabajadores(resultado
						.getString("vchbusempnrotrabajadores"));
				objBuscadorEmpresas
						.setVchbusempcodciiu(resultado.getString("vchbusempcodciiu"));
				objBuscadorEmpresas.setVchbusemprubro(resultado
						.getString("vchbusemprubro"));
				objBuscadorEmpresas.setVchbusempcategoria(resultado
						.getString("vchbusempcategoria"));
				objBuscadorEmpresas.setVchbusempnombre(resultado
						.getString("vchbusempnombre"));
				objBuscadorEmpresas.setVchbusempdireccion(resultado
						.getString("vchbusempdireccion"));
				objBuscadorEmpresas.setVchbusempproducto(resultado
						.getString("vchbusempproducto"));
				objBuscadorEmpresas.setVchbusempdistrito(resultado
						.getString("vchbusempdistrito"));
				objBuscadorEmpresas.setVchbusemptelefono(resultado
						.getString("vchbusemptelefono"));
				objBuscadorEmpresas.setVchbusempfax(resultado
						.getString("vchbusempfax"));
				objBuscadorEmpresas.setVchbusempruc(resultado
						.getString("vchbusempruc"));
				objBuscadorEmpresas.setVchbusempcorreo(resultado
						.getString("vchbusempcorreo"));
				objBuscadorEmpresas.setVchbusempcorreogrc(resultado
						.getString("vchbusempcorreogrc"));
				objBuscadorEmpresas.setVchbusemppaginaweb(resultado
						.getString("vchbusemppaginaweb"));
				objBuscadorEmpresas
						.setVchbusemplogo(resultado.getString("vchbusemplogo"));
				objBuscadorEmpresas.setVchbusempfoto1(resultado
						.getString("vchbusempfoto1"));
				objBuscadorEmpresas.setVchbusempfoto2(resultado
						.getString("vchbusempfoto2"));
				objBuscadorEmpresas.setVchbusempfoto3(resultado
						.getString("vchbusempfoto3"));
				objBuscadorEmpresas
						.setVchbusempmapa(resultado.getString("vchbusempmapa"));
				objBuscadorEmpresas.setVchbusempnucleourbano(resultado
						.getString("vchbusempnucleourbano"));
				objBuscadorEmpresas.setVchbusempannioinicio(resultado
						.getString("vchbusempannioinicio"));
				objBuscadorEmpresas.setVchbusempmateriaprima(resultado
						.getString("vchbusempmateriaprima"));
				objBuscadorEmpresas.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objBuscadorEmpresas.setDatusefecha(resultado
						.getString("datusefecha"));
				objBuscadorEmpresas.setIntestcodigo(resultado
						.getInt("intestcodigo"));
				listBuscadorEmpresas.add(objBuscadorEmpresas);
			}

			resultado.close();
			comando.close();

			base.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}
		return listBuscadorEmpresas;
	}

}
