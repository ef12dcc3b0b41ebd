/*
 * Reads the link records whose intestcodigo is 1 from empenlacesestadistica and maps each row into
 * an EnlacesEstadistica bean, collected in a raw ArrayList. The single method opens a connection
 * through objConexion, runs one prepared query, walks the result set, closes the JDBC objects, and
 * hands the connection to objConexion.cerrar in the finally block.
 */
package empresas.dao;

import empresas.entity.EnlacesEstadistica;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class EnlacesEstadisticaDAO {

    /**
     * Connection, statement and result set live in fields that each call reassigns, so they only
     * describe the query currently running on this instance.
     */
    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

    public ArrayList obtenerEnlacesEstadistica(){
        base = objConexion.conectarse();
        ArrayList listObjEnlacesEstadistica = new ArrayList();
        // Descending intenlCodigo puts the highest link code at index 0 of the returned list.
        String query = "select * from empenlacesestadistica where intestcodigo=1 order by intenlCodigo desc";
        try{
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                EnlacesEstadistica objEnlacesEstadistica = new EnlacesEstadistica();
                objEnlacesEstadistica.setIntenlcodigo(resultado.getInt("intenlcodigo"));
                objEnlacesEstadistica.setVchenltitulo(resultado.getString("vchenltitulo"));
                objEnlacesEstadistica.setVchenlenlace(resultado.getString("vchenlenlace"));
                objEnlacesEstadistica.setVchenldescripcion(resultado.getString("vchenldescripcion"));
                objEnlacesEstadistica.setIntusecodigo(resultado.getInt("intusecodigo"));
                objEnlacesEstadistica.setDatusefecha(resultado.getString("datusefecha"));
                objEnlacesEstadistica.setIntestcodigo(resultado.getInt("intestcodigo"));
                listObjEnlacesEstadistica.add(objEnlacesEstadistica);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }

        return listObjEnlacesEstadistica;

    }   
   

}
