/*
 * Loads the site-map entries marked active and returns them as MapaSitio beans in ascending key
 * order. The connection and statement are held in instance fields, so one instance must not run
 * obtenerMapaSitio twice at once.
 */
package empresas.dao;

import empresas.entity.MapaSitio;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class MapaSitioDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;


    
    /**
     * Opens a connection through Conexion and passes it to cerrar in finally, also on failure. On
     * SQLException the list keeps the rows read before the error. An empty table gives an empty
     * list, not null.
     */
    public ArrayList obtenerMapaSitio() {
        base = objConexion.conectarse();
        ArrayList listMapaSitio = new ArrayList();
        String query = "select * from empmapasitio where intestcodigo=1 order by intmapsitcodigo asc";
        try {
            MapaSitio objMapaSitio;
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                objMapaSitio = new MapaSitio();
                objMapaSitio.setIntmapsitcodigo(resultado.getInt("intmapsitcodigo"));
                objMapaSitio.setVchmapsitnombre(resultado.getString("vchmapsitnombre"));
                objMapaSitio.setVchmapsitdescripcion(resultado.getString("vchmapsitdescripcion"));
                objMapaSitio.setVchmapsitenlace(resultado.getString("vchmapsitenlace"));
                objMapaSitio.setIntusecodigo(resultado.getInt("intusecodigo"));
                objMapaSitio.setDatusefecha(resultado.getString("datusefecha"));
                objMapaSitio.setIntestcodigo(resultado.getInt("intestcodigo"));
                listMapaSitio.add(objMapaSitio);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listMapaSitio;
    }


}
