/*
 * Lists, counts, searches, inserts and deletes rows of empradarempresarial, mapping each row to a
 * RadarEmpresarial bean. The panel listing and search methods page with LIMIT/OFFSET of
 * CANTIDAD_REGISTROS_X_PAGINA_PANEL rows, and each is paired with a count method that applies the
 * same filters so callers can work out the number of pages. Insertion takes its key from
 * generarIdDocumentoInterno, which reuses the connection the insert has just stored in the shared
 * base field. Every method catches only SQLException, prints it and returns a default: an empty or
 * partial list, zero, false or the fallback id.
 */
package empresas.dao;

import empresas.entity.RadarEmpresarial;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class RadarEmpresarialDAO {

	Connection base;
	Statement operacion;
	ResultSet resultado;
	PreparedStatement comando;
	Conexion objConexion = new Conexion();

	public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
	public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 4;

        //OBTENER RADAR EMPRESARIAL INICIO PANEL
        public ArrayList consultarRadarEmpresarialPanel(String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		int inicio = Integer.parseInt(pagina) * cantidad;
		ArrayList listRadar = new ArrayList();
		RadarEmpresarial objRadarEmpresarial = null;
		String query = "SELECT * FROM empradarempresarial order by intradempcodigo desc limit ? OFFSET ?";
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			comando.setInt(1, cantidad);
			comando.setInt(2, inicio);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objRadarEmpresarial = new RadarEmpresarial();
				objRadarEmpresarial.setIntradempcodigo(resultado.getInt("intradempcodigo"));
				objRadarEmpresarial.setVchrademptitulo(resultado.getString("vchrademptitulo"));
				objRadarEmpresarial.setDatradempfecha(resultado.getString("datradempfecha"));
				objRadarEmpresarial.setVchradempdocumento(resultado.getString("vchradempdocumento"));
				objRadarEmpresarial.setVchradempdocumentoformato(resultado.getString("vchradempdocumentoformato"));
				objRadarEmpresarial.setIntusecodigo(resultado.getInt("intusecodigo"));
				objRadarEmpresarial.setDatusefecha(resultado.getString("datusefecha"));
				objRadarEmpresarial.setIntestcodigo(resultado.getInt("intestcodigo"));
				listRadar.add(objRadarEmpresarial);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return listRadar;
	}
        
	//cantidad de RadarEmpresarial inicio panel
	public int consultarCantidadRadarEmpresarialPanel() {
		base = objConexion.conectarse();
		int rows = 0;
		String query = "SELECT count(*) as rows FROM empradarempresarial";
		try {
			comando = base.prepareStatement(query);
			resultado = comando.executeQuery();
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}
        
        //OBTENER RADAR EMPRESARIAL BUSQUEDA INICIO PANEL
        public ArrayList consultarRadarEmpresarialBusPanel(HttpServletRequest request, String pagina) {
		int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
		int inicio = Integer.parseInt(pagina) * cantidad;
		String titulo = new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		titulo = request.getParameter("tituloBus");
		fechaini = request.getParameter("fechaIniBus");
		fechafin = request.getParameter("fechaFinBus");
		estado = request.getParameter("estadoBus");

		ArrayList listRadar = new ArrayList();
		RadarEmpresarial objRadarEmpresarial = null;
		// An estadoBus of "1" or "0" adds a fixed status condition. Any other value, such as an
		// empty string, leaves status unfiltered.
		String westado = "";
		if (estado.equals("1")) {
			westado = "and intestcodigo=1";
		} else if (estado.equals("0")) {
			westado = "and intestcodigo=0";
		}
		String query = "";
		// There are three query shapes. Both dates give an inclusive BETWEEN range, only a start
		// date gives >=, and every other case, including an end date without a start date, filters
		// on title alone. The database casts the date strings, so text it cannot read as a date
		// raises SQLException and the method returns an empty list.
		if (!fechaini.equals("") && !fechafin.equals("")) {
			query = "SELECT * FROM empradarempresarial where vchrademptitulo ilike ?"
					+ " and datradempfecha between cast(? as date) and cast(? as date) " + westado
					+ " ORDER BY intradempcodigo desc LIMIT ? OFFSET ?";
		} else if (!fechaini.equals("") && fechafin.equals("")) {
			query = "SELECT * FROM empradarempresarial where vchrademptitulo ilike ?"
					+ " and datradempfecha >= cast(? as date) " + westado
					+ " ORDER BY intradempcodigo desc LIMIT ? OFFSET ?";
		} else {
			query = "SELECT * FROM empradarempresarial where vchrademptitulo ilike ? " + westado
					+ " ORDER BY intradempcodigo desc LIMIT ? OFFSET ?";
		}
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// los filtros del usuario van como parametros
			int indice = 1;
			// Wrapping the title in % makes ilike a case-insensitive substring match. An empty
			// tituloBus becomes "%%", which matches every non-null title.
			comando.setString(indice++, "%" + titulo + "%");
			if (!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
				if (!fechafin.equals("")) {
					comando.setString(indice++, fechafin);
				}
			}
			comando.setInt(indice++, cantidad);
			comando.setInt(indice, inicio);
			resultado = comando.executeQuery();
			while (resultado.next()) {
				objRadarEmpresarial = new RadarEmpresarial();
				objRadarEmpresarial.setIntradempcodigo(resultado.getInt("intradempcodigo"));
				objRadarEmpresarial.setVchrademptitulo(resultado.getString("vchrademptitulo"));
				objRadarEmpresarial.setDatradempfecha(resultado.getString("datradempfecha"));
				objRadarEmpresarial.setVchradempdocumento(resultado.getString("vchradempdocumento"));
				objRadarEmpresarial.setVchradempdocumentoformato(resultado.getString("vchradempdocumentoformato"));
				objRadarEmpresarial.setIntusecodigo(resultado.getInt("intusecodigo"));
				objRadarEmpresarial.setDatusefecha(resultado.getString("datusefecha"));
				objRadarEmpresarial.setIntestcodigo(resultado.getInt("intestcodigo"));
				listRadar.add(objRadarEmpresarial);
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return listRadar;
	}

	//cantidad de RadarEmpresarial busqueda panel
	public int consultarCantidadRadarEmpresarialBusPanel(HttpServletRequest request) {
		String titulo = new String();
		String fechaini = new String();
		String fechafin = new String();
		String estado = new String();
		titulo = request.getParameter("tituloBus");
		fechaini = request.getParameter("fechaIniBus");
		fechafin = request.getParameter("fechaFinBus");
		estado = request.getParameter("estadoBus");
		String westado = "";
		if (estado.equals("1")) {
			westado = "and intestcodigo=1";
		} else if (estado.equals("0")) {
			westado = "and intestcodigo=0";
		}
		String query = "";
		if (!fechaini.equals("") && !fechafin.equals("")) {
			query = "SELECT count(*) as rows FROM empradarempresarial where vchrademptitulo ilike ?"
					+ " and datradempfecha between cast(? as date) and cast(? as date) " + westado;
		} else if (!fechaini.equals("") && fechafin.equals("")) {
			query = "SELECT count(*) as rows FROM empradarempresarial where vchrademptitulo ilike ?"
					+ " and datradempfecha >= cast(? as date) " + westado;
		} else  {
			query = "SELECT count(*) as rows FROM empradarempresarial where vchrademptitulo ilike ? "+ westado+"";
		}
		int rows = 0;
		base = objConexion.conectarse();
		try {
			comando = base.prepareStatement(query);
			// los filtros del usuario van como parametros
			int indice = 1;
			comando.setString(indice++, "%" + titulo + "%");
			if (!fechaini.equals("")) {
				comando.setString(indice++, fechaini);
				if (!fechafin.equals("")) {
					// This is the last placeholder, so indice is not advanced; with both dates its
					// value is 3.
					comando.setString(indice, fechafin);
				}
			}
			resultado = comando.executeQuery();
			if (resultado.next()) {
				rows = resultado.getInt("rows");
			}
			resultado.close();
			comando.close();
			base.close();
		} catch (SQLException e) {
			System.out.println("Error: " + e);
		} finally {
			objConexion.cerrar(base);
		}
		return rows;
	}

  
        //OBTENER RADAR EMPRESARIAL
        public ArrayList obtenerRadarEmpresarial(){
        base=objConexion.conectarse();
        ArrayList listObjRadarEmpresarial=new ArrayList();
        String query="SELECT * FROM empradarempresarial WHERE intestcodigo=1 and EXTRACT(MONTH FROM empradarempresarial.datradempfecha) = EXTRACT(MONTH FROM current_date)  order by datradempfecha desc";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            while(resultado.next()){
               RadarEmpresarial objRadarEmpresarial=new RadarEmpresarial();
               objRadarEmpresarial.setIntradempcodigo(resultado.getInt("intradempcodigo"));
               objRadarEmpresarial.setVchrademptitulo(resultado.getString("vchrademptitulo"));
               objRadarEmpresarial.setDatradempfecha(resultado.getString("datradempfecha"));
               objRadarEmpresarial.setVchradempdocumento(resultado.getString("vchradempdocumento"));
               objRadarEmpresarial.setVchradempdocumentoformato(resultado.getString("vchradempdocumentoformato"));
               objRadarEmpresarial.setIntusecodigo(resultado.getInt("intusecodigo"));
               objRadarEmpresarial.setDatusefecha(resultado.getString("datusefecha"));               
               objRadarEmpresarial.setIntestcodigo(resultado.getInt("intestcodigo"));
               listObjRadarEmpresarial.add(objRadarEmpresarial);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjRadarEmpresarial;
    }

    //METODO INSERTAR RADAR EMPRESARIAL   
    public boolean insertarRadarEmpresarial(String titulo, String fecha, String documento, String formatodocumento, String estado, String fechaUsuario) 
    {
        base=objConexion.conectarse();
        boolean ind=false;
        String query="INSERT INTO empradarempresarial(intradempcodigo,vchrademptitulo,datradempfecha,vchradempdocumento,vchradempdocumentoformato,intestcodigo,datusefecha) VALUES(?,?,?,?,?,?,?)";
        // Must come after conectarse, because generarIdDocumentoInterno queries through base
        // without opening a connection of its own. It also overwrites comando and resultado, which
        // works only because both are reassigned right after.
        String idRadar = generarIdDocumentoInterno();
        try{
            comando=base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idRadar));
            comando.setString(2, titulo);
            comando.setDate(3,Date.valueOf(fecha) );  
            comando.setString(4, documento);
            comando.setString(5, formatodocumento);
            comando.setInt(6, Integer.parseInt(estado));
            comando.setTimestamp(7, Timestamp.valueOf(fechaUsuario));  
            int valor;
            valor = comando.executeUpdate();
            // executeUpdate returns a row count of zero or more, so ind is true whenever the
            // insert runs without SQLException.
            if (valor!= -1){
                ind=true;
            }
            comando.close();
            base.close();
        }catch(SQLException e){
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }
    
     //OBTENER EL ID DEL RADAR EMPRESARIAL
    public String generarIdDocumento(){
        base=objConexion.conectarse();
        String max="10000000";
        String query="SELECT max(intradempcodigo)+1 as id FROM empradarempresarial";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            if(resultado.next()){
               max=resultado.getString("id");
               if (max==null){
                   max="10000000";
               }
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return max;
    }
    
        //OBTENER EL ID DEL RADAR EMPRESARIAL INTERNO
    public String generarIdDocumentoInterno(){
        String max="10000000";
        String query="SELECT max(intradempcodigo)+1 as id FROM empradarempresarial";
        try {
            comando=base.prepareStatement(query);
            resultado=comando.executeQuery();
            if(resultado.next()){
               max=resultado.getString("id");
               if (max==null){
                   max="10000000";
               }
            }
            resultado.close();
            comando.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        }
        return max;
    }
    
     //METODO ELIMINAR RADAR EMPRESARIAL
    public boolean eliminarRadarEmpresarial(String idRadar){
        base=objConexion.conectarse();
        boolean ind=false;
        String query="DELETE FROM empradarempresarial WHERE intradempcodigo = ?";
        try{
            comando=base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idRadar));
            int valor;
            valor = comando.executeUpdate();
            if (valor!= -1){
                ind=true;
            }
            comando.close();
            base.close();
        }catch(SQLException e){
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }
    
   

}
