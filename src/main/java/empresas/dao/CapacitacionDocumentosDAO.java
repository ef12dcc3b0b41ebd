/*
 * Reads rows of empcapacitaciondocumentos for one capacitación code, keeps only rows whose
 * intestcodigo is 1, sorts them by document code descending and maps each into a
 * CapacitacionDocumentos object. One method returns the whole list, another returns one page of
 * it, and a third counts the same filtered rows so callers can work out how many pages exist. Each
 * method opens its own connection through Conexion at the start and passes it to cerrar in
 * finally.
 */
package empresas.dao;

import empresas.entity.CapacitacionDocumentos;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class CapacitacionDocumentosDAO {
	/**
	 * The connection, statement and result set are fields rather than locals, so each method call
	 * replaces whatever the previous call left in them.
	 */
	Connection base;
	Statement operacion; 
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();
	
	/**
	 * Page sizes are 15 rows for panel listings and 10 for home listings; the paged query in this
	 * class uses the home size.
	 */
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;
	
	/**
	 * Returns every matching document, with no LIMIT. intcapacodigo must parse as an int, or a
	 * NumberFormatException escapes, because only SQLException is caught.
	 */
	public ArrayList CapacitacionDocumentoslistaPaginado(String intcapacodigo){
		base = objConexion.conectarse();
		
		ArrayList listCapacitacionDocumentos = new ArrayList();
		CapacitacionDocumentos objCapacitacionDocumentos = null;
		String query = "SELECT * FROM empcapacitaciondocumentos WHERE intcapacodigo = ? and intestcodigo = 1 ORDER BY intcapadoccodigo desc";
		
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(intcapacodigo));
			
			resultado = comando.executeQuery();
			
			while (resultado.next()) {
				
				objCapacitacionDocumentos = new CapacitacionDocumentos();
				objCapacitacionDocumentos.setIntcapadoccodigo(resultado.getInt("intcapadoccodigo"));
				objCapacitacionDocumentos.setIntcapacodigo(resultado.getInt("intcapacodigo"));
				objCapacitacionDocumentos.setVchcapadoctitulo(resultado.getString("vchcapadoctitulo"));
				objCapacitacionDocumentos.setVchcapadocenlace(resultado.getString("vchcapadocenlace"));
				objCapacitacionDocumentos.setIntestcodigo(resultado.getInt("intestcodigo"));
								
				listCapacitacionDocumentos.add(objCapacitacionDocumentos);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listCapacitacionDocumentos;
    }
	
	/**
	 * pagina is zero-based: inicio = pagina * 10, so "0" gives rows 1–10 and "2" skips 20 rows and
	 * returns rows 21–30 of the descending order. Placeholders are bound in query order: code,
	 * LIMIT, OFFSET.
	 */
	public ArrayList CapacitacionDocumentosPaginado(String idCapacitacion, String pagina){
		
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_HOME;
		int inicio = Integer.parseInt(pagina) * cantidad;		
		
		ArrayList listCapacitacionDocumentos = new ArrayList();
		CapacitacionDocumentos objCapacitacionDocumentos = null;
		String query = "SELECT * FROM empcapacitaciondocumentos WHERE intcapacodigo = ? and intestcodigo = 1 ORDER BY intcapadoccodigo desc limit ? OFFSET ?";
		
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(idCapacitacion));
			comando.setInt(2, cantidad);
			comando.setInt(3, inicio);
			
			resultado = comando.executeQuery();
			
			while (resultado.next()) {
				
				objCapacitacionDocumentos = new CapacitacionDocumentos();
				objCapacitacionDocumentos.setIntcapadoccodigo(resultado.getInt("intcapadoccodigo"));
				objCapacitacionDocumentos.setIntcapacodigo(resultado.getInt("intcapacodigo"));
				objCapacitacionDocumentos.setVchcapadoctitulo(resultado.getString("vchcapadoctitulo"));
				objCapacitacionDocumentos.setVchcapadocenlace(resultado.getString("vchcapadocenlace"));
				objCapacitacionDocumentos.setIntestcodigo(resultado.getInt("intestcodigo"));
				
				listCapacitacionDocumentos.add(objCapacitacionDocumentos);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listCapacitacionDocumentos;
    }
	
	/**
	 * Uses the same WHERE clause as the paged query so the total matches the pages; for example,
	 * 23 rows at 10 per page gives pages 0, 1 and 2. Returns 0 if the query fails.
	 */
	public int consultarCantidadCapacitacionDocumentosPaginado(String idCapacitacion) {
		base = objConexion.conectarse();
		int rows = 0 ;
		String query = "SELECT count(*) as rows FROM empcapacitaciondocumentos WHERE intcapacodigo= ? and intestcodigo = 1";
		
		try {
			comando=base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(idCapacitacion));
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
}
