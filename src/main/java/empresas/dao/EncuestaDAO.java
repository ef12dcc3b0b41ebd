/*
 * Reads and writes survey answers in empencuesta1, mapping each row's personal data, seven
 * question answers, date and state into an Encuesta object. Reads come in four shapes: the full
 * report, one survey by code, a plain panel page, and a filtered panel page whose filters come
 * from the HTTP request. Each paged list has a count method built on the same WHERE clause, so
 * callers can compute page totals. Every method opens a connection through Conexion, keeps the
 * statement and result in shared fields, and passes the connection to cerrar in finally.
 * insertarEncuesta stores a new survey with state 1.
 */
package empresas.dao;

import empresas.entity.Encuesta;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class EncuestaDAO {
	/**
	 * The JDBC objects are fields rather than locals, so each method call replaces whatever the
	 * previous call left in them.
	 */
	Connection base;
	Statement operacion; 
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();
	
	/**
	 * The panel methods here page with 15 rows per page.
	 */
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;  
	
	/**
	 * Returns every survey, newest code first, with no paging. A SQLException is printed, and
	 * whatever rows were mapped before it are returned.
	 */
	public ArrayList consultarEncuestaReporte() {
		base = objConexion.conectarse();
		
		ArrayList listEncuesta = new ArrayList();
		String query = "select * from empencuesta1 order by intenccodigo desc";
		
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();

			while (resultado.next()) {
				Encuesta objEncuesta = new Encuesta();
				objEncuesta.setIntenccodigo(resultado.getInt("intenccodigo"));
				objEncuesta.setVchencnombre(resultado.getString("vchencnombre"));
				objEncuesta.setVchencapellido(resultado.getString("vchencapellido"));
				objEncuesta.setVchencdni(resultado.getString("vchencdni"));
				objEncuesta.setVchencedad(resultado.getString("vchencedad"));
				objEncuesta.setVchencsexo(resultado.getString("vchencsexo"));
				objEncuesta.setVchencocupacion(resultado.getString("vchencocupacion"));
				objEncuesta.setVchenccorreo(resultado.getString("vchenccorreo"));
				
				objEncuesta.setVchencpreg1rpta(resultado.getString("vchencpreg1rpta"));
				objEncuesta.setVchencpreg1rptaotro(resultado.getString("vchencpreg1rptaotro"));
				objEncuesta.setVchencpreg2rpta(resultado.getString("vchencpreg2rpta"));
				objEncuesta.setVchencpreg3rpta(resultado.getString("vchencpreg3rpta"));
				objEncuesta.setVchencpreg4rpta(resultado.getString("vchencpreg4rpta"));
				objEncuesta.setVchencpreg4rptacual(resultado.getString("vchencpreg4rptacual"));
				objEncuesta.setVchencpreg5rpta(resultado.getString("vchencpreg5rpta"));
				objEncuesta.setVchencpreg5rptacual(resultado.getString("vchencpreg5rptacual"));
				objEncuesta.setVchencpreg6rpta(resultado.getString("vchencpreg6rpta"));
				objEncuesta.setVchencpreg7rpta(resultado.getString("vchencpreg7rpta"));
				objEncuesta.setVchencpreg7rptacual(resultado.getString("vchencpreg7rptacual"));
				objEncuesta.setVchencfecha(resultado.getString("vchencfecha"));
				objEncuesta.setIntencestado(resultado.getInt("intencestado"));
				
				listEncuesta.add(objEncuesta);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listEncuesta;
	}//end metodo
	
	/**
	 * Returns null when no survey has that code or when the query fails. idEncuesta must parse as
	 * an int, and a NumberFormatException is not caught.
	 */
	public Encuesta consultarEncuesta(String idEncuesta){
		base = objConexion.conectarse();
		Encuesta objEncuesta = null;
		String query = "select * from empencuesta1 where intenccodigo = ?";
		
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(idEncuesta));
			
			resultado = comando.executeQuery();
			
			if (resultado.next()) {
				objEncuesta = new Encuesta();
				objEncuesta.setIntenccodigo(resultado.getInt("intenccodigo"));
				objEncuesta.setVchencnombre(resultado.getString("vchencnombre"));
				objEncuesta.setVchencapellido(resultado.getString("vchencapellido"));
				objEncuesta.setVchencdni(resultado.getString("vchencdni"));
				objEncuesta.setVchencedad(resultado.getString("vchencedad"));
				objEncuesta.setVchencsexo(resultado.getString("vchencsexo"));
				objEncuesta.setVchencocupacion(resultado.getString("vchencocupacion"));
				objEncuesta.setVchenccorreo(resultado.getString("vchenccorreo"));
				
				objEncuesta.setVchencpreg1rpta(resultado.getString("vchencpreg1rpta"));
				objEncuesta.setVchencpreg1rptaotro(resultado.getString("vchencpreg1rptaotro"));
				objEncuesta.setVchencpreg2rpta(resultado.getString("vchencpreg2rpta"));
				objEncuesta.setVchencpreg3rpta(resultado.getString("vchencpreg3rpta"));
				objEncuesta.setVchencpreg4rpta(resultado.getString("vchencpreg4rpta"));
				objEncuesta.setVchencpreg4rptacual(resultado.getString("vchencpreg4rptacual"));
				objEncuesta.setVchencpreg5rpta(resultado.getString("vchencpreg5rpta"));
				objEncuesta.setVchencpreg5rptacual(resultado.getString("vchencpreg5rptacual"));
				objEncuesta.setVchencpreg6rpta(resultado.getString("vchencpreg6rpta"));
				objEncuesta.setVchencpreg7rpta(resultado.getString("vchencpreg7rpta"));
				objEncuesta.setVchencpreg7rptacual(resultado.getString("vchencpreg7rptacual"));
				objEncuesta.setVchencfecha(resultado.getString("vchencfecha"));
				objEncuesta.setIntencestado(resultado.getInt("intencestado"));				
			} 
			
			resultado.close();
			comando.close();
			base.close();
			
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		
		
		return objEncuesta;
	}
	
	
	/**
	 * Counts surveys with the same filters that consultarEncuestaBusPanel applies, so the two sets
	 * of query branches must stay in step or page totals will not match the listed rows. All four
	 * request parameters must be present, because each is compared with equals.
	 */
	public int consultarCantidadEncuestaBusPanel(HttpServletRequest request) {
	String nombre = new String();
	String fechaini = new String();
	String fechafin = new String();
	String estado = new String();	
	nombre = request.getParameter("nombre");
	fechaini = request.getParameter("fechaIniBus");
	fechafin = request.getParameter("fechaFinBus");
	estado = request.getParameter("estadoBus");
	// estadoBus "1" or "0" adds an intencestado condition; any other value leaves the state
	// unfiltered.
	String westado = "";
	if (estado.equals("1")) {
		westado = "and intencestado=1";
	} else if (estado.equals("0")) {
		westado = "and intencestado=0";
	}

		String query = "";
		
		// Choice of date filter: both dates give an inclusive BETWEEN, a start date alone gives
		// >=, and without a start date no date condition is added, even if an end date was sent.
		if(!fechaini.equals("") && !fechafin.equals("") ) {
		query = "SELECT count(*) as rows FROM empencuesta1 where vchencnombre ilike ?"
				+ " and vchencfecha between ? and ? " + westado;
		}else if (!fechaini.equals("") && fechafin.equals("") ) {
			query = "SELECT count(*) as rows FROM empencuesta1 where vchencnombre ilike ?"
					+ " and vchencfecha >= ? " + westado;
			}else{
		query = "SELECT count(*) as rows FROM empencuesta1 where vchencnombre ilike ? "
				+ westado + "";	
				}
		int rows = 0;
		
		
		base = objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			// indice tracks the next placeholder, so binding follows whichever query was built.
			// nombre is wrapped in % so that ilike, PostgreSQL's case-insensitive LIKE, matches it
			// anywhere in the name.
			int indice = 1;
			comando.setString(indice++, "%" + nombre + "%");
			// las fechas van sin tipo, como un literal de texto
			if (!fechaini.equals("")) {
				comando.setObject(indice++, fechaini, Types.OTHER);
				// The end date is bound only inside the start-date check, matching the query
				// branches: an end date on its own has no placeholder.
				if (!fechafin.equals("")) {
					comando.setObject(indice++, fechafin, Types.OTHER);
				}
			}
			
			resultado = comando.executeQuery();
			
			if(resultado.next()){
				rows = resultado.getInt("rows");
			}
			
			resultado.close();
			comando.close();
			base.close();
			
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			// finally runs after both success and SQLException, so cerrar receives the connection
			// either way; a failed count returns 0.
			objConexion.cerrar(base);
		}
		return rows;
	}
	
	/**
	 * Applies the same request filters as the count method, plus paging at 15 rows: inicio =
	 * pagina * 15, so page "3" skips 45 rows and returns rows 46–60.
	 */
	public ArrayList consultarEncuestaBusPanel(HttpServletRequest request, String pagina){
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		int inicio = Integer.parseInt(pagina) * cantidad;		
		
	String nombre = new String();
	String fechaini = new String();
	String fechafin = new String();
	String estado = new String();	
	nombre = request.getParameter("nombre");
	fechaini = request.getParameter("fechaIniBus");
	fechafin = request.getParameter("fechaFinBus");
	estado = request.getParameter("estadoBus");
	
		ArrayList listEncuesta = new ArrayList();
		Encuesta objEncuesta = null;

	String westado = "";
	
	if (estado.equals("1")) {
		westado = "and intencestado=1";
	} else if (estado.equals("0")) {
		westado = "and intencestado=0";
	}

		// These branches mirror consultarCantidadEncuestaBusPanel, with ORDER BY, LIMIT and OFFSET
		// appended.
		String query = "";
		
		if(!fechaini.equals("") && !fechafin.equals("") ) {
		query = "SELECT * FROM empencuesta1 where vchencnombre ilike ?"
				+ " and vchencfecha between ? and ? " + westado + " ORDER BY intenccodigo desc LIMIT ? OFFSET ?";
		}else if (!fechaini.equals("") && fechafin.equals("") ) {
		query = "SELECT * FROM empencuesta1 where vchencnombre ilike ?"
				+ " and vchencfecha >= ? " + westado + " ORDER BY intenccodigo desc LIMIT ? OFFSET ?";
		}else{
		query = "SELECT * FROM empencuesta1 where vchencnombre ilike ? "
				+ westado + " ORDER BY intenccodigo desc LIMIT ? OFFSET ?";
		}
		
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			int indice = 1;
			comando.setString(indice++, "%" + nombre + "%");
			// las fechas van sin tipo, como un literal de texto
			if (!fechaini.equals("")) {
				comando.setObject(indice++, fechaini, Types.OTHER);
				if (!fechafin.equals("")) {
					comando.setObject(indice++, fechafin, Types.OTHER);
				}
			}
			// LIMIT and OFFSET follow the filter placeholders, so their positions shift: 4 and 5
			// with both dates, 3 and 4 with only a start date, and 2 and 3 with no dates.
			comando.setInt(indice++, cantidad);
			comando.setInt(indice, inicio);
			
			resultado = comando.executeQuery();

			while (resultado.next()) {
				objEncuesta = new Encuesta();
				objEncuesta.setIntenccodigo(resultado.getInt("intenccodigo"));
				objEncuesta.setVchencnombre(resultado.getString("vchencnombre"));
				objEncuesta.setVchencapellido(resultado.getString("vchencapellido"));
				objEncuesta.setVchencdni(resultado.getString("vchencdni"));
				objEncuesta.setVchencedad(resultado.getString("vchencedad"));
				objEncuesta.setVchencsexo(resultado.getString("vchencsexo"));
				objEncuesta.setVchencocupacion(resultado.getString("vchencocupacion"));
				objEncuesta.setVchenccorreo(resultado.getString("vchenccorreo"));
				
				objEncuesta.setVchencpreg1rpta(resultado.getString("vchencpreg1rpta"));
				objEncuesta.setVchencpreg1rptaotro(resultado.getString("vchencpreg1rptaotro"));
				objEncuesta.setVchencpreg2rpta(resultado.getString("vchencpreg2rpta"));
				objEncuesta.setVchencpreg3rpta(resultado.getString("vchencpreg3rpta"));
				objEncuesta.setVchencpreg4rpta(resultado.getString("vchencpreg4rpta"));
				objEncuesta.setVchencpreg4rptacual(resultado.getString("vchencpreg4rptacual"));
				objEncuesta.setVchencpreg5rpta(resultado.getString("vchencpreg5rpta"));
				objEncuesta.setVchencpreg5rptacual(resultado.getString("vchencpreg5rptacual"));
				objEncuesta.setVchencpreg6rpta(resultado.getString("vchencpreg6rpta"));
				objEncuesta.setVchencpreg7rpta(resultado.getString("vchencpreg7rpta"));
				objEncuesta.setVchencpreg7rptacual(resultado.getString("vchencpreg7rptacual"));
				objEncuesta.setVchencfecha(resultado.getString("vchencfecha"));
				objEncuesta.setIntencestado(resultado.getInt("intencestado"));
				
				listEncuesta.add(objEncuesta);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listEncuesta;
	}//end metodo
	
	
	/**
	 * Counts all surveys without filters, pairing with consultarEncuestaPanel; returns 0 if the
	 * query fails.
	 */
	public int consultarCantidadEncuestaPanel() {
		base = objConexion.conectarse();
		int rows = 0 ;
		String query = "SELECT count(*) as rows FROM empencuesta1";
		
		try {
			comando=base.prepareStatement(query);
			resultado = comando.executeQuery();
			
			if(resultado.next()){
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
	 * Returns an unfiltered panel page, newest first. pagina is zero-based, so "0" returns rows
	 * 1–15 and "1" returns rows 16–30; a non-numeric pagina throws before any connection is
	 * opened.
	 */
	public ArrayList consultarEncuestaPanel(String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		int inicio = Integer.parseInt(pagina) * cantidad;
		
		ArrayList listEncuesta = new ArrayList();
		Encuesta objEncuesta = null;
		String query = "SELECT * FROM empencuesta1 order by intenccodigo desc limit ? OFFSET ?";
		
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, cantidad);
			comando.setInt(2, inicio);
			resultado = comando.executeQuery();

			while (resultado.next()) {
				objEncuesta = new Encuesta();
				objEncuesta.setIntenccodigo(resultado.getInt("intenccodigo"));
				objEncuesta.setVchencnombre(resultado.getString("vchencnombre"));
				objEncuesta.setVchencapellido(resultado.getString("vchencapellido"));
				objEncuesta.setVchencdni(resultado.getString("vchencdni"));
				objEncuesta.setVchencedad(resultado.getString("vchencedad"));
				objEncuesta.setVchencsexo(resultado.getString("vchencsexo"));
				objEncuesta.setVchencocupacion(resultado.getString("vchencocupacion"));
				objEncuesta.setVchenccorreo(resultado.getString("vchenccorreo"));
				
				objEncuesta.setVchencpreg1rpta(resultado.getString("vchencpreg1rpta"));
				objEncuesta.setVchencpreg1rptaotro(resultado.getString("vchencpreg1rptaotro"));
				objEncuesta.setVchencpreg2rpta(resultado.getString("vchencpreg2rpta"));
				objEncuesta.setVchencpreg3rpta(resultado.getString("vchencpreg3rpta"));
				objEncuesta.setVchencpreg4rpta(resultado.getString("vchencpreg4rpta"));
				objEncuesta.setVchencpreg4rptacual(resultado.getString("vchencpreg4rptacual"));
				objEncuesta.setVchencpreg5rpta(resultado.getString("vchencpreg5rpta"));
				objEncuesta.setVchencpreg5rptacual(resultado.getString("vchencpreg5rptacual"));
				objEncuesta.setVchencpreg6rpta(resultado.getString("vchencpreg6rpta"));
				objEncuesta.setVchencpreg7rpta(resultado.getString("vchencpreg7rpta"));
				objEncuesta.setVchencpreg7rptacual(resultado.getString("vchencpreg7rptacual"));
				objEncuesta.setVchencfecha(resultado.getString("vchencfecha"));
				objEncuesta.setIntencestado(resultado.getInt("intencestado"));
				
				listEncuesta.add(objEncuesta);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listEncuesta;
	}//end metodo
	
	/**
	 * Inserts one survey, with arguments bound in the column order of the INSERT, in which correo
	 * comes before ocupacion. edad must parse as an int and fecha must have the yyyy-[m]m-[d]d
	 * form that Date.valueOf accepts; otherwise a NumberFormatException or
	 * IllegalArgumentException escapes, because only SQLException is caught.
	 */
	public boolean insertarEncuesta(String nombre, String apellidos, String dni,
			String edad, String sexo, String correo, String ocupacion,
			String preg1rpta, String preg1rptaotro, String preg2rpta, String preg3rpta, String preg4rpta,
			String preg4rptacual, String preg5rpta, String preg5rptacual, String preg6rpta, String preg7rpta,
			String preg7rptacual, String fecha) {
		base = objConexion.conectarse();
		boolean ind=false;
		String query = "INSERT INTO empencuesta1(vchencnombre, vchencapellido, vchencdni, vchencedad,"
				+ "vchencsexo, vchenccorreo, vchencocupacion, vchencpreg1rpta, vchencpreg1rptaotro,"
				+ "vchencpreg2rpta, vchencpreg3rpta, vchencpreg4rpta, vchencpreg4rptacual,"
				+ "vchencpreg5rpta, vchencpreg5rptacual, vchencpreg6rpta, vchencpreg7rpta,"
				+ "vchencpreg7rptacual, vchencfecha, intencestado) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Every new survey is stored with intencestado 1, the value the panel filter selects when
		// estadoBus is "1".
		int estado = 1;
		
		try {
			comando = base.prepareStatement(query);
			comando.setString(1, nombre);
			comando.setString(2, apellidos);
			comando.setString(3, dni);
			comando.setInt(4, Integer.parseInt(edad));
			comando.setString(5, sexo);
			comando.setString(6, correo);
			comando.setString(7, ocupacion);
			
			comando.setString(8, preg1rpta);
			comando.setString(9, preg1rptaotro);
			comando.setString(10, preg2rpta);
			comando.setString(11, preg3rpta);
			comando.setString(12, preg4rpta);
			comando.setString(13, preg4rptacual);
			comando.setString(14, preg5rpta);
			comando.setString(15, preg5rptacual);
			comando.setString(16, preg6rpta);
			comando.setString(17, preg7rpta);
			comando.setString(18, preg7rptacual);
			comando.setDate(19, Date.valueOf(fecha));
			comando.setInt(20, estado);
			
			// executeUpdate returns a row count, which is never -1, so ind becomes true whenever
			// the insert completes; a SQLException prints its stack trace and leaves ind false.
			int valor = comando.executeUpdate();
			
			if(valor != -1){
				ind=true;
			}
						
			comando.close();
			base.close();
			
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			objConexion.cerrar(base);
		}
		
		return ind;
	}

}//end class
