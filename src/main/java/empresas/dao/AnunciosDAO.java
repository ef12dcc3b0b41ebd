package empresas.dao;

import empresas.entity.Anuncios;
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

/**
 * Data access for the empanuncios table. Every query method opens its own connection through
 * Conexion and closes it in finally, also when the query fails; the shared fields make one instance unsafe to
 * use from concurrent calls.
 */
public class AnunciosDAO{
	//Atributos de la clase
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion=new Conexion();

	/**
	 * Page size for the panel listings; a page number p maps to OFFSET p*15, so page 0 is rows
	 * 1-15 and page 2 starts at row 31.
	 */
	public static final int CANTIDAD_REGISTROS_X_PAGINA=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;

	public AnunciosDAO(){

	}

	
	/**
	 * Returns one panel page ordered by intanucodigo descending, newest codes first. pagina must
	 * be a numeric string counted from zero; a non-numeric value throws NumberFormatException
	 * before any query runs. On SQLException the list holds whatever rows were read so far.
	 */
	public ArrayList consultarAnunciosPanel(String pagina){
		int cantidad=CANTIDAD_REGISTROS_X_PAGINA;
	    int inicio=Integer.parseInt(pagina)*cantidad;

		//Declaramos el ArrayList que contiene los objetos Anuncios
		ArrayList listAnuncios=new ArrayList();

		//Objeto de la clase Anuncios
		Anuncios objAnuncios=null;

		//Query SQL
		String query= "SELECT * FROM empanuncios order by intanucodigo desc limit ? OFFSET ?";

		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1,cantidad);
			comando.setInt(2,inicio);
			resultado=comando.executeQuery();

			while (resultado.next()) {
				objAnuncios=new Anuncios();
				objAnuncios.setIntanucodigo(resultado.getInt("intanucodigo"));
				objAnuncios.setVchanutitulo(resultado.getString("vchanutitulo"));
				objAnuncios.setDatanufecha(resultado.getString("datanufecha"));
				objAnuncios.setVchanufoto(resultado.getString("vchanufoto"));
				objAnuncios.setVchanufotoformato(resultado.getString("vchanufotoformato"));
				objAnuncios.setVchanudocumento(resultado.getString("vchanudocumento"));
				objAnuncios.setVchanudocumentoformato(resultado.getString("vchanudocumentoformato"));
				objAnuncios.setVchanuenlace(resultado.getString("vchanuenlace"));
				objAnuncios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objAnuncios.setDatusefecha(resultado.getString("datusefecha"));
				objAnuncios.setIntestcodigo(resultado.getInt("intestcodigo"));
				listAnuncios.add(objAnuncios);//añadimos a listado
			}    
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listAnuncios
		return listAnuncios;
	}

	/**
	 * Total row count used to size the panel pagination; returns 0 if the query fails.
	 */
	public int consultarCantidadAnunciosPanel(){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();

		//obtenemos la cantidad de anuncios
		int rows=0;

		//Query SQL
		String query = "SELECT count(*) as rows FROM empanuncios";
		try {
			comando = base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next())
				rows=resultado.getInt("rows");
			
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
	 * Filtered panel page. All four request parameters must be present, because each is
	 * dereferenced with equals and a missing one throws NullPointerException. estadoBus of "1" or
	 * "0" adds a state filter; any other value lists every state.
	 */
	public ArrayList consultarAnunciosBusPanel(HttpServletRequest request,String pagina){
		int cantidad=CANTIDAD_REGISTROS_X_PAGINA;
	    int inicio=Integer.parseInt(pagina)*cantidad;

	    //obtenemos los paramtros consultados
	    String titulo=new String();
	    String fechaini=new String();
	    String fechafin=new String();
	    String estado=new String();

	    //Obtenemos los datos de la vista
		titulo=request.getParameter("tituloBus");
		fechaini=request.getParameter("fechaIniBus");
		fechafin=request.getParameter("fechaFinBus");
		estado=request.getParameter("estadoBus");

		//Declaramos el ArrayList que contiene los objetos Anuncios
		ArrayList listAnuncios=new ArrayList();

		//Objeto de la clase Anuncios
		Anuncios objAnuncios=null;

		// westado is concatenated into the SQL, but it only ever holds one of two fixed literals,
		// never request text.
		String westado="";
		if (estado.equals("1")) {
			westado="and intestcodigo=1";
		}else if(estado.equals("0")){
			westado="and intestcodigo=0";
		}

		//Query SQL
		String query="";

		// Three query shapes: both dates, start date only, or no date filter. An end date without
		// a start date falls into the last branch and is ignored.
		if(!fechaini.equals("") && !fechafin.equals("")){
			query= "SELECT * FROM empanuncios where vchanutitulo ilike ? and datanufecha between cast(? as date) and cast(? as date) "+westado+" ORDER BY intanucodigo desc LIMIT ? OFFSET ?";
		}else if(!fechaini.equals("") && fechafin.equals("")){
			query= "SELECT * FROM empanuncios where vchanutitulo ilike ? and datanufecha >= cast(? as date) "+westado+" ORDER BY intanucodigo desc LIMIT ? OFFSET ?";
		}else{
			query= "SELECT * FROM empanuncios where vchanutitulo ilike ? "+westado+" ORDER BY intanucodigo desc LIMIT ? OFFSET ?";
		}

		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			//Los parametros dependen de las fechas ingresadas
			int indice=1;
			// The title is wrapped in % so ilike matches it anywhere, case-insensitively; an empty
			// title matches every row.
			comando.setString(indice++,"%"+titulo+"%");
			// Placeholders are bound in the same order the chosen query lists them, so indice must
			// advance once per bound date before LIMIT and OFFSET.
			if(!fechaini.equals("")){
				comando.setString(indice++,fechaini);
				if(!fechafin.equals(""))
					comando.setString(indice++,fechafin);
			}
			comando.setInt(indice++,cantidad);
			comando.setInt(indice,inicio);
			resultado=comando.executeQuery();

			while (resultado.next()) {
				objAnuncios=new Anuncios();
				objAnuncios.setIntanucodigo(resultado.getInt("intanucodigo"));
				objAnuncios.setVchanutitulo(resultado.getString("vchanutitulo"));
				objAnuncios.setDatanufecha(resultado.getString("datanufecha"));
				objAnuncios.setVchanufoto(resultado.getString("vchanufoto"));
				objAnuncios.setVchanufotoformato(resultado.getString("vchanufotoformato"));
				objAnuncios.setVchanudocumento(resultado.getString("vchanudocumento"));
				objAnuncios.setVchanudocumentoformato(resultado.getString("vchanudocumentoformato"));
				objAnuncios.setVchanuenlace(resultado.getString("vchanuenlace"));
				objAnuncios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objAnuncios.setDatusefecha(resultado.getString("datusefecha"));
				objAnuncios.setIntestcodigo(resultado.getInt("intestcodigo"));
				listAnuncios.add(objAnuncios);//añadimos a listado
			}    
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listAnuncios
		return listAnuncios;
	}

	/**
	 * Count for the same filters as consultarAnunciosBusPanel; both methods must keep identical
	 * WHERE clauses or the page count and page contents disagree.
	 */
	public int consultarCantidadAnunciosBusPanel(HttpServletRequest request){
	    //obtenemos los paramtros consultados
	    String titulo=new String();
	    String fechaini=new String();
	    String fechafin=new String();
	    String estado=new String();

	    //Obtenemos los datos de la vista
		titulo=request.getParameter("tituloBus");
		fechaini=request.getParameter("fechaIniBus");
		fechafin=request.getParameter("fechaFinBus");
		estado=request.getParameter("estadoBus");

		String westado="";
		if (estado.equals("1")) {
			westado="and intestcodigo=1";
		}else if(estado.equals("0")){
			westado="and intestcodigo=0";
		}

		//Query SQL
		String query="";

		if(!fechaini.equals("") && !fechafin.equals("")){
			query= "SELECT count(*) as rows FROM empanuncios where vchanutitulo ilike ? and datanufecha between cast(? as date) and cast(? as date) "+westado;
		}else if(!fechaini.equals("") && fechafin.equals("")){
			query= "SELECT count(*) as rows FROM empanuncios where vchanutitulo ilike ? and datanufecha >= cast(? as date) "+westado;
		}else{
			query= "SELECT count(*) as rows FROM empanuncios where vchanutitulo ilike ? "+westado+"";
		}

		//obtenemos la cantidad de anuncios
		int rows=0;

		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			//Los parametros dependen de las fechas ingresadas
			int indice=1;
			comando.setString(indice++,"%"+titulo+"%");
			if(!fechaini.equals("")){
				comando.setString(indice++,fechaini);
				if(!fechafin.equals(""))
					comando.setString(indice,fechafin);
			}
			resultado=comando.executeQuery();
			if(resultado.next())
				rows=resultado.getInt("rows");
			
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
	 * Inserts an announcement with a code taken from generarIdDocumentoInterno on the connection
	 * opened here. fecha must be yyyy-[m]m-[d]d for Date.valueOf and fechaUsuario yyyy-mm-dd
	 * hh:mm:ss[.f] for Timestamp.valueOf; otherwise IllegalArgumentException escapes. estado must
	 * parse as an int.
	 */
	public boolean insertarAnuncios(String titulo,String fecha,String documento,String formatodocumento,String enlace,String estado,String fechaUsuario){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//Indica si se registro
		boolean ind=false;
		//Query SQL
		String query = "INSERT INTO empanuncios(intanucodigo,vchanutitulo,datanufecha,vchanudocumento,vchanudocumentoformato,vchanuenlace,intestcodigo,datusefecha) VALUES(?,?,?,?,?,?,?,?)";	
		//Inserta el id del documento
		String idAnuncios=generarIdDocumentoInterno();
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1,Integer.parseInt(idAnuncios));
			comando.setString(2,titulo);
			comando.setDate(3,Date.valueOf(fecha));
			comando.setString(4,documento);
			comando.setString(5,formatodocumento);
			comando.setString(6,enlace);
			comando.setInt(7,Integer.parseInt(estado));
			comando.setTimestamp(8,Timestamp.valueOf(fechaUsuario));
			int valor=comando.executeUpdate();
			// Se considera registrado si no se obtuvo -1
			if(valor!=-1)
				ind=true;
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
	 * Next code as max(intanucodigo)+1, e.g. 10000005 when the highest stored code is 10000004. An
	 * empty table yields SQL NULL, replaced by "10000000". Leaves the connection open for the
	 * caller. Two concurrent inserts can read the same value.
	 */
	public String generarIdDocumentoInterno(){
		//Usa la conexion ya abierta por el metodo que lo invoca
		//obtenemos el id maximo + 1
		String max="10000000";
		//Query SQL
		String query = "SELECT max(intanucodigo)+1 as id FROM empanuncios";
		try {
			comando = base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()){
				max=resultado.getString("id");
				if (max==null) {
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
	 * Same computation as generarIdDocumentoInterno but opens and closes its own connection, for
	 * callers outside an insert.
	 */
	public String generarIdDocumento(){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//obtenemos el id maximo + 1
		String max="10000000";
		//Query SQL
		String query = "SELECT max(intanucodigo)+1 as id FROM empanuncios";
		try {
			comando = base.prepareStatement(query);
			resultado=comando.executeQuery();
			if(resultado.next()){
				max=resultado.getString("id");
				if (max==null) {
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


	/**
	 * Deletes by code. Returns true even when no row matched, since executeUpdate reports 0 in
	 * that case, not -1.
	 */
	public boolean eliminarAnuncios(String idAnuncios){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		boolean ind=false;
		//Query SQL
		String query = "DELETE FROM empanuncios WHERE intanucodigo = ?";	
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1,Integer.parseInt(idAnuncios));
			int valor=comando.executeUpdate();
			// Se considera eliminado si no se obtuvo -1
			if(valor!=-1)
				ind=true;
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
	 * The two most recent active announcements by datanufecha.
	 */
	public ArrayList obtenerAnuncios(){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//Declaramos el ArrayList que contiene los objetos Anuncios
		ArrayList listObjAnunciosBean=new ArrayList();
		//Query SQL
		String query="select * from empanuncios where intestcodigo=1 order by datanufecha desc limit(2) offset 0";
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			//Obtenemos la data de anuncios
			while (resultado.next()) {
				Anuncios objAnuncios=new Anuncios();
				objAnuncios.setIntanucodigo(resultado.getInt("intanucodigo"));
				objAnuncios.setVchanutitulo(resultado.getString("vchanutitulo"));
				objAnuncios.setDatanufecha(resultado.getString("datanufecha"));
				objAnuncios.setVchanufoto(resultado.getString("vchanufoto"));
				objAnuncios.setVchanufotoformato(resultado.getString("vchanufotoformato"));
				objAnuncios.setVchanudocumento(resultado.getString("vchanudocumento"));
				objAnuncios.setVchanudocumentoformato(resultado.getString("vchanudocumentoformato"));
				objAnuncios.setVchanuenlace(resultado.getString("vchanuenlace"));
				objAnuncios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objAnuncios.setDatusefecha(resultado.getString("datusefecha"));
				objAnuncios.setIntestcodigo(resultado.getInt("intestcodigo"));
				listObjAnunciosBean.add(objAnuncios);//añadimos a listado
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listObjAnunciosBean
		return listObjAnunciosBean;
	}

	
	/**
	 * Up to fifteen active announcements by datanufecha, newest first.
	 */
	public ArrayList obtenerGrupoAnuncios(){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//Declaramos el ArrayList que contiene los objetos Anuncios
		ArrayList listObjAnunciosBean=new ArrayList();
		//Query SQL
		String query="select * from empanuncios  where intestcodigo=1 order by datanufecha desc limit(15) offset 0";
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			//Obtenemos la data de anuncios
			while (resultado.next()) {
				Anuncios objAnuncios=new Anuncios();
				objAnuncios.setIntanucodigo(resultado.getInt("intanucodigo"));
				objAnuncios.setVchanutitulo(resultado.getString("vchanutitulo"));
				objAnuncios.setDatanufecha(resultado.getString("datanufecha"));
				objAnuncios.setVchanufoto(resultado.getString("vchanufoto"));
				objAnuncios.setVchanufotoformato(resultado.getString("vchanufotoformato"));
				objAnuncios.setVchanudocumento(resultado.getString("vchanudocumento"));
				objAnuncios.setVchanudocumentoformato(resultado.getString("vchanudocumentoformato"));
				objAnuncios.setVchanuenlace(resultado.getString("vchanuenlace"));
				objAnuncios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objAnuncios.setDatusefecha(resultado.getString("datusefecha"));
				objAnuncios.setIntestcodigo(resultado.getInt("intestcodigo"));
				listObjAnunciosBean.add(objAnuncios);//añadimos a listado
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listObjAnunciosBean
		return listObjAnunciosBean;
	}

	
	/**
	 * Returns null when the code does not exist or the announcement is not active
	 * (intestcodigo=1).
	 */
	public Anuncios obtenerAnunciosPK(String strCodigo){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		Anuncios objAnuncios=null;
		String query="select * from empanuncios where intanucodigo=? and intestcodigo=1";
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1,Integer.parseInt(strCodigo));
			resultado=comando.executeQuery();
			//	Obtenemos el anuncio segun su codigo
			if(resultado.next()){
				objAnuncios=new Anuncios();
				objAnuncios.setIntanucodigo(resultado.getInt("intanucodigo"));
				objAnuncios.setVchanutitulo(resultado.getString("vchanutitulo"));
				objAnuncios.setDatanufecha(resultado.getString("datanufecha"));
				objAnuncios.setVchanufoto(resultado.getString("vchanufoto"));
				objAnuncios.setVchanufotoformato(resultado.getString("vchanufotoformato"));
				objAnuncios.setVchanudocumento(resultado.getString("vchanudocumento"));
				objAnuncios.setVchanudocumentoformato(resultado.getString("vchanudocumentoformato"));
				objAnuncios.setVchanuenlace(resultado.getString("vchanuenlace"));
				objAnuncios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objAnuncios.setDatusefecha(resultado.getString("datusefecha"));
				objAnuncios.setIntestcodigo(resultado.getInt("intestcodigo"));
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos objAnuncios
		return objAnuncios;
	}

}
