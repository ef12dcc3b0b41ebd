/*
 * Reads documents attached to an event from empeventosdocumentos, keeping only rows with
 * intestcodigo 1. One method maps a single document row to an EventosDocumentos bean, and the
 * other counts the active documents for the same event code. Both take the event code as text and
 * parse it to an int before binding it.
 */
package empresas.dao;

import empresas.entity.EventosDocumentos;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class EventosDocumentosDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
   
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;
   

    /**
     * Returns the first active document of the given event, or null when the event has none or the
     * query fails before a row is read.
     */
    public EventosDocumentos obtenerEventoListaDocumentosPK(String intevecodigo) {
        base = objConexion.conectarse();
        EventosDocumentos objEventosDocumentos = null;
        String query = "select * from empeventosdocumentos where intestcodigo=1 and intevecodigo=? order by intevecodigo desc";
        try{
            comando = base.prepareStatement(query);
            // A non-numeric code throws NumberFormatException here, inside the try but outside the
            // SQLException handler; finally still passes the connection to cerrar.
            comando.setInt(1, Integer.parseInt(intevecodigo));
            resultado = comando.executeQuery();
            // Using if rather than while means only the first matching row is mapped, and any
            // later rows for the same event are skipped.
            if(resultado.next()) {
                objEventosDocumentos = new EventosDocumentos();
                objEventosDocumentos.setIntevedoccodigo(resultado.getInt("intevedoccodigo"));
                objEventosDocumentos.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventosDocumentos.setVchevedoctitulo(resultado.getString("vchevedoctitulo"));
                objEventosDocumentos.setVchevedocenlace(resultado.getString("vchevedocenlace"));
                objEventosDocumentos.setVchevedocdocumento(resultado.getString("vchevedocdocumento"));
                objEventosDocumentos.setIntestcodigo(resultado.getInt("intestcodigo"));
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: "+e);
        } finally {
            objConexion.cerrar(base);
        }
        return objEventosDocumentos;
    }

   /**
    * Counts the event's active documents; it returns 0 both for an event with no documents and
    * after a SQL error, which is only printed as a stack trace.
    */
   public int consultarCantidadProgramaOtrosEventos(String intevecodigo){
   base = objConexion.conectarse();
   int rows = 0;
   String query = "SELECT count(*) as rows FROM empeventosdocumentos WHERE intevecodigo= ? and  intestcodigo=1";
   try {
       comando = base.prepareStatement(query);
       comando.setInt(1, Integer.parseInt(intevecodigo));
       resultado = comando.executeQuery();
       if(resultado.next()) {
           // The count(*) alias rows is read back by name, so the alias and this column label must
           // match.
           rows = resultado.getInt("rows");
       }
       resultado.close();
       comando.close();
       base.close();
   } catch (SQLException e) {
       e.printStackTrace();
   } finally {
       objConexion.cerrar(base);
   }
   return rows;
   }

}
