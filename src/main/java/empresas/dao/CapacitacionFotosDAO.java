/*
 * Loads every photo row of empcapacitacionfotos for one capacitación code, keeping rows whose
 * intestcodigo is 1 and ordering them by photo code descending, and maps each into a
 * CapacitacionFotos object. The connection comes from Conexion at the start and is handed to
 * cerrar in finally, which runs after both success and failure.
 */
package empresas.dao;

import empresas.entity.CapacitacionFotos;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class CapacitacionFotosDAO {
	Connection base;
	Statement operacion; 
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();
	
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;
	
	/**
	 * intcapacodigo must parse as an int, and a NumberFormatException is not caught here. A
	 * SQLException is printed, and the list built so far is returned.
	 */
	public ArrayList CapacitacionFotoslista(String intcapacodigo){
		base = objConexion.conectarse();
		
		ArrayList listCapacitacionFotos = new ArrayList();
		CapacitacionFotos objCapacitacionFotos = null;
		String query = "SELECT * FROM empcapacitacionfotos WHERE intcapacodigo = ? and intestcodigo = 1 ORDER BY intcapafotocodigo desc";
		
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, Integer.parseInt(intcapacodigo));
			
			resultado = comando.executeQuery();
			
			while (resultado.next()) {
				
				objCapacitacionFotos = new CapacitacionFotos();
				objCapacitacionFotos.setIntcapafotocodigo(resultado.getInt("intcapafotocodigo"));
				objCapacitacionFotos.setIntcapacodigo(resultado.getInt("intcapacodigo"));
				objCapacitacionFotos.setVchcapafototitulo(resultado.getString("vchcapafototitulo"));
				objCapacitacionFotos.setVchcapafotocenlace(resultado.getString("vchcapafotocenlace"));
				objCapacitacionFotos.setIntestcodigo(resultado.getInt("intestcodigo"));
								
				listCapacitacionFotos.add(objCapacitacionFotos);
			}

			resultado.close();
			comando.close();
			base.close();

		} catch (SQLException e) {
			System.out.println("Error: " + e);

		} finally {
			objConexion.cerrar(base);
		}
		return listCapacitacionFotos;
    }

}
