/*
 * Checks a username and password against the empusuarios table and returns the matching active
 * user as a Usuarios, or a Usuarios with code 0 when nothing matches.
 */
package empresas.dao;

import empresas.entity.Usuarios;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class UsuariosDAO {
	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();
	public static final int CANTIDAD_REGISTROS_X_PAGINA = 15;
	
	/**
	 * The database applies md5 to the supplied password before comparing, so the password column
	 * holds MD5 digests; only users with intestcodigo 1 can match.
	 */
	public Usuarios consultarUsuario(String usuario, String password) {
		base = objConexion.conectarse();
		Usuarios objUsuarios = null;
		String query = "select * from empusuarios where vchuseusuario=? and vchusepassword= md5(?) and intestcodigo=1";
		
		try {
			comando = base.prepareStatement(query);
			comando.setString(1, usuario);
			comando.setString(2, password);			
			resultado = comando.executeQuery();
			if (resultado.next()) {
				objUsuarios = new Usuarios();
				objUsuarios.setIntusecodigo(resultado.getInt("intusecodigo"));
				objUsuarios.setVchusenombre(resultado.getString("vchusenombre"));
				objUsuarios.setVchuseusuario(resultado.getString("vchuseusuario"));
				objUsuarios.setVchusepassword(resultado.getString("vchusepassword"));
				objUsuarios.setVchuseemail(resultado.getString("vchuseemail"));
				objUsuarios.setVchusearea(resultado.getString("vchusearea"));
				objUsuarios.setDatusefecha(resultado.getString("datusefecha"));
				objUsuarios.setIntestcodigo(resultado.getInt("intestcodigo"));

			} else {
				// A failed login is returned as a Usuarios whose intusecodigo is 0 rather than
				// null; null comes back only if the query throws before a row is checked.
				objUsuarios = new Usuarios();
				objUsuarios.setIntusecodigo(0);
			}

			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return objUsuarios;
	}
}
