/*
 * Reads and writes news rows in the empnoticias table through JDBC, filling Noticia objects column
 * by column. Paged list methods are paired with count methods that apply the same WHERE filters,
 * so a caller can compute the page total from one and fetch rows with the other. Each method opens
 * a connection from Conexion, keeps it in the shared field base together with comando and
 * resultado, closes them, and passes base to cerrar in a finally block. SQLExceptions are printed
 * and swallowed, so callers get an empty list, zero, null or false instead of an exception. Pages
 * are zero-based: page n skips n times the page size.
 */
package empresas.dao;

import empresas.entity.Noticia;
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

public class NoticiaDAO {
	/**
	 * Connection for the call in progress; every method except generarIdNoticia reassigns it from
	 * objConexion, so it holds only the latest call's connection.
	 */
	Connection base;
	/**
	 * Declared but never assigned in this class; all queries go through comando.
	 */
	Statement operacion;
	/**
	 * Result set of the latest query; generarIdNoticia reuses this field, which is why
	 * insertarNoticia asks for the id before running its own statement.
	 */
	ResultSet resultado;
	/**
	 * Statement of the latest query, shared by all methods in the same way as base and resultado.
	 */
	PreparedStatement comando;
	/**
	 * One Conexion per DAO instance; every public method except generarIdNoticia calls conectarse
	 * on it and then cerrar in finally.
	 */
	Conexion objConexion = new Conexion();
	//Cantidad de noticias que se ve por pagina.
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	/**
	 * Page size for the public list only; the search and panel lists use the 15 above.
	 */
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 20;
	
	
	//CONSULTAR LISTA DE NOTICIAS ACTIVAS CON PAGINACION
	public ArrayList consultarNoticias(String pagina) {
		// With pagina "2", inicio is 2 * 20 = 40, so the query returns rows 41 to 60 of the
		// ordering. A non-numeric pagina throws NumberFormatException before any connection is
		// opened.
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_HOME;//por default 20 noticias se ve por pagina
		int inicio = Integer.parseInt(pagina) * cantidad;
		ArrayList listNoticia= new ArrayList();
		Noticia objNoticia= null;
		// Only rows with intestcodigo=1 are listed. The code column is sorted first, so the date
		// column only orders rows that share a code.
		String query = "SELECT * FROM empnoticias where intestcodigo=1 order by intnotcodigo desc, datnotfecha desc limit ? OFFSET ?";
		// The connection is opened outside the try, so the finally block only runs once it exists.
		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query );
			comando.setInt(1, cantidad);
			comando.setInt(2,inicio);
			resultado=comando.executeQuery();
			// The cursor stays open during the loop, so every column is read before next() moves
			// on; this mapping does not read vchnotenlacevideo.
			while(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();			
		} catch (SQLException e) {
		// The error is only printed; the method still returns whatever rows were added before the
		// failure, possibly none.
		System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		
		return listNoticia;
	}
	
	//OBTENER CANTIDAD DE NOTICIAS EN BASE A LA BUSQUEDA DE NOTICIA - HOME
	public int consultarCantidadNoticiasHomeBus(HttpServletRequest request) {
		// The empty strings are overwritten at once by getParameter; a request missing fechaIni or
		// fechaFin gives null, and the equals calls below then throw NullPointerException.
		String titulo=new String();
		String fechaini = new String();
		String fechafin = new String();
		titulo=request.getParameter("titulo");
		fechaini=request.getParameter("fechaIni");
		fechafin=request.getParameter("fechaFin");
		int rows = 0;
		
		String query="";
		//Filtro
		if(!fechaini.equals("") && !fechafin.equals("")){
			// The dates are bound as text and cast to date by the database, so their format must
			// be one it accepts for a date literal.
			query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? and datnotfecha between CAST(? AS date) and CAST(? AS date) and intestcodigo=1";
			}else if(!fechaini.equals("") && fechafin.equals("")){
				query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? and datnotfecha >= CAST(? AS date) and intestcodigo=1";	
			}else{
				query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? and intestcodigo=1";
			}
		
		base = objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			// The placeholder index advances only for the values actually present, so it must
			// follow the same conditions that picked the query above; with both dates set, title
			// is 1, start 2, end 3.
			int indice = 1;
			// Wrapping in % makes ilike match the title anywhere and without regard to case; an
			// empty titulo gives "%%", which matches every non-null title. A % or _ typed by the
			// user also acts as a wildcard.
			comando.setString(indice++, "%"+titulo+"%");
			if(!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
			}
			// This repeats the first filter condition, so the end date is bound only when the
			// BETWEEN query was chosen.
			if(!fechaini.equals("") && !fechafin.equals("")) {
				comando.setString(indice++, fechafin);
			}
			resultado=comando.executeQuery();
			// count(*) always returns exactly one row, so this branch runs unless the query
			// failed; rows stays 0 on error.
			if(resultado.next()) {
				rows = resultado.getInt("rows");
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
		
	}
	
	//BUSCAR NOTICIA - HOME
	public ArrayList consultarNoticiasBus(HttpServletRequest request,String pagina) {
		// Uses the same titulo, fechaIni and fechaFin parameters as
		// consultarCantidadNoticiasHomeBus, so the two agree on the number of matches.
		String titulo=new String();
		String fechaini = new String();
		String fechafin = new String();
		titulo=request.getParameter("titulo");
		fechaini=request.getParameter("fechaIni");
		fechafin=request.getParameter("fechaFin");
		// This search pages by 15 while the plain home list pages by 20; page "1" skips 15 rows.
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;//por default 15 noticias se ve por pagina
		int inicio = Integer.parseInt(pagina) * cantidad;
		ArrayList listNoticia= new ArrayList();
		Noticia objNoticia= null;
		String query = "";
		// The three query shapes match those of consultarCantidadNoticiasHomeBus, with LIMIT and
		// OFFSET always appended as the last two placeholders.
		if(!fechaini.equals("") && !fechafin.equals("")){
		query = "SELECT * FROM empnoticias where vchnottitulo ilike ? and datnotfecha between CAST(? AS date) and CAST(? AS date) and intestcodigo=1 ORDER BY intnotcodigo desc, datnotfecha desc LIMIT ? OFFSET ?";
		}else if(!fechaini.equals("") && fechafin.equals("")){
			query = "SELECT * FROM empnoticias where vchnottitulo ilike ? and datnotfecha >= CAST(? AS date) and intestcodigo=1 ORDER BY intnotcodigo desc, datnotfecha desc LIMIT ? OFFSET ?";	
		}else{
			query = "SELECT * FROM empnoticias where vchnottitulo ilike ? and intestcodigo=1 ORDER BY intnotcodigo desc, datnotfecha desc LIMIT ? OFFSET ?";
		}

		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			int indice = 1;
			comando.setString(indice++, "%"+titulo+"%");
			if(!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
			}
			if(!fechaini.equals("") && !fechafin.equals("")) {
				comando.setString(indice++, fechafin);
			}
			// Limit and offset come after the filter values, so their positions shift: with both
			// dates they are 4 and 5, with only a start date 3 and 4, with no dates 2 and 3.
			comando.setInt(indice++, cantidad);
			comando.setInt(indice,inicio);
			resultado=comando.executeQuery();
			while(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();			
		} catch (SQLException e) {
		System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return listNoticia;
	}
	
	//OBTENER CANTIDAD DE NOTICIAS ACTIVAS EN EL HOME
	public int consultarCantidadNoticiasHome() {
		base = objConexion.conectarse();
		int rows = 0;
		// The same active-only filter as consultarNoticias, giving the total behind its pages of
		// 20.
		String query = "SELECT count(*) as rows FROM empnoticias WHERE intestcodigo=1";
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()) {
				rows = resultado.getInt("rows");
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}
	
	//OBTENER LISTA DE NOTICIAS EN EL PANEL
	public ArrayList consultarNoticiasPanel(String pagina) {
		// The panel list covers active and inactive news, 15 per page, ordered only by code.
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;//por default 15 noticias se ve por pagina
		// Page "0" gives inicio 0, so OFFSET 0 returns the first 15 rows.
		int inicio = Integer.parseInt(pagina) * cantidad;
		ArrayList listNoticia= new ArrayList();
		Noticia objNoticia= null;
		String query = "SELECT * FROM empnoticias order by intnotcodigo desc limit ? OFFSET ?";
		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1, cantidad);
			comando.setInt(2,inicio);
			resultado=comando.executeQuery();
			while(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();			
		} catch (SQLException e) {
		System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return listNoticia;
	}
	//OBTENER CANTIDAD DE NOTICIAS EN EL PANEL
	public int consultarCantidadNoticiasPanel() {
		base = objConexion.conectarse();
		int rows = 0;
		// Counts every row, active or not, matching consultarNoticiasPanel.
		String query = "SELECT count(*) as rows FROM empnoticias";
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()) {
				rows = resultado.getInt("rows");
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}
	
	//Función para formatear las fechas en mes/dia/año
	public String formatearFechames(String fecha) {
		String formato = new String();
		// Anything after the first 10 characters, such as a time part, is cut off; a string
		// shorter than 10 characters throws StringIndexOutOfBoundsException.
		fecha=fecha.substring(0,10);
		// From position 8 to the end of the trimmed string gives the two day digits; 5 to 7 gives
		// the month and 0 to 4 the year.
		String dia = fecha.substring(8);
		String mes = fecha.substring(5, 7);
		String anho = fecha.substring(0, 4);
		formato = mes + "/" + dia + "/" + anho;
		return formato;		
	}
	//BUSCAR NOTICIA EN EL PANEL
	public ArrayList consultarNoticiasBusPanel(HttpServletRequest request,String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;//por default 15 noticias se ve por pagina
		int inicio = Integer.parseInt(pagina) * cantidad;		
		String titulo=new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		// The panel search reads its own parameter names ending in Bus and adds an estadoBus
		// filter that the home search does not have.
		titulo=request.getParameter("tituloBus");
		fechaini=request.getParameter("fechaIniBus");
		fechafin=request.getParameter("fechaFinBus");
		estado=request.getParameter("estadoBus");
		ArrayList listNoticia = new ArrayList();		
		Noticia objNoticia = null;
		String westado="";
		//seleccionar el estado:
		if(estado.equals("1")){//Activo
			// Only these two fixed strings are concatenated into the SQL; the user text itself
			// always goes through placeholders.
			westado="and intestcodigo=1";
		}else if (estado.equals("0")){//Inactivo
			westado="and intestcodigo=0";
		}
		String query="";
		if(!fechaini.equals("") && !fechafin.equals("")){
			// westado is inserted before ORDER BY, so the status condition joins the other filters
			// with and.
			query = "SELECT * FROM empnoticias where vchnottitulo ilike ? and datnotfecha between CAST(? AS date) and CAST(? AS date) "+westado+""
					+ " ORDER BY intnotcodigo desc LIMIT ? OFFSET ?";
		}else if(!fechaini.equals("") && fechafin.equals("")){
			query = "SELECT * FROM empnoticias where vchnottitulo ilike ? and datnotfecha >= CAST(? AS date) "+westado+""
					+ " ORDER BY intnotcodigo desc LIMIT ? OFFSET ?";
		}else{
			query = "SELECT * FROM empnoticias where vchnottitulo ilike ? "+westado+""
					+ " ORDER BY intnotcodigo desc LIMIT ? OFFSET ?";
		}
		base=objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			int indice = 1;
			comando.setString(indice++, "%"+titulo+"%");
			if(!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
			}
			// The binding conditions must stay in step with the query branches above; a new filter
			// needs both a clause and a setter in the same order.
			if(!fechaini.equals("") && !fechafin.equals("")) {
				comando.setString(indice++, fechafin);
			}
			comando.setInt(indice++, cantidad);
			// The offset is the last placeholder, so indice is not incremented here.
			comando.setInt(indice, inicio);
			resultado = comando.executeQuery();
			while(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();			
		} catch (SQLException e) {
		System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return listNoticia;
	}
	
	//OBTENER CANTIDAD DE NOTICIAS EN BASE A LA BUSQUEDA DE NOTICIA - PANEL
	public int consultarCantidadNoticiasBusPanel(HttpServletRequest request) {
		String titulo=new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		titulo=request.getParameter("tituloBus");
		fechaini=request.getParameter("fechaIniBus");
		fechafin=request.getParameter("fechaFinBus");
		estado=request.getParameter("estadoBus");
		String westado="";
		//seleccionar el estado:
		if(estado.equals("1")){//Activo
			westado="and intestcodigo=1";
		}else if (estado.equals("0")){//Inactivo
			westado="and intestcodigo=0";
		}
		String query="";
		//Filtro
		if(!fechaini.equals("") && !fechafin.equals("")){
			query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? and datnotfecha between CAST(? AS date) and CAST(? AS date) "+westado+"";
			}else if(!fechaini.equals("") && fechafin.equals("")){
				query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? and datnotfecha >= CAST(? AS date) "+westado+"";	
			}else{
				query = "SELECT count(*) as rows FROM empnoticias where vchnottitulo ilike ? "+westado+"";
			}
		int rows = 0;
		base = objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			int indice = 1;
			comando.setString(indice++, "%"+titulo+"%");
			if(!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
			}
			if(!fechaini.equals("") && !fechafin.equals("")) {
				comando.setString(indice++, fechafin);
			}
			resultado=comando.executeQuery();
			if(resultado.next()) {
				rows = resultado.getInt("rows");
			}
			//cerrando los recursos
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
		
	}
	
	/**
	 * Returns every active news row ordered by date, newest first, with no paging.
	 */
	public ArrayList obtenerGrupoNoticia(){
		base = objConexion.conectarse();
		ArrayList listNoticia = new ArrayList();
		// Unlike the paged lists, this orders by the date column alone; unquoted datnotFecha
		// refers to the same column as datnotfecha on a database that folds names to lower case,
		// such as PostgreSQL, whose ilike the searches use.
		String query = "select * from empnoticias where intestcodigo=1 order by datnotFecha desc";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			while(resultado.next()) {
				Noticia objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				// Unlike the paged lists, these rows also carry the video link column.
				objNoticia.setVchnotenlacevideo(resultado.getString("vchnotenlacevideo"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return listNoticia;
	}
	/**
	 * Same as obtenerGrupoNoticia, but limited to the 30 newest active rows.
	 */
	public ArrayList obtenerGrupoNoticia30(){
		base = objConexion.conectarse();
		ArrayList listNoticia = new ArrayList();
		// The limit is fixed in the SQL, so there is no offset and no page argument.
		String query = "select * from empnoticias where intestcodigo=1 order by datnotFecha desc limit 30";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			while(resultado.next()) {
				Noticia objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacevideo(resultado.getString("vchnotenlacevideo"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				listNoticia.add(objNoticia);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return listNoticia;
	}
	/**
	 * Inserts one row with a generated code and reports whether executeUpdate returned normally.
	 * Only the listed ten columns are set; the extra photos, links and intusecodigo are left to
	 * the table's defaults.
	 */
	public boolean insertarNoticia(String titulo,String descripcion,String contenido,String fuente,String foto1,String formatoFoto1 ,String fecha,String estado, String fechaUsuario) {
		base = objConexion.conectarse();
		boolean ind = false;
		String query = "INSERT INTO empnoticias(intnotcodigo,vchnottitulo,vchnotresumen,ntxnotcontenido,vchnotfuente,vchnotfoto,vchnotfotoformato1,datnotfecha,intestcodigo,datusefecha)"
				+ " VALUES(?,?,?,?,?,?,?,?,?,?)";
		// generarIdNoticia runs on the connection just opened and uses comando and resultado
		// itself, so it must run here, before this method prepares its own statement into comando.
		String idNoticia= generarIdNoticia();
		try {
			comando=base.prepareStatement(query);
			// The generated code comes back as a String and is parsed to int here.
			comando.setInt(1,Integer.parseInt(idNoticia));
			comando.setString(2, titulo);
			comando.setString(3, descripcion);
			comando.setString(4, contenido);
			comando.setString(5, fuente);
			comando.setString(6, foto1);
			comando.setString(7,formatoFoto1);
			// Date.valueOf needs yyyy-[m]m-[d]d text and Timestamp.valueOf needs yyyy-[m]m-[d]d
			// hh:mm:ss with optional fraction; other formats throw IllegalArgumentException, which
			// the SQLException handler does not catch.
			comando.setDate(8, Date.valueOf(fecha));
			// estado must be numeric text, parsed to the status code stored in intestcodigo.
			comando.setInt(9, Integer.parseInt(estado));
			comando.setTimestamp(10,Timestamp.valueOf(fechaUsuario));
			int valor = comando.executeUpdate();
			// executeUpdate returns the row count, never -1, so a completed insert always sets
			// true and only an SQLException leaves it false.
			if(valor!= -1) {
				ind = true;
			}
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return ind;
	}
	//GENERADOR AUTOMATICO DE CODIGO DE NOTICIAS (usa la conexion ya abierta)
	public String generarIdNoticia() {
		// Returned unchanged if the query fails.
		String max="10000000";
		// On an empty table max() is null and so is null+1, so the id column reads as null and the
		// code falls back to 10000000; otherwise a table whose highest code is 10000004 yields
		// "10000005".
		String query="SELECT max(intnotcodigo)+1 as id FROM empnoticias";		
		try {
			// Uses base without opening it, so it needs a connection already stored in base, as
			// insertarNoticia provides; it neither closes base nor calls cerrar.
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()) {
				max=resultado.getString("id");
				if(max == null) {
					max="10000000";
				}
			}			
			resultado.close();
			comando.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		}		
		return max;		
	}	
	
	/**
	 * Loads one row by code whatever its status, for editing; returns null when no row matches or
	 * the query fails.
	 */
	public Noticia consultarNoticia(String idNoticia) {
		base = objConexion.conectarse();
		Noticia objNoticia =null;
		String query="select * from empnoticias where intnotcodigo = ?";
		try {
			comando = base.prepareStatement(query);
			// A non-numeric id throws NumberFormatException, which is not caught here.
			comando.setInt(1, Integer.parseInt(idNoticia));
			resultado = comando.executeQuery();
			if(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));			
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacevideo(resultado.getString("vchnotenlacevideo"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
			}resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return objNoticia;
	}

	/**
	 * Overwrites the same columns that insertarNoticia sets, for the row with the given code; the
	 * other columns keep their values.
	 */
	public boolean actualizarNoticia(String idNoticia, String titulo,String descripcion, String contenido,String fuente,String foto1, String formatoFoto1, String fecha,String estado,String fechaUsuario) {
		base = objConexion.conectarse();
		boolean ind = false;
		
        String query = "UPDATE empnoticias SET vchnottitulo= ?, vchnotresumen=?, ntxnotcontenido=?, vchnotfuente=?, vchnotfoto=?,vchnotfotoformato1=?,"
        		+ " datnotfecha=?, intestcodigo=?, datusefecha=?"
        		+ " WHERE intnotcodigo=?";
        
		try {
			// The SET values take placeholders 1 to 9 in the order they appear, and the code for
			// the WHERE clause is bound last as 10.
			comando=base.prepareStatement(query);
			comando.setString(1, titulo);
			comando.setString(2, descripcion);
			comando.setString(3, contenido);
			comando.setString(4, fuente);
			comando.setString(5, foto1);
			comando.setString(6,formatoFoto1);
			comando.setDate(7, Date.valueOf(fecha));
			comando.setInt(8, Integer.parseInt(estado));
			comando.setTimestamp(9, Timestamp.valueOf(fechaUsuario));
			comando.setInt(10, Integer.parseInt(idNoticia));
			// Prints the SQL text with its question marks, not the bound values.
			System.out.print(query);
			int valor = comando.executeUpdate();
			// An UPDATE that matches no row returns 0, which still sets true here; the result only
			// tells whether the statement ran without an SQLException.
			if(valor != -1) {
				ind = true;
			}
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		
		return ind;
	}
	
	/**
	 * Deletes the row with the given code; as with the update, a code that matches nothing still
	 * returns true.
	 */
	public boolean eliminarNoticia(String idNoticia){
		base = objConexion.conectarse();
		boolean ind = false;
		String query="DELETE FROM empnoticias WHERE intnotcodigo = ?";	
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1,Integer.parseInt(idNoticia));
			int valor = comando.executeUpdate();
			if(valor!=-1) {
				ind=true;
			}
			comando.close();
			base.close();
		}catch(SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return ind;
	}
	/**
	 * Like consultarNoticia but only for active rows, so an inactive or unknown code returns null.
	 */
	public Noticia obtenerNoticiaPK(String intnotcodigo){
		base = objConexion.conectarse();
		Noticia objNoticia = null;
		String query = "select * from empnoticias where intestcodigo=1 and intnotcodigo=?";
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(intnotcodigo));
			resultado = comando.executeQuery();
			if(resultado.next()) {
				objNoticia = new Noticia();
				objNoticia.setIntnotcodigo(resultado.getInt("intnotcodigo"));
				objNoticia.setDatnotfecha(resultado.getString("datnotfecha"));				
				objNoticia.setVchnottitulo(resultado.getString("vchnottitulo"));				
				objNoticia.setVchnotresumen(resultado.getString("vchnotresumen"));	
				objNoticia.setNtxnotcontenido(resultado.getString("ntxnotcontenido"));
				objNoticia.setVchnotfoto(resultado.getString("vchnotfoto"));
				objNoticia.setVchnotfotoformato1(resultado.getString("vchnotfotoformato1"));
				objNoticia.setVchnotfoto2(resultado.getString("vchnotfoto2"));
				objNoticia.setVchnotfotoformato2(resultado.getString("vchnotfotoformato2"));
				objNoticia.setVchnotfoto3(resultado.getString("vchnotfoto3"));
				objNoticia.setVchnotfotoformato3(resultado.getString("vchnotfotoformato3"));				
				objNoticia.setVchnotdetallefoto(resultado.getString("vchnotdetallefoto"));				
				objNoticia.setVchnotfuente(resultado.getString("vchnotfuente"));
				objNoticia.setVchnotenlacegaleriafotos(resultado.getString("vchnotenlacegaleriafotos"));
				objNoticia.setVchnotenlacevideo(resultado.getString("vchnotenlacevideo"));
				objNoticia.setVchnotenlacerelacionado1(resultado.getString("vchnotenlacerelacionado1"));
				objNoticia.setVchnotenlacerelacionado2(resultado.getString("vchnotenlacerelacionado2"));
				objNoticia.setIntusecodigo(resultado.getInt("intusecodigo"));
				objNoticia.setDatusefecha(resultado.getString("datusefecha"));
				objNoticia.setIntestcodigo(resultado.getInt("intestcodigo"));
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return objNoticia;
	}
	
	//Genera el siguiente codigo a partir del maximo de la tabla de noticias
	public String generarIdImagen() {
		base = objConexion.conectarse();
		// Falls back to 10000000 on an empty table or a failed query, as in generarIdNoticia.
		String max="10000000";
		String query="SELECT max(intnotcodigo)+1 as id FROM empnoticias";		
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()) {
				max=resultado.getString("id");
				if(max == null) {
					max="10000000";
				}
			}			
			
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		return max;		
	}	
	
}
