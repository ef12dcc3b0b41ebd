/*
 * Reads the active job-board entries from the empbolsatrabajo table and returns them as a list of
 * BolsaTrabajo objects. The single query method opens a connection through Conexion and keeps the
 * connection, statement and result in the shared instance fields. It releases the connection in
 * finally whether or not the query succeeds.
 */
package empresas.dao;

import empresas.entity.BolsaTrabajo;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class BolsaTrabajoDAO{
	//Atributos de la clase
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion=new Conexion();

	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;

	public BolsaTrabajoDAO(){

	}

	
	/**
	 * Returns every row with intestcodigo=1, newest datboltrafecha first, with no paging limit. An
	 * empty table gives an empty list, not null.
	 */
	public ArrayList obtenerBolsaTrabajo(){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//Declaramos el ArrayList que contiene los objetos BolsaTrabajo
		ArrayList listBolsaTrabajo=new ArrayList();
		//Query SQL
		String query="select * from empbolsatrabajo where intestcodigo=1 order by datboltrafecha desc";
		try {
			comando=base.prepareStatement(query);
			resultado=comando.executeQuery();
			//	Recorremos los resultados
			while (resultado.next()) {
				BolsaTrabajo objBolsaTrabajo=new BolsaTrabajo();
				objBolsaTrabajo.setIntboltracodigo(resultado.getInt("intboltracodigo"));
				objBolsaTrabajo.setVchboltratitulo(resultado.getString("vchboltratitulo"));
				objBolsaTrabajo.setDatboltrafecha(resultado.getString("datboltrafecha"));
				objBolsaTrabajo.setVchboltraenlace(resultado.getString("vchboltraenlace"));
				objBolsaTrabajo.setVchboltradescripcion(resultado.getString("vchboltradescripcion"));
				objBolsaTrabajo.setVchboltrafuente(resultado.getString("vchboltrafuente"));
				objBolsaTrabajo.setIntusecodigo(resultado.getInt("intusecodigo"));
				objBolsaTrabajo.setDatusefecha(resultado.getString("datusefecha"));
				objBolsaTrabajo.setIntestcodigo(resultado.getInt("intestcodigo"));
				listBolsaTrabajo.add(objBolsaTrabajo);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			// On a database error the message is printed and the list built so far is returned, so
			// callers cannot tell a failure from fewer rows.
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listBolsaTrabajo
		return listBolsaTrabajo;
	}

}
