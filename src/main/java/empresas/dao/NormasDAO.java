/*
 * Reads the active rows of empnormas (intestcodigo 1), newest vchnorfecha first, and maps each one
 * to a Normas bean in an ArrayList. The Connection, PreparedStatement and ResultSet are instance
 * fields that the method overwrites on every call, so one instance should serve one call at a
 * time.
 */
package empresas.dao;

import empresas.entity.Normas;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * DAO for empnormas. Each call opens its own connection through Conexion and closes it once the
 * rows are read or the query fails.
 */
public class NormasDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion=new Conexion();
    
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;
	
    /**
     * Returns an empty list, never null, when no row matches. If a SQLException occurs, the error
     * is only printed and the rows read before it are returned.
     */
    public ArrayList obtenerNormas(){
        base=objConexion.conectarse();
        ArrayList listObjNormas=new ArrayList();
        String query="select * from empnormas where intestcodigo=1 order by vchnorfecha desc";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            while(resultado.next()){
               Normas objNormas=new Normas();
               objNormas.setIntnorcodigo(resultado.getInt("intnorcodigo"));
               objNormas.setVchnortitulo(resultado.getString("vchnortitulo"));
               objNormas.setVchnordescripcion(resultado.getString("vchnordescripcion"));
               objNormas.setVchnorenlace(resultado.getString("vchnorenlace"));
               objNormas.setVchnorfecha(resultado.getString("vchnorfecha"));
               objNormas.setIntestcodigo(resultado.getInt("intestcodigo"));
               listObjNormas.add(objNormas);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            // Runs on the success path and the failure path, so the connection reaches
            // Conexion.cerrar even when prepareStatement or executeQuery throws before the close
            // calls above.
            objConexion.cerrar(base);
        }
        return listObjNormas;
    }
    
    
}
