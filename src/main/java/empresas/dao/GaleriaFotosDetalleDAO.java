/*
 * Serves the photos inside one gallery from empgaleriafotosdetalle, keyed by the gallery code
 * intgalefotoscodigo. consultarImagen2 returns the whole set. The paginated method and its count
 * work together on only the rows with intestcodigo 1, so a caller can page through them
 * CANTIDAD_REGISTROS_X_PAGINA_HOME photos at a time. Every method maps rows to GaleriaFotosDetalle
 * beans the same way, parses the gallery code from text, and passes its connection to
 * objConexion.cerrar in finally.
 */
package empresas.dao;

import empresas.entity.GaleriaFotosDetalle;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class GaleriaFotosDetalleDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    /**
     * Ten photos per page in consultarImagenesGaleriaFotosDetallePaginado, used both as the LIMIT
     * and as the offset step.
     */
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

    /**
     * Returns every detail row of the gallery, in ascending detail-code order.
     */
    public ArrayList consultarImagen2(String intgalefotoscodigo) {
        base = objConexion.conectarse();
        ArrayList listGaleriaFotosDetalle = new ArrayList();
        // This query has no intestcodigo condition, so it includes rows of any state, unlike the
        // paginated and counting queries below.
        String query="SELECT * FROM empgaleriafotosdetalle WHERE intgalefotoscodigo=?  ORDER BY intgalefotosdetallecodigo";
        try{
            comando = base.prepareStatement(query);
            // The parse runs after the connection is opened; a NumberFormatException is not caught
            // here, but finally still passes the connection to cerrar.
            comando.setInt(1, Integer.parseInt(intgalefotoscodigo));
            resultado = comando.executeQuery();
            while(resultado.next()){
                GaleriaFotosDetalle objGaleriaFotosDetalle = new GaleriaFotosDetalle();
                objGaleriaFotosDetalle.setIntgalefotosdetallecodigo(resultado.getInt("intgalefotosdetallecodigo"));
                objGaleriaFotosDetalle.setIntgalefotoscodigo(resultado.getInt("intgalefotoscodigo"));
                objGaleriaFotosDetalle.setVchgalefotosdetalletitulo(resultado.getString("vchgalefotosdetalletitulo"));
                objGaleriaFotosDetalle.setVchgalefotosdetallefoto(resultado.getString("vchgalefotosdetallefoto"));
                objGaleriaFotosDetalle.setVchgalefotosdetalleformatofoto(resultado.getString("vchgalefotosdetalleformatofoto"));
                objGaleriaFotosDetalle.setIntusecodigo(resultado.getInt("intusecodigo"));
                objGaleriaFotosDetalle.setDatusefecha(resultado.getString("datusefecha"));
                objGaleriaFotosDetalle.setIntestcodigo(resultado.getInt("intestcodigo"));
                listGaleriaFotosDetalle.add(objGaleriaFotosDetalle);
            }
            resultado.close();
            comando.close();
            base.close();

        } catch (SQLException e) {
            // A SQL error is only printed, and the photos mapped so far (possibly none) are
            // returned.
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriaFotosDetalle;
    }

   /**
    * Returns a zero-based page of active photos, newest detail code first: pagina "1" gives inicio
    * 1 * 10 = 10, so LIMIT 10 OFFSET 10 returns the 11th to 20th rows.
    */
   public ArrayList consultarImagenesGaleriaFotosDetallePaginado(String intgalefotoscodigo,String pagina){
       int cantidad = CANTIDAD_REGISTROS_X_PAGINA_HOME;
       // Both numbers are parsed before the connection is opened, so an invalid page number fails
       // with NumberFormatException and does no database work.
       int inicio = Integer.parseInt(pagina) * cantidad;
       ArrayList listGaleriaFotosDetalle = new ArrayList();
       String query="SELECT * FROM empgaleriafotosdetalle WHERE intgalefotoscodigo=? and intestcodigo=1 ORDER BY intgalefotosdetallecodigo desc LIMIT ? OFFSET ?";
       base = objConexion.conectarse();
       try{
           comando = base.prepareStatement(query);
           comando.setInt(1, Integer.parseInt(intgalefotoscodigo));
           comando.setInt(2, cantidad);
           comando.setInt(3, inicio);
           resultado = comando.executeQuery();
           while(resultado.next()){
               GaleriaFotosDetalle objGaleriaFotosDetalle = new GaleriaFotosDetalle();
               objGaleriaFotosDetalle.setIntgalefotosdetallecodigo(resultado.getInt("intgalefotosdetallecodigo"));
               objGaleriaFotosDetalle.setIntgalefotoscodigo(resultado.getInt("intgalefotoscodigo"));
               objGaleriaFotosDetalle.setVchgalefotosdetalletitulo(resultado.getString("vchgalefotosdetalletitulo"));
               objGaleriaFotosDetalle.setVchgalefotosdetallefoto(resultado.getString("vchgalefotosdetallefoto"));
               objGaleriaFotosDetalle.setVchgalefotosdetalleformatofoto(resultado.getString("vchgalefotosdetalleformatofoto"));
               objGaleriaFotosDetalle.setIntusecodigo(resultado.getInt("intusecodigo"));
               objGaleriaFotosDetalle.setDatusefecha(resultado.getString("datusefecha"));
               objGaleriaFotosDetalle.setIntestcodigo(resultado.getInt("intestcodigo"));
               listGaleriaFotosDetalle.add(objGaleriaFotosDetalle);
           }
           resultado.close();
           comando.close();
           base.close();
       } catch (SQLException e) {
           // A SQL error is printed, and the photos mapped so far, possibly none, are returned.
           System.out.println("Error: "+e);
       } finally {
           objConexion.cerrar(base);
       }
       return listGaleriaFotosDetalle;
   }

    /**
     * Counts the same rows the paginated query walks through; with 25 active photos, pages 0, 1
     * and 2 hold 10, 10 and 5.
     */
    public int consultarCantidadImagenesGaleriaFotosDetallePaginado(String intgalefotoscodigo){
        base = objConexion.conectarse();
        int rows=0;
        String query="SELECT count(*) as rows FROM empgaleriafotosdetalle WHERE intgalefotoscodigo=? and intestcodigo=1";
        try{
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(intgalefotoscodigo));
            resultado = comando.executeQuery();
            // count(*) returns a single row; the alias rows is read by name, and the result stays
            // 0 if the query fails.
            if(resultado.next()){
                rows=resultado.getInt("rows");
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }
        return rows;
    }

    


}
