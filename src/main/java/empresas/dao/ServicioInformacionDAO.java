/*
 * Reads information-service entries from empservinformacion: either all active ones as a list
 * sorted by title, or a single active one by its numeric code. Both methods map the same eleven
 * columns onto ServicioInformacion. They share the instance fields for connection, statement and
 * result set, which each call overwrites. SQL errors are printed and turn into an empty list or a
 * null result.
 */
package empresas.dao;

import empresas.entity.ServicioInformacion;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ServicioInformacionDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion=new Conexion();
    
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;
    
    /**
     * Rows are sorted ascending by vchservinformaciontitulo, so entries come back alphabetically
     * by title as the database collates them. No paging is applied.
     */
    public ArrayList obtenerServicioInformacion(){
        base=objConexion.conectarse();
        ArrayList listObjServicioInformacion=new ArrayList();
        String query="select * from empservinformacion where intestcodigo=1 order by vchservinformaciontitulo";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            while(resultado.next()){
               ServicioInformacion objServicioInformacion=new ServicioInformacion();
               objServicioInformacion.setIntservinformacioncodigo(resultado.getInt("intservinformacioncodigo"));
               objServicioInformacion.setInttiposervinfocodigo(resultado.getInt("inttiposervinfocodigo"));
               objServicioInformacion.setDatservinformacionfecha(resultado.getString("datservinformacionfecha"));               
               objServicioInformacion.setVchservinformaciontitulo(resultado.getString("vchservinformaciontitulo"));
               objServicioInformacion.setVchservinformacioncontenido(resultado.getString("vchservinformacioncontenido"));
               objServicioInformacion.setVchservinformacioncontenido2(resultado.getString("vchservinformacioncontenido2"));
               objServicioInformacion.setVchservinformacionfoto(resultado.getString("vchservinformacionfoto"));
               objServicioInformacion.setVchservinformacionfoto2(resultado.getString("vchservinformacionfoto2"));
               objServicioInformacion.setIntusecodigo(resultado.getInt("intusecodigo"));
               objServicioInformacion.setDatusefecha(resultado.getString("datusefecha"));
               objServicioInformacion.setIntestcodigo(resultado.getInt("intestcodigo"));
               listObjServicioInformacion.add(objServicioInformacion);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjServicioInformacion;
    }
    
    
    /**
     * Returns null, not an empty bean, when the code does not exist, when the row's intestcodigo
     * is not 1, or when the query fails; callers must check for null. The code arrives as text and
     * is parsed with Integer.parseInt, so a value like "12a" throws NumberFormatException before
     * the query runs, though the finally block still passes the connection to cerrar.
     */
    public ServicioInformacion obtenerServicioInformacionPK(String intservinformacioncodigo){
        base=objConexion.conectarse();
        ServicioInformacion objServicioInformacion=null;
        String query="select * from empservinformacion where intestcodigo=1 and intservinformacioncodigo=?";
        try {
            comando=base.prepareStatement(query);
            comando.setInt(1,Integer.parseInt(intservinformacioncodigo));
            resultado=comando.executeQuery();
            // This is an if rather than a while, so at most one row is read; if several rows
            // matched, only the first would be mapped.
            if(resultado.next()){
               objServicioInformacion=new ServicioInformacion();
               objServicioInformacion.setIntservinformacioncodigo(resultado.getInt("intservinformacioncodigo"));
               objServicioInformacion.setInttiposervinfocodigo(resultado.getInt("inttiposervinfocodigo"));
               objServicioInformacion.setDatservinformacionfecha(resultado.getString("datservinformacionfecha"));               
               objServicioInformacion.setVchservinformaciontitulo(resultado.getString("vchservinformaciontitulo"));
               objServicioInformacion.setVchservinformacioncontenido(resultado.getString("vchservinformacioncontenido"));
               objServicioInformacion.setVchservinformacioncontenido2(resultado.getString("vchservinformacioncontenido2"));
               objServicioInformacion.setVchservinformacionfoto(resultado.getString("vchservinformacionfoto"));
               objServicioInformacion.setVchservinformacionfoto2(resultado.getString("vchservinformacionfoto2"));
               objServicioInformacion.setIntusecodigo(resultado.getInt("intusecodigo"));
               objServicioInformacion.setDatusefecha(resultado.getString("datusefecha"));
               objServicioInformacion.setIntestcodigo(resultado.getInt("intestcodigo"));              
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            // Runs on success, on SQLException and on unchecked exceptions alike, so cerrar
            // receives base on every path.
            objConexion.cerrar(base);
        }
        return objServicioInformacion;
    }
    
    
}
