/*
 * Loads published tips from the emptipsoluciones table through JDBC and maps each row into a
 * TipsSoluciones. The only query method opens a connection from Conexion, keeps it and its
 * statement and result set in instance fields, and hands it back in finally.
 */
package empresas.dao;

import empresas.entity.TipsSoluciones;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class TipsSolucionesDAO {
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();

	/* variables de tipo constantes universales para paginacion. */
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

	/**
	 * Se consultan todos los tips y soluciones publicados.
	 */
	public ArrayList obtenerTipsSoluciones() {
		// Returns all rows with intestcodigo 1 in descending inttipcodigo order, without paging;
		// if a SQLException occurs, the error is printed and the rows read so far are returned.
		base = objConexion.conectarse();
		ArrayList listTipsSoluciones = new ArrayList();
		TipsSoluciones objTipsSoluciones;
		String query = "select * from emptipsoluciones where intestcodigo=1 order by inttipcodigo desc";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objTipsSoluciones = new TipsSoluciones();
				objTipsSoluciones.setInttipcodigo(resultado
						.getInt("inttipcodigo"));
				objTipsSoluciones.setVchtiptitulo(resultado
						.getString("vchtiptitulo"));
				objTipsSoluciones.setNtxtipcontenido(resultado
						.getString("ntxtipcontenido"));
				// The photo, source and link columns are copied as plain strings, in whatever form
				// the table stores them.
				objTipsSoluciones
						.setVchtipfoto(resultado.getString("vchtipfoto"));
				objTipsSoluciones.setVchtipfuente(resultado
						.getString("vchtipfuente"));
				objTipsSoluciones.setVchtipenlace(resultado
						.getString("vchtipenlace"));
				objTipsSoluciones.setIntusecodigo(resultado
						.getInt("intusecodigo"));
				objTipsSoluciones.setDatusefecha(resultado
						.getString("datusefecha"));
				objTipsSoluciones.setIntestcodigo(resultado
						.getInt("intestcodigo"));
				listTipsSoluciones.add(objTipsSoluciones);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			// Runs on both success and failure, so the connection opened above is handed back to
			// Conexion even when the query throws.
			objConexion.cerrar(base);
		}
		return listTipsSoluciones;
	}
}
