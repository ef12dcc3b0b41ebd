/*
 * Reads and writes emphistoriasexito rows, for a paged admin panel and for public listings. Panel
 * lists use a zero-based page number times 15 as the offset. Each panel list has a matching count
 * method with the same filters, so a caller can work out the number of pages. Searches build their
 * SQL from request parameters by picking a date clause and a state clause, then bind values in the
 * same order. Each read copies the selected rows column by column into HistoriasExito beans.
 */
package empresas.dao;

import empresas.entity.HistoriasExito;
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

/**
 * Data access for the emphistoriasexito table. Each public method opens its own connection through
 * Conexion and closes it, also when the query fails. Connection, statement and result set are held in
 * instance fields, so one instance must not run two methods at the same time.
 */
public class HistoriasExitoDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();
    /**
     * Page size for the panel methods: it is the LIMIT and also the multiplier that turns a page
     * number into an OFFSET.
     */
    public static final int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

    /**
     * Returns one panel page of every story, newest key first. The page string is zero-based: "2"
     * gives OFFSET 30 and LIMIT 15, so rows 31 to 45 in inthiscodigo descending order. A
     * non-numeric page throws NumberFormatException before any connection is opened. On
     * SQLException the list holds only the rows read so far, often none.
     */
    public ArrayList consultarHistoriasExitoPanel(String pagina) {
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
        // No bounds check: a negative page gives a negative OFFSET, which is left to the database.
        int inicio = Integer.parseInt(pagina) * cantidad;
        ArrayList listHistoriasExito = new ArrayList();
        // Each loop pass makes a new bean, so the list never holds the same object twice.
        HistoriasExito objHistoriasExito = null;
        String query = "SELECT * FROM emphistoriasexito order by inthiscodigo desc limit ? OFFSET ?";
        base = objConexion.conectarse();
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, cantidad);
            comando.setInt(2, inicio);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                objHistoriasExito = new HistoriasExito();
                objHistoriasExito.setInthiscodigo(resultado.getInt("inthiscodigo"));
                objHistoriasExito.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objHistoriasExito.setVchhisttitulo(resultado.getString("vchhisttitulo"));
                objHistoriasExito.setVchhistnombre(resultado.getString("vchhistnombre"));
                objHistoriasExito.setVchhistcorreo(resultado.getString("vchhistcorreo"));
                objHistoriasExito.setDathistfecha(resultado.getString("dathistfecha"));
                objHistoriasExito.setVchhistresumen(resultado.getString("vchhistresumen"));
                objHistoriasExito.setNtxhistcontenido(resultado.getString("ntxhistcontenido"));
                objHistoriasExito.setVchhistfoto(resultado.getString("vchhistfoto"));
                objHistoriasExito.setVchhistfotoformato1(resultado.getString("vchhistfotoformato1"));
                objHistoriasExito.setVchhistfoto2(resultado.getString("vchhistfoto2"));
                objHistoriasExito.setVchhistfotoformato2(resultado.getString("vchhistfotoformato2"));
                objHistoriasExito.setVchhistfoto3(resultado.getString("vchhistfoto3"));
                objHistoriasExito.setVchhistfotoformato3(resultado.getString("vchhistfotoformato3"));
                objHistoriasExito.setVchhistfuente(resultado.getString("vchhistfuente"));
                objHistoriasExito.setVchhistenlace1(resultado.getString("vchhistenlace1"));
                objHistoriasExito.setVchhistenlace2(resultado.getString("vchhistenlace2"));
                objHistoriasExito.setIntusecodigo(resultado.getInt("intusecodigo"));
                objHistoriasExito.setDatusefecha(resultado.getString("datusefecha"));
                objHistoriasExito.setIntestcodigo(resultado.getInt("intestcodigo"));
                listHistoriasExito.add(objHistoriasExito);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listHistoriasExito;
    }

    /**
     * Looks a story up by its key whatever its state. Returns null when no row matches or when the
     * query throws SQLException. A non-numeric id throws NumberFormatException after the
     * connection is opened, and the finally block still passes it to cerrar.
     */
    public HistoriasExito consultarHistoriasExito(String idHistoriasExito) {
        base = objConexion.conectarse();
        HistoriasExito objHistoriasExito = null;
        String query = "select * from emphistoriasexito where inthiscodigo = ?";
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idHistoriasExito));
            resultado = comando.executeQuery();
            // The key is unique, so at most one row is read; if does the job of a loop.
            if (resultado.next()) {

                objHistoriasExito = new HistoriasExito();
                objHistoriasExito.setInthiscodigo(resultado.getInt("inthiscodigo"));
                objHistoriasExito.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objHistoriasExito.setVchhisttitulo(resultado.getString("vchhisttitulo"));
                objHistoriasExito.setVchhistnombre(resultado.getString("vchhistnombre"));
                objHistoriasExito.setVchhistcorreo(resultado.getString("vchhistcorreo"));
                objHistoriasExito.setDathistfecha(resultado.getString("dathistfecha"));
                objHistoriasExito.setVchhistresumen(resultado.getString("vchhistresumen"));
                objHistoriasExito.setNtxhistcontenido(resultado.getString("ntxhistcontenido"));
                objHistoriasExito.setVchhistfoto(resultado.getString("vchhistfoto"));
                objHistoriasExito.setVchhistfotoformato1(resultado.getString("vchhistfotoformato1"));
                objHistoriasExito.setVchhistfoto2(resultado.getString("vchhistfoto2"));
                objHistoriasExito.setVchhistfotoformato2(resultado.getString("vchhistfotoformato2"));
                objHistoriasExito.setVchhistfoto3(resultado.getString("vchhistfoto3"));
                objHistoriasExito.setVchhistfotoformato3(resultado.getString("vchhistfotoformato3"));
                objHistoriasExito.setVchhistfuente(resultado.getString("vchhistfuente"));
                objHistoriasExito.setVchhistenlace1(resultado.getString("vchhistenlace1"));
                objHistoriasExito.setVchhistenlace2(resultado.getString("vchhistenlace2"));
                objHistoriasExito.setIntusecodigo(resultado.getInt("intusecodigo"));
                objHistoriasExito.setDatusefecha(resultado.getString("datusefecha"));
                objHistoriasExito.setIntestcodigo(resultado.getInt("intestcodigo"));
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return objHistoriasExito;
    }

    /**
     * Counts every row with no filter, to match consultarHistoriasExitoPanel when a caller
     * computes pages; for example 31 rows make 3 pages of 15. Returns 0 on SQLException.
     */
    public int consultarCantidadHistoriasExitoPanel() {
        base = objConexion.conectarse();
        int rows = 0;
        String query = "SELECT count(*) as rows FROM emphistoriasexito";
        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            if (resultado.next()) {
                // Read by the alias rows given in the SELECT, so the alias and this label must
                // change together.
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

    /**
     * Panel search over the request parameters tituloBus, fechaIniBus, fechaFinBus and estadoBus.
     * All four must be present, because equals is called on each of them and a missing one is
     * null; an empty string means no filter. Paging works as in consultarHistoriasExitoPanel.
     */
    public ArrayList consultarHistoriasExitoBusPanel(HttpServletRequest request, String pagina) {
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
        ArrayList listHistoriasExito = new ArrayList();
        HistoriasExito objHistoriasExito = null;
        // Only "1" or "0" adds a state filter. Any other value, such as "" or "2", leaves the
        // state unfiltered. The clause is a fixed literal, so estado itself never reaches the SQL
        // text.
        String westado = "";
        if (estado.equals("1")) {
            westado = "and intestcodigo=1";
        } else if (estado.equals("0")) {
            westado = "and intestcodigo=0";
        }
        String query = "";
        // Three cases. Both dates give BETWEEN, which includes both ends. A start date alone gives
        // >=. Any other case searches by title only, so an end date without a start date is
        // ignored. The ?::date cast lets the dates be bound as strings; ilike matches without
        // regard to case.
        if (!fechaini.equals("") && !fechafin.equals("")) {
            query = "SELECT * FROM emphistoriasexito where vchhisttitulo ilike ? and dathistfecha between ?::date and ?::date " + westado + " ORDER BY inthiscodigo desc LIMIT ? OFFSET ?";
        } else if (!fechaini.equals("") && fechafin.equals("")) {
            query = "SELECT * FROM emphistoriasexito where vchhisttitulo ilike ? and dathistfecha >= ?::date " + westado + " ORDER BY inthiscodigo desc LIMIT ? OFFSET ?";
        } else {
            query = "SELECT * FROM emphistoriasexito where vchhisttitulo ilike ? " + westado + " ORDER BY inthiscodigo desc LIMIT ? OFFSET ?";
        }

        base = objConexion.conectarse();
        try {
            comando = base.prepareStatement(query);
            // the parameters follow the filters chosen above
            int indice = 1;
            // Wrapping the title in % makes it a substring match. An empty title gives "%%", which
            // matches every non-null title.
            comando.setString(indice++, "%" + titulo + "%");
            // The nesting mirrors the query choice above. With both dates, the placeholders are
            // title 1, start 2, end 3, limit 4, offset 5. With only a start date they are 1, 2, 3,
            // 4. With no start date they are 1, 2, 3, so the end date is never bound.
            if (!fechaini.equals("")) {
                comando.setString(indice++, fechaini);
                if (!fechafin.equals("")) {
                    comando.setString(indice++, fechafin);
                }
            }
            comando.setInt(indice++, cantidad);
            // The offset is always the last placeholder, so indice is not incremented after it.
            comando.setInt(indice, inicio);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                objHistoriasExito = new HistoriasExito();
                objHistoriasExito.setInthiscodigo(resultado.getInt("inthiscodigo"));
                objHistoriasExito.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objHistoriasExito.setVchhisttitulo(resultado.getString("vchhisttitulo"));
                objHistoriasExito.setVchhistnombre(resultado.getString("vchhistnombre"));
                objHistoriasExito.setVchhistcorreo(resultado.getString("vchhistcorreo"));
                objHistoriasExito.setDathistfecha(resultado.getString("dathistfecha"));
                objHistoriasExito.setVchhistresumen(resultado.getString("vchhistresumen"));
                objHistoriasExito.setNtxhistcontenido(resultado.getString("ntxhistcontenido"));
                objHistoriasExito.setVchhistfoto(resultado.getString("vchhistfoto"));
                objHistoriasExito.setVchhistfotoformato1(resultado.getString("vchhistfotoformato1"));
                objHistoriasExito.setVchhistfoto2(resultado.getString("vchhistfoto2"));
                objHistoriasExito.setVchhistfotoformato2(resultado.getString("vchhistfotoformato2"));
                objHistoriasExito.setVchhistfoto3(resultado.getString("vchhistfoto3"));
                objHistoriasExito.setVchhistfotoformato3(resultado.getString("vchhistfotoformato3"));
                objHistoriasExito.setVchhistfuente(resultado.getString("vchhistfuente"));
                objHistoriasExito.setVchhistenlace1(resultado.getString("vchhistenlace1"));
                objHistoriasExito.setVchhistenlace2(resultado.getString("vchhistenlace2"));
                objHistoriasExito.setIntusecodigo(resultado.getInt("intusecodigo"));
                objHistoriasExito.setDatusefecha(resultado.getString("datusefecha"));
                objHistoriasExito.setIntestcodigo(resultado.getInt("intestcodigo"));
                listHistoriasExito.add(objHistoriasExito);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listHistoriasExito;
    }

    /**
     * Counts the rows consultarHistoriasExitoBusPanel would page through. It reads the same four
     * parameters with the same preconditions and builds the same WHERE clause without LIMIT and
     * OFFSET. Returns 0 on SQLException.
     */
    public int consultarCantidadHistoriasExitoBusPanel(HttpServletRequest request) {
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
        // The three branches must stay in step with the search method's branches, or the page
        // count will not match the listed rows.
        if (!fechaini.equals("") && !fechafin.equals("")) {
            query = "SELECT count(*) as rows FROM emphistoriasexito where vchhisttitulo ilike ? and dathistfecha between ?::date and ?::date " + westado + "";
        } else if (!fechaini.equals("") && fechafin.equals("")) {
            query = "SELECT count(*) as rows FROM emphistoriasexito where vchhisttitulo ilike ? and dathistfecha >= ?::date " + westado + "";
        } else {
            query = "SELECT count(*) as rows FROM emphistoriasexito where vchhisttitulo ilike ? " + westado + "";
        }

        int rows = 0;
        base = objConexion.conectarse();
        try {
            comando = base.prepareStatement(query);
            // the parameters follow the filters chosen above
            int indice = 1;
            comando.setString(indice++, "%" + titulo + "%");
            if (!fechaini.equals("")) {
                comando.setString(indice++, fechaini);
                if (!fechafin.equals("")) {
                    // The end date is the last placeholder here, index 3, so indice needs no
                    // increment.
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

    /**
     * Opens its own connection and returns the next key as text: the current max plus one. For
     * example, a max of 10000041 gives "10000042". An empty table makes max return NULL, so the
     * default "10000000" is used; the same default is returned when the query throws SQLException.
     */
    public String generarIdImagen() {
        base = objConexion.conectarse();
        String max = "10000000";
        String query = "SELECT max(inthiscodigo)+1 as id FROM emphistoriasexito";
        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            if (resultado.next()) {
                max = resultado.getString("id");
                if (max == null) {
                    max = "10000000";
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

    /**
     * Inserts a story and returns true when executeUpdate returns a count, even 0. Returns false
     * on SQLException. The key is taken from generarIdHistoriasExito, not from the caller.
     * vchhistfoto2, vchhistfoto3, their formats and intusecodigo are not in the column list, so
     * this insert does not write them.
     */
    public boolean insertarHistoriasExito(String rubro,
            String titulo,
            String nombrepers,
            String correopers,
            String fecha,
            String resumen,
            String contenido,
            String foto1,
            String formatoFoto1,
            String fuente,
            String enlace1,
            String enlace2,
            String estado,
            String fechaUsuario
    ) {

        base = objConexion.conectarse();
        boolean ind = false;
        String query = "INSERT INTO emphistoriasexito(inthiscodigo,intrubcodigo, vchhisttitulo, vchhistnombre, vchhistcorreo,dathistfecha, vchhistresumen, ntxhistcontenido, vchhistfoto,vchhistfotoformato1,vchhistfuente, vchhistenlace1, vchhistenlace2,intestcodigo, datusefecha)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        // Must run after conectarse, because generarIdHistoriasExito prepares its query on base.
        // It replaces comando and resultado and closes them before the insert prepares its own
        // statement.
        String idHistoriasExito = generarIdHistoriasExito();
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idHistoriasExito));
            comando.setInt(2, Integer.parseInt(rubro));
            comando.setString(3, titulo);
            comando.setString(4, nombrepers);
            comando.setString(5, correopers);
            // Date.valueOf needs yyyy-[m]m-[d]d. Timestamp.valueOf below needs yyyy-[m]m-[d]d
            // hh:mm:ss[.f...]. Either one throws IllegalArgumentException, which this catch does
            // not handle.
            comando.setDate(6, Date.valueOf(fecha));
            comando.setString(7, resumen);
            
            comando.setString(8, contenido);
            comando.setString(9, foto1);
            comando.setString(10,formatoFoto1);
            
            comando.setString(11, fuente);
            comando.setString(12, enlace1);
            comando.setString(13, enlace2);
            comando.setInt(14, Integer.parseInt(estado));
            comando.setTimestamp(15, Timestamp.valueOf(fechaUsuario));
            int valor = comando.executeUpdate();
            // executeUpdate on a PreparedStatement returns a row count, so any call that does not
            // throw makes ind true.
            if (valor != -1) {
                ind = true;
            }
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }

    /**
     * Computes the next key like generarIdImagen, but opens no connection and closes none. It uses
     * whatever connection base already holds, so it must be called only while another method has
     * base open, as insertarHistoriasExito does.
     */
    public String generarIdHistoriasExito() {
        String max = "10000000";
        String query = "SELECT max(inthiscodigo)+1 as id FROM emphistoriasexito";
        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            if (resultado.next()) {
                max = resultado.getString("id");
                if (max == null) {
                    max = "10000000";
                }
            }
            resultado.close();
            comando.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        }
        return max;
    }

    /**
     * Overwrites every editable column of the row whose key is idHistoriasExito, except the second
     * and third photos, their formats and intusecodigo. Returns true when no SQLException occurs,
     * even if no row has that key. The date strings follow the same formats as in
     * insertarHistoriasExito.
     */
    public boolean actualizarHistoriasExito(String idHistoriasExito,
            String rubro,
            String titulo,
            String nombrepers,
            String correopers,
            String fecha,
            String resumen,
            String contenido,
            String foto1,
            String formatoFoto1,
            String fuente,
            String enlace1,
            String enlace2,
            String estado,
            String fechaUsuario
    ) {

        base = objConexion.conectarse();
        boolean ind = false;
        String query = "UPDATE emphistoriasexito SET intrubcodigo=?, vchhisttitulo=?, vchhistnombre=?, vchhistcorreo=?, dathistfecha=?, vchhistresumen=?, ntxhistcontenido=?, vchhistfoto=?, vchhistfotoformato1=?, vchhistfuente=?,vchhistenlace1=?, vchhistenlace2=?, intestcodigo=?, datusefecha=?  WHERE inthiscodigo=?";
        try {
            comando = base.prepareStatement(query);

            comando.setInt(1, Integer.parseInt(rubro));
            comando.setString(2, titulo);
            comando.setString(3, nombrepers);
            comando.setString(4, correopers);
            comando.setDate(5, Date.valueOf(fecha));
            comando.setString(6, resumen);
            comando.setString(7, contenido);
            
            comando.setString(8, foto1);
            comando.setString(9,formatoFoto1);
            comando.setString(10, fuente);

            comando.setString(11, enlace1);
            comando.setString(12, enlace2);
            comando.setInt(13, Integer.parseInt(estado));
            comando.setTimestamp(14, Timestamp.valueOf(fechaUsuario));
            // The key is bound last because the WHERE placeholder follows the fourteen SET
            // placeholders.
            comando.setInt(15, Integer.parseInt(idHistoriasExito));
            int valor = comando.executeUpdate();
            if (valor != -1) {
                ind = true;
            }
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }

    /**
     * Deletes by key and returns true unless SQLException occurs, so a key with no row still
     * returns true. A non-numeric id throws NumberFormatException after the connection is opened.
     */
    public boolean eliminarHistoriasExito(String idHistoriaExito) {
        base = objConexion.conectarse();
        boolean ind = false;
        String query = "DELETE FROM emphistoriasexito WHERE inthiscodigo = ?";
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idHistoriaExito));
            int valor = comando.executeUpdate();
            if (valor != -1) {
                ind = true;
            }
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }
    
    
   /**
    * Public listing: only rows with intestcodigo 1, newest dathistfecha first, with no paging, so
    * every active row is loaded. Returns what was read before any SQLException.
    */
   public ArrayList obtenerHistoriasExito() {
        base = objConexion.conectarse();
        ArrayList listObjHistoriasExitoBean = new ArrayList();
        String query = "select * from emphistoriasexito where intestcodigo=1 order by dathistfecha desc";
        try {
            HistoriasExito objHistoriasExito;
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {

                objHistoriasExito = new HistoriasExito();
                objHistoriasExito.setInthiscodigo(resultado.getInt("inthiscodigo"));
                objHistoriasExito.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objHistoriasExito.setVchhisttitulo(resultado.getString("vchhisttitulo"));
                objHistoriasExito.setVchhistnombre(resultado.getString("vchhistnombre"));
                objHistoriasExito.setVchhistcorreo(resultado.getString("vchhistcorreo"));
                objHistoriasExito.setDathistfecha(resultado.getString("dathistfecha"));
                objHistoriasExito.setVchhistresumen(resultado.getString("vchhistresumen"));
                objHistoriasExito.setNtxhistcontenido(resultado.getString("ntxhistcontenido"));
                objHistoriasExito.setVchhistfoto(resultado.getString("vchhistfoto"));
                objHistoriasExito.setVchhistfotoformato1(resultado.getString("vchhistfotoformato1"));
                objHistoriasExito.setVchhistfoto2(resultado.getString("vchhistfoto2"));
                objHistoriasExito.setVchhistfotoformato2(resultado.getString("vchhistfotoformato2"));
                objHistoriasExito.setVchhistfoto3(resultado.getString("vchhistfoto3"));
                objHistoriasExito.setVchhistfotoformato3(resultado.getString("vchhistfotoformato3"));
                objHistoriasExito.setVchhistfuente(resultado.getString("vchhistfuente"));
                objHistoriasExito.setVchhistenlace1(resultado.getString("vchhistenlace1"));
                objHistoriasExito.setVchhistenlace2(resultado.getString("vchhistenlace2"));
                objHistoriasExito.setIntusecodigo(resultado.getInt("intusecodigo"));
                objHistoriasExito.setDatusefecha(resultado.getString("datusefecha"));
                objHistoriasExito.setIntestcodigo(resultado.getInt("intestcodigo"));
                listObjHistoriasExitoBean.add(objHistoriasExito);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjHistoriasExitoBean;
    }

     /**
      * Like consultarHistoriasExito, but also requires intestcodigo 1, so it returns null for a
      * key whose row exists in another state.
      */
     public HistoriasExito obtenerHistoriasExitoPK(String inthiscodigo) {
        base = objConexion.conectarse();
        HistoriasExito objHistoriasExito = null;
        String query = "select * from emphistoriasexito where intestcodigo=1 and inthiscodigo=?";
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(inthiscodigo));
            resultado = comando.executeQuery();
            if (resultado.next()) {
                objHistoriasExito = new HistoriasExito();
                objHistoriasExito.setInthiscodigo(resultado.getInt("inthiscodigo"));
                objHistoriasExito.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objHistoriasExito.setVchhisttitulo(resultado.getString("vchhisttitulo"));
                objHistoriasExito.setVchhistnombre(resultado.getString("vchhistnombre"));
                objHistoriasExito.setVchhistcorreo(resultado.getString("vchhistcorreo"));
                objHistoriasExito.setDathistfecha(resultado.getString("dathistfecha"));
                objHistoriasExito.setVchhistresumen(resultado.getString("vchhistresumen"));
                objHistoriasExito.setNtxhistcontenido(resultado.getString("ntxhistcontenido"));
                objHistoriasExito.setVchhistfoto(resultado.getString("vchhistfoto"));
                objHistoriasExito.setVchhistfotoformato1(resultado.getString("vchhistfotoformato1"));
                objHistoriasExito.setVchhistfoto2(resultado.getString("vchhistfoto2"));
                objHistoriasExito.setVchhistfotoformato2(resultado.getString("vchhistfotoformato2"));
                objHistoriasExito.setVchhistfoto3(resultado.getString("vchhistfoto3"));
                objHistoriasExito.setVchhistfotoformato3(resultado.getString("vchhistfotoformato3"));
                objHistoriasExito.setVchhistfuente(resultado.getString("vchhistfuente"));
                objHistoriasExito.setVchhistenlace1(resultado.getString("vchhistenlace1"));
                objHistoriasExito.setVchhistenlace2(resultado.getString("vchhistenlace2"));
                objHistoriasExito.setIntusecodigo(resultado.getInt("intusecodigo"));
                objHistoriasExito.setDatusefecha(resultado.getString("datusefecha"));
                objHistoriasExito.setIntestcodigo(resultado.getInt("intestcodigo"));
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return objHistoriasExito;
    }
}
