/*
 * Searches the active rows of empbuscador whose keyword column contains a given text, one page at
 * a time, and counts the matches for the same text. Each method opens its own connection through
 * Conexion and releases it in finally. The connection, statement and result live in instance
 * fields that each call overwrites.
 */
package empresas.dao;

import empresas.entity.Buscador;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class BuscadorDAO{
	//Atributos de la clase
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion=new Conexion();

	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;

	public BuscadorDAO(){

	}

	
	public ArrayList consultarBuscadorPaginasPaginado(String pagina,String descripcion){
		//Establecemos la cantidad de registro por pagina
		int cantidad=CANTIDAD_REGISTROS_X_PAGINA_HOME;
	    // Page numbers start at zero: pagina "2" gives OFFSET 20 with LIMIT 10, which is the 21st
	    // to 30th matches in title order. A non-numeric pagina throws NumberFormatException before
	    // any connection is opened.
	    int inicio=Integer.parseInt(pagina)*cantidad;
		//Declaramos el ArrayList que contiene los objetos Buscador
		ArrayList listBuscador=new ArrayList();
		//Query SQL
		String query= "select * from empbuscador where intestcodigo=1 and vchbuspalabrasclave ilike ? order by vchbustitulo LIMIT ? OFFSET ?";
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		try {
			comando=base.prepareStatement(query);
			// The text is wrapped in % so ilike matches it anywhere in the keywords, ignoring
			// case. A null descripcion becomes the literal text null.
			comando.setString(1,"%"+descripcion+"%");
			comando.setInt(2,cantidad);
			comando.setInt(3,inicio);
			resultado=comando.executeQuery();
			//	Recorremos los resultados
			while (resultado.next()) {
				Buscador objBuscador=new Buscador();
				objBuscador.setIntbuscodigo(resultado.getInt("intbuscodigo"));
				objBuscador.setVchbustitulo(resultado.getString("vchbustitulo"));
				objBuscador.setVchbuspalabrasclave(resultado.getString("vchbuspalabrasclave"));
				objBuscador.setVchbusenlace(resultado.getString("vchbusenlace"));
				objBuscador.setVchbuscomentario(resultado.getString("vchbuscomentario"));
				objBuscador.setIntestcodigo(resultado.getInt("intestcodigo"));
				listBuscador.add(objBuscador);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: "+e);
		} finally {
			objConexion.cerrar(base);
		}
		//Retornamos listBuscador
		return listBuscador;
	}

	/**
	 * Uses the same filter as the page query so the count agrees with the paged rows, and a change
	 * to one filter must be made in both. Returns 0 both when nothing matches and when the query
	 * fails.
	 */
	public int consultarCantidadBuscadorPaginado(String descripcion){
		//Metodo de conexion con la base de datos
		base=objConexion.conectarse();
		//Obtenemos la cantidad de registros
		int rows=0;
		//Query SQL
		String query = "SELECT count(*) as rows FROM empbuscador WHERE intestcodigo=1 and vchbuspalabrasclave ilike ?";
		try {
			comando = base.prepareStatement(query);
			comando.setString(1,"%"+descripcion+"%");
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

}
