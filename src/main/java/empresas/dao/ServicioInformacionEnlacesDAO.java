/*
 * Fetches the active links attached to one information-service entry from
 * empservinformacionenlaces, mapping each to a ServicioInformacionEnlaces bean in an ArrayList. It
 * is keyed by the same intservinformacioncodigo, passed as text, that
 * ServicioInformacionDAO.obtenerServicioInformacionPK takes.
 */
package empresas.dao;

import empresas.entity.ServicioInformacionEnlaces;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ServicioInformacionEnlacesDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion=new Conexion();
    
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;
	
    /**
     * Returns an empty list when the entry has no active links or the query fails. A non-numeric
     * code throws NumberFormatException inside the try; it escapes the catch but still passes
     * through the finally.
     */
    public ArrayList obtenerServicioInformacionEnlacesPK(String intservinformacioncodigo){
        base=objConexion.conectarse();
        ArrayList listObjServicioInformacionEnlaces=new ArrayList();
        // Every returned row has the same intservinformacioncodigo, so the ORDER BY key ties and
        // the database decides the order of the links.
        String query="select * from empservinformacionenlaces where intestcodigo=1 and intservinformacioncodigo=? order by intservinformacioncodigo desc";
        try {
            comando=base.prepareStatement(query);
            comando.setInt(1,Integer.parseInt(intservinformacioncodigo));
            resultado=comando.executeQuery();
            while(resultado.next()){
               ServicioInformacionEnlaces objServicioInformacionEnlaces=new ServicioInformacionEnlaces();
               objServicioInformacionEnlaces.setIntservinfoenlacescodigo(resultado.getInt("intservinfoenlacescodigo"));
               objServicioInformacionEnlaces.setIntservinformacioncodigo(resultado.getInt("intservinformacioncodigo"));
               objServicioInformacionEnlaces.setVchservinfoenlacestitulo(resultado.getString("vchservinfoenlacestitulo"));
               objServicioInformacionEnlaces.setVchservinfoenlacesdescripcion(resultado.getString("vchservinfoenlacesdescripcion"));          
               objServicioInformacionEnlaces.setVchservinfoenlacesenlace(resultado.getString("vchservinfoenlacesenlace"));
               objServicioInformacionEnlaces.setIntestcodigo(resultado.getInt("intestcodigo"));
               listObjServicioInformacionEnlaces.add(objServicioInformacionEnlaces);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjServicioInformacionEnlaces;
    }
    
    
}
