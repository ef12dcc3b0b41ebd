/*
 * Loads every link in empenlaces whose intestcodigo is 1 and turns each row into an EnlacesInteres
 * bean, collected in a raw ArrayList. It follows the same sequence as the other DAOs here: open a
 * connection through objConexion, query, map, close, then pass the connection to cerrar in
 * finally.
 */
package empresas.dao;

import empresas.entity.EnlacesInteres;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class EnlacesInteresDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

    public ArrayList obtenerEnlacesInteres(){
        base = objConexion.conectarse();
        ArrayList listEnlacesInteres = new ArrayList();
        // Ascending order means the lowest link code comes first in the returned list.
        String query = "select * from empenlaces where intestcodigo=1 order by intenlcodigo asc";
        try{
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                EnlacesInteres objEnlacesInteres = new EnlacesInteres();
                objEnlacesInteres.setIntenlcodigo(resultado.getInt("intenlcodigo"));
                objEnlacesInteres.setVchenltitulo(resultado.getString("vchenltitulo"));
                objEnlacesInteres.setVchenlenlace(resultado.getString("vchenlenlace"));
                objEnlacesInteres.setVchenldescripcion(resultado.getString("vchenldescripcion"));
                // getInt yields 0 when the column is SQL NULL, so a missing user code shows up as
                // 0 rather than null.
                objEnlacesInteres.setIntusecodigo(resultado.getInt("intusecodigo"));
                objEnlacesInteres.setDatusefecha(resultado.getString("datusefecha"));
                objEnlacesInteres.setIntestcodigo(resultado.getInt("intestcodigo"));
                listEnlacesInteres.add(objEnlacesInteres);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }

        return listEnlacesInteres;

    }   

}
