package empresas.util;

import java.sql.Connection;
import java.sql.DriverManager;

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
}
