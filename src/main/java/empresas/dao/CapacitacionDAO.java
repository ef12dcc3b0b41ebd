/*
 * Reads active trainings (intestcodigo 1) from empcapacitacion and maps each row field by field
 * into a Capacitacion, either the whole list with the newest publication first or a single
 * training by key. Both methods open a connection through Conexion, keep connection, statement and
 * result in the shared instance fields, and close the connection in a finally block. SQL errors
 * are printed to standard output instead of thrown, and the method returns an empty or partial
 * list, or null.
 */
package empresas.dao;

import empresas.entity.Capacitacion;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class CapacitacionDAO {

	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();

	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;
	
	/**
	 * Returns all active trainings, latest datcapafechapublicacion first, with no row limit.
	 */
	public ArrayList obtenerCapacitacion() {
		base = objConexion.conectarse();
		Capacitacion objCapacitacion;
		ArrayList listObjCapacitacion = new ArrayList();
		String query= "select * from empcapacitacion where intestcodigo=1 order by datcapafechapublicacion desc";

	    try{
	    	comando = base.prepareStatement(query);
	    	resultado = comando.executeQuery();
	    	while(resultado.next()){
	    		// Each row gets a fresh object. Dates are copied as strings via getString, and
	    		// integer columns read SQL NULL as 0.
	    		objCapacitacion = new Capacitacion();
	    		objCapacitacion.setIntcapacodigo(resultado.getInt("intcapacodigo"));
	    		objCapacitacion.setIntrubcodigo(resultado.getInt("intrubcodigo"));
	    		objCapacitacion.setVchcapatitulo(resultado.getString("vchcapatitulo"));
	    		objCapacitacion.setVchcapaobjetivo(resultado.getString("vchcapaobjetivo"));
	    		objCapacitacion.setVchcapalugar(resultado.getString("vchcapalugar"));
	    		objCapacitacion.setDatcapafechapublicacion(resultado.getString("datcapafechapublicacion"));
	    		objCapacitacion.setDatcapafechainicio(resultado.getString("datcapafechainicio"));
	    		objCapacitacion.setDatcapafechafin(resultado.getString("datcapafechafin"));
	    		objCapacitacion.setVchcapafechavarias(resultado.getString("vchcapafechavarias"));
	    		objCapacitacion.setIntusecodigo(resultado.getInt("intusecodigo"));
	    		objCapacitacion.setDatusefecha(resultado.getString("datusefecha"));
	    		objCapacitacion.setIntestcodigo(resultado.getInt("intestcodigo"));
		     listObjCapacitacion.add(objCapacitacion);
	    	}
	    	resultado.close();
	    	comando.close();    	
	    	base.close();
	    }catch(SQLException e){
	           // Only the exception text is printed, with no stack trace; rows mapped before the
	           // failure are still returned.
	           System.out.println("Error: "+e);
	    } finally {
	    	objConexion.cerrar(base);
	    }
	    return listObjCapacitacion;
	 } 
	
	/**
	 * Loads one active training by key, or returns null if none is found or the query fails. A
	 * non-numeric key throws NumberFormatException before the query, and the connection is
	 * closed.
	 */
	public Capacitacion obtenerCapacitacionPK(String intcapacodigo){
		base = objConexion.conectarse();
		Capacitacion objCapacitacion=null;
		String query = "SELECT * FROM empcapacitacion WHERE intestcodigo=1  and intcapacodigo=?";
		
		try{
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(intcapacodigo));
			resultado = comando.executeQuery();
		    // Only the first matching row is mapped; without one, the null set above is returned.
		    if(resultado.next()){
		    	objCapacitacion = new Capacitacion();
		    	objCapacitacion.setIntcapacodigo(resultado.getInt("intcapacodigo"));
	    		objCapacitacion.setIntrubcodigo(resultado.getInt("intrubcodigo"));
	    		objCapacitacion.setVchcapatitulo(resultado.getString("vchcapatitulo"));
	    		objCapacitacion.setVchcapaobjetivo(resultado.getString("vchcapaobjetivo"));
	    		objCapacitacion.setVchcapalugar(resultado.getString("vchcapalugar"));
	    		objCapacitacion.setDatcapafechapublicacion(resultado.getString("datcapafechapublicacion"));
	    		objCapacitacion.setDatcapafechainicio(resultado.getString("datcapafechainicio"));
	    		objCapacitacion.setDatcapafechafin(resultado.getString("datcapafechafin"));
	    		objCapacitacion.setVchcapafechavarias(resultado.getString("vchcapafechavarias"));
	    		objCapacitacion.setIntusecodigo(resultado.getInt("intusecodigo"));
	    		objCapacitacion.setDatusefecha(resultado.getString("datusefecha"));
	    		objCapacitacion.setIntestcodigo(resultado.getInt("intestcodigo"));
		    }	    	
	    	resultado.close();
	    	comando.close(); 	    	
	    	base.close();    	
	    }catch(SQLException e){
	    	System.out.println("Error: "+e);
	    } finally {
	    	objConexion.cerrar(base);
	    }
	    return objCapacitacion;
	}	

}
