/*
 * Loads every active row (intestcodigo 1) of empoportunidadesnegocio into Oportunidades beans and
 * returns them in one ArrayList. The connection, statement and result set are instance fields
 * reset on each call, so one instance handles one call at a time. A SQLException is printed and
 * ends the read, and the rows mapped so far are returned.
 */
package empresas.dao;

import empresas.entity.Oportunidades;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * DAO for empoportunidadesnegocio. Each call opens its own connection and closes it after
 * reading or after an error.
 */
public class OportunidadesDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion=new Conexion();
    
	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL=15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME=10;
	
    /**
     * No LIMIT or OFFSET is applied, so the whole active table is loaded on each call.
     */
    public ArrayList obtenerOportunidades(){
        base=objConexion.conectarse();
        ArrayList listObjOportunidades=new ArrayList();
        // The sort is by intoporcodigo descending first, so vchoporfecha only orders rows that
        // share a code. For example, codes 7 and 5 come back as 7 then 5 whatever their dates.
        String query="select * from empoportunidadesnegocio where intestcodigo=1 order by intoporcodigo desc,vchoporfecha desc";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            while(resultado.next()){
               Oportunidades objOportunidades=new Oportunidades();
               objOportunidades.setIntoporcodigo(resultado.getInt("intoporcodigo"));
               objOportunidades.setVchoportitulo(resultado.getString("vchoportitulo"));
               objOportunidades.setVchoporfecha(resultado.getString("vchoporfecha"));
               objOportunidades.setVchopordescripcion(resultado.getString("vchopordescripcion"));
               objOportunidades.setVchoporfoto(resultado.getString("vchoporfoto"));
               objOportunidades.setVchoporfotoformato1(resultado.getString("vchoporfotoformato1"));               
               objOportunidades.setVchoporenlace(resultado.getString("vchoporenlace"));            
               objOportunidades.setIntusecodigo(resultado.getInt("intusecodigo"));
               objOportunidades.setDatusefecha(resultado.getString("datusefecha"));            
               objOportunidades.setIntestcodigo(resultado.getInt("intestcodigo"));
               listObjOportunidades.add(objOportunidades);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            // Runs after the close calls on success and after the catch on failure, so
            // Conexion.cerrar receives base on both paths.
            objConexion.cerrar(base);
        }
        return listObjOportunidades;
    }
    
    
}
