/*
 * Serves the photo gallery list with three queries over empgaleriafotos: a paginated,
 * case-insensitive title search, a matching count for working out the number of pages, and a
 * lookup of one gallery by its code. All three keep only rows with intestcodigo 1, so for the same
 * descripcion the count covers exactly the rows the pages walk through. Each call opens its own
 * connection through objConexion, closes the statement and result set, and hands the connection to
 * cerrar in finally.
 */
package empresas.dao;

import empresas.entity.GaleriaFotos;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class GaleriaFotosDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    /**
     * Page size for the public listing; consultarGaleriaPaginado uses it both as the LIMIT and as
     * the step between offsets.
     */
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 12;

    /**
     * pagina is zero-based: page "0" starts at offset 0, and page "2" gives inicio 2 * 12 = 24, so
     * rows 25 to 36 of the newest-first ordering are returned.
     */
    public ArrayList consultarGaleriaPaginado(String pagina,String descripcion) {
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA_HOME;
        // The page number is parsed before any connection is opened, so a non-numeric value throws
        // NumberFormatException without touching the database.
        int inicio = Integer.parseInt(pagina) * cantidad;
        ArrayList listGaleriaFotos = new ArrayList();
        // ilike is the PostgreSQL case-insensitive LIKE, so the title search ignores letter case.
        String query="select * from empgaleriafotos where intestcodigo=1 and vchgalefotostitulo ilike ? order by intgalefotoscodigo desc LIMIT ? OFFSET ?";
        base = objConexion.conectarse();
        try{
            comando = base.prepareStatement(query);
            // Wrapping the text in % turns the filter into a substring match; a null descripcion
            // is concatenated as the text null, so only titles containing that word would match.
            comando.setString(1, "%"+descripcion+"%");
            comando.setInt(2, cantidad);
            comando.setInt(3, inicio);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                GaleriaFotos objGaleriaFotos = new GaleriaFotos();
                objGaleriaFotos.setIntgalefotoscodigo(resultado.getInt("intgalefotoscodigo"));
                objGaleriaFotos.setVchgalefotostitulo(resultado.getString("vchgalefotostitulo"));
                objGaleriaFotos.setVchgalefotosfuente(resultado.getString("vchgalefotosfuente"));
                objGaleriaFotos.setDatgalefotosfecha(resultado.getString("datgalefotosfecha"));
                objGaleriaFotos.setIntusecodigo(resultado.getInt("intusecodigo"));
                objGaleriaFotos.setDatusefecha(resultado.getString("datusefecha"));
                objGaleriaFotos.setIntestcodigo(resultado.getInt("intestcodigo"));
                listGaleriaFotos.add(objGaleriaFotos);
            }
            resultado.close();
            comando.close();
            base.close();
        }catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriaFotos;
    }

    /**
     * Applies the same filter as consultarGaleriaPaginado but without LIMIT; for example, 30
     * matching galleries at 12 per page fill pages 0 to 2, and the last page holds 6.
     */
    public int consultarCantidadGaleriasPaginado(String descripcion) {
        base = objConexion.conectarse();
        int rows=0;
        String query="SELECT count(*) as rows FROM empgaleriafotos WHERE intestcodigo=1 and vchgalefotostitulo ilike ?";
        try {
            comando = base.prepareStatement(query);
            comando.setString(1, "%"+descripcion+"%");
            resultado = comando.executeQuery();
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

    /**
     * Fetches one active gallery by its code; returns null when the code is unknown, the gallery
     * is not in state 1, or the query fails.
     */
    public GaleriaFotos consultarTipoImagenGaleria(String intgalefotoscodigo){
        base = objConexion.conectarse();
        GaleriaFotos objGaleriaFotos = null;
        String query="SELECT * FROM empgaleriafotos WHERE intgalefotoscodigo=? and intestcodigo=1";
        try {
            comando = base.prepareStatement(query);
            // The parse runs inside the try after the connection is opened; a
            // NumberFormatException escapes the SQLException handler, but finally still reaches
            // cerrar.
            comando.setInt(1, Integer.parseInt(intgalefotoscodigo));
            resultado = comando.executeQuery();
            if(resultado.next()){
                objGaleriaFotos=new GaleriaFotos();
                objGaleriaFotos.setIntgalefotoscodigo(resultado.getInt("intgalefotoscodigo"));
                objGaleriaFotos.setVchgalefotostitulo(resultado.getString("vchgalefotostitulo"));
                objGaleriaFotos.setVchgalefotosfuente(resultado.getString("vchgalefotosfuente"));
                objGaleriaFotos.setDatgalefotosfecha(resultado.getString("datgalefotosfecha"));
                objGaleriaFotos.setIntusecodigo(resultado.getInt("intusecodigo"));
                objGaleriaFotos.setDatusefecha(resultado.getString("datusefecha"));
                objGaleriaFotos.setIntestcodigo(resultado.getInt("intestcodigo"));
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }
        return objGaleriaFotos;
    }

   
   

}
