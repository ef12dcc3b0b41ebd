/*
 * Opens and closes PostgreSQL connections to database BD_EMPRESAS on port 5432 of the host in
 * Path.servidorBD. If loading the driver or connecting fails, conectarse prints a message and
 * returns null, so callers get a null Connection rather than an exception.
 */
package empresas.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Conexion {

    public Connection conectarse() {
        Connection base = null;
        try {
            Class.forName("org.postgresql.Driver");

            //Conexion a la BD
            base = DriverManager.getConnection("jdbc:postgresql://" + Path.servidorBD + ":5432/BD_EMPRESAS", "DB_USER", "DB_PASSWORD");

        } catch (Exception ex) {
            System.out.println("Error al conectar...");
        }

        return base;
    }

    //Cierra la conexion abierta por conectarse, tambien cuando la consulta fallo
    public void cerrar(Connection base) {
        try {
            if (base != null) {
                base.close();
            }
        } catch (SQLException ex) {
            System.out.println("Error al cerrar...");
        }
    }
}
