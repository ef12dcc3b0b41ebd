/*
 * Reads and writes rows of the empeventos table through JDBC and turns each row into an Evento.
 * Every public method except generarIdEvento gets a connection from objConexion.conectarse() and
 * keeps the connection, statement and result in shared instance fields. It closes them on success
 * and passes the connection to objConexion.cerrar in a finally block. An SQLException is printed,
 * and the method returns its starting value: an empty list, 0, false, or null for the single-event
 * lookup. The panel methods page results with LIMIT/OFFSET and have matching count methods for the
 * pager. The home and group methods return short fixed-size lists of events in state 1 of type 1
 * or 2, and inserting takes its new key from generarIdEvento on the connection the insert already
 * opened.
 */
package empresas.dao;

import empresas.entity.Evento;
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

public class EventoDAO {

    /**
     * Every method overwrites these fields on each call, and generarIdEvento prepares its query on
     * base as its caller left it instead of opening a connection of its own.
     */
    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();

    // constantes para paginar
    public final static int CANTIDAD_REGISTROS_X_PAGINA_PANEL = 15;
    public final static int CANTIDAD_REGISTROS_X_PAGINA_HOME = 10;

    /**
     * Returns one page of all events, newest datevefecha first, whatever their type or state.
     * pagina is zero-based, so "0" gives the first 15 rows and "2" skips 30 rows. A non-numeric
     * pagina makes Integer.parseInt throw NumberFormatException, which escapes because only
     * SQLException is caught.
     */
    public ArrayList consultarEventosGRCPanel(String pagina) {

        int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
        int inicio = Integer.parseInt(pagina) * cantidad;
        ArrayList listEventosGRC = new ArrayList();
        Evento objEventoGRC = null;
        String query = "select * from empeventos order by datevefecha desc limit ? OFFSET ?";
        base = objConexion.conectarse();
        try {
            //para permitir paginador 
            //consultar eventos grc
            comando = base.prepareStatement(query);
            // The page size goes to LIMIT and the start row to OFFSET, in the order the
            // placeholders appear in query.
            comando.setInt(1, cantidad);
            comando.setInt(2, inicio);
            resultado = comando.executeQuery();
            // Each row becomes a new Evento; a page past the last row gives an empty list.
            while (resultado.next()) {
                objEventoGRC = new Evento();
                objEventoGRC.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoGRC.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoGRC.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                // Dates are read with getString, so the Evento holds the driver's text form of the
                // date, not a date type.
                objEventoGRC.setDatevefecha(resultado.getString("datevefecha"));
                objEventoGRC.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoGRC.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoGRC.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoGRC.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoGRC.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoGRC.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoGRC.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoGRC.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoGRC.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoGRC.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoGRC.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoGRC.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoGRC.setDatusefecha(resultado.getString("datusefecha"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intestcodigo"));

                listEventosGRC.add(objEventoGRC);
            }
            // These closes run only when the loop ends without an exception; on the error path the
            // finally block is the only place the connection is handed back.
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }

        return listEventosGRC;
    }

    /**
     * Counts every row of empeventos with no filter, matching the unfiltered listing in
     * consultarEventosGRCPanel, so the caller can work out how many pages of 15 exist.
     */
    public int consultarCantidadEventosGRCPanel() {
        base = objConexion.conectarse();
        int rows = 0;
        String query = "SELECT count(*) as rows FROM empeventos";
        try {

            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            // count(*) always yields one row, so rows stays 0 only when the query fails.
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
     * Returns one page of events filtered by the search form fields tituloBus, tipoeventoBus,
     * fechaIniBus, fechaFinBus and estadoBus, highest intevecodigo first. All five parameters must
     * be in the request: a missing one is null, and calling equals on it throws
     * NullPointerException.
     */
    public ArrayList consultarEventosGRCBusPanel(HttpServletRequest request, String pagina) {
        // para paginar
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA_PANEL;
        // Same zero-based paging as the unfiltered panel list: offset is page number times 15.
        int inicio = Integer.parseInt(pagina) * cantidad;
        String titulo = new String();
        String tipoevento = new String();
        String fechaini = new String();
        String fechafin = new String();
        String estado = new String();

        // captura parametros
        titulo = request.getParameter("tituloBus");
        tipoevento = request.getParameter("tipoeventoBus");
        fechaini = request.getParameter("fechaIniBus");
        fechafin = request.getParameter("fechaFinBus");
        estado = request.getParameter("estadoBus");
        ArrayList listEventosGRC = new ArrayList();
        Evento objEventoGRC = null;

        //parametros para eventos
        String wtipoevento = "";
        // Only the exact values "1" and "2" add a type filter, and only fixed text is appended to
        // the SQL. Any other value, including an empty one, leaves the type unfiltered.
        if (tipoevento.equals("1")) {
            wtipoevento = "and inttipevecodigo=1";
        } else if (tipoevento.equals("2")) {
            wtipoevento = "and inttipevecodigo=2";
        }

//parametros para estados
        String westado = "";
        // State "1" or "0" adds a fixed state filter; any other value searches both states.
        if (estado.equals("1")) {
            westado = "and intestcodigo=1";

        } else if (estado.equals("0")) {
            westado = "and intestcodigo=0";
        }

        String query = "";
        // There are three date cases. Both dates give an inclusive BETWEEN range, and only a start
        // date gives datevefecha >= start. Anything else, including an end date with no start,
        // applies no date filter. The database casts the date strings, so they must be in a form
        // it accepts.
        if (!fechaini.equals("") && !fechafin.equals("")) {
            query = "SELECT * FROM empeventos where vchevetitulo ilike ? "
                    + "and datevefecha between cast(? as date) and cast(? as date) "
                    + wtipoevento + " " + westado + " ORDER BY intevecodigo desc LIMIT ? OFFSET ?";
        } else if (!fechaini.equals("") && fechafin.equals("")) {
            query = "SELECT * FROM empeventos where vchevetitulo ilike ? and datevefecha >= cast(? as date) "
                    + wtipoevento + " " + westado + " ORDER BY intevecodigo desc LIMIT ? OFFSET ?";
        } else {
            query = "SELECT * FROM empeventos where vchevetitulo ilike ? "
                    + wtipoevento + " " + westado + " ORDER BY intevecodigo desc LIMIT ? OFFSET ?";
        }

        base = objConexion.conectarse();
        try {
            comando = base.prepareStatement(query);
            // filtros de busqueda como parametros
            int indice = 1;
            // The title is wrapped in % so that ilike finds it anywhere in vchevetitulo, ignoring
            // case. An empty title becomes %%, which matches every non-null title.
            comando.setString(indice++, "%" + titulo + "%");
            // The binding order follows the branch chosen for query: the end date is bound only
            // when a start date was. With only an end date, indice stays at 2, and the paging
            // values fill placeholders 2 and 3, as the else query expects.
            if (!fechaini.equals("")) {
                comando.setString(indice++, fechaini);
                if (!fechafin.equals("")) {
                    comando.setString(indice++, fechafin);
                }
            }
            // para paginado
            comando.setInt(indice++, cantidad);
            comando.setInt(indice, inicio);

            resultado = comando.executeQuery();
            while (resultado.next()) {
                objEventoGRC = new Evento();
                objEventoGRC.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoGRC.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoGRC.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEventoGRC.setDatevefecha(resultado.getString("datevefecha"));
                objEventoGRC.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoGRC.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoGRC.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoGRC.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoGRC.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoGRC.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoGRC.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoGRC.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoGRC.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoGRC.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoGRC.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoGRC.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoGRC.setDatusefecha(resultado.getString("datusefecha"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intestcodigo"));
                listEventosGRC.add(objEventoGRC);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listEventosGRC;
    }

    /**
     * Counts the rows that consultarEventosGRCBusPanel would return over all pages. It reads the
     * same request parameters and builds the same filters, so both methods must change together or
     * the pager total will not match the pages. It also needs all five parameters to be present.
     */
    public int consultarCantidadEventosGRCBusPanel(HttpServletRequest request) {
        String titulo = new String();
        String tipoevento = new String();
        String fechaini = new String();
        String fechafin = new String();
        String estado = new String();

        // captura parametros
        titulo = request.getParameter("tituloBus");
        tipoevento = request.getParameter("tipoeventoBus");
        fechaini = request.getParameter("fechaIniBus");
        fechafin = request.getParameter("fechaFinBus");
        estado = request.getParameter("estadoBus");

        //parametros para eventos
        String wtipoevento = "";
        if (tipoevento.equals("1")) {
            wtipoevento = "and inttipevecodigo=1";
        } else if (tipoevento.equals("2")) {
            wtipoevento = "and inttipevecodigo=2";
        }

//parametros para estados
        String westado = "";
        if (estado.equals("1")) {
            westado = "and intestcodigo=1";

        } else if (estado.equals("0")) {
            westado = "and intestcodigo=0";
        }

        String query = "";
        // Same three date cases as the paged search, but without ORDER BY, LIMIT and OFFSET, since
        // only the count is needed.
        if (!fechaini.equals("") && !fechafin.equals("")) {
            query = "SELECT count(*) as rows FROM empeventos where vchevetitulo ilike ? "
                    + "and datevefecha between cast(? as date) and cast(? as date) "
                    + wtipoevento + " " + westado + "";
        } else if (!fechaini.equals("") && fechafin.equals("")) {
            query = "SELECT count(*) as rows FROM empeventos where vchevetitulo ilike ? "
                    + "and datevefecha >= cast(? as date) "
                    + wtipoevento + " " + westado + "";
        } else {
            query = "SELECT count(*) as rows FROM empeventos where vchevetitulo ilike ? "
                    + wtipoevento + " " + westado + "";
        }
        int rows = 0;
        base = objConexion.conectarse();
        try {
            comando = base.prepareStatement(query);
            // filtros de busqueda como parametros
            int indice = 1;
            comando.setString(indice++, "%" + titulo + "%");
            if (!fechaini.equals("")) {
                comando.setString(indice++, fechaini);
                if (!fechafin.equals("")) {
                    // indice is not advanced after the end date because no placeholder follows it
                    // in the count query.
                    comando.setString(indice, fechafin);
                }
            }
            resultado = comando.executeQuery();

            // The count query returns a single row, read by its rows alias.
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
     * Inserts one event built from form strings and returns true once executeUpdate completes.
     * tipoevento, rubro and estado must parse as integers. fecha must have the yyyy-[m]m-[d]d form
     * that Date.valueOf accepts, and fechaUsuario the yyyy-[m]m-[d]d hh:mm:ss[.f] form for
     * Timestamp.valueOf. Otherwise an unchecked exception escapes, since only SQLException is
     * caught. The second and third photos, their formats, the document and intusecodigo are not
     * set by this insert.
     */
    public boolean insertarEventoGRC(String tipoevento, String rubro, String titulo, String contenido,
            String fuente, String enlace1, String enlace2, String foto1, String formatoFoto1, String fecha,
            String estado, String fechaUsuario) {
        boolean ind = false;
        base = objConexion.conectarse();
        String query = "INSERT INTO empeventos(intevecodigo, inttipevecodigo, "
                + "intrubcodigo, vchevetitulo, ntxevecontenido, vchevefuente,vcheveenlace1, "
                + "vcheveenlace2,vchevefoto, vchevefotoformato1, datevefecha, "
                + "intestcodigo,datusefecha) VALUES "
                + "(?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?)";

        // Must follow conectarse above and come before this method prepares its own statement.
        // generarIdEvento runs its query on base without opening a connection, and it overwrites
        // the comando and resultado fields.
        String idEventoGRC = generarIdEvento();

        try {
            comando = base.prepareStatement(query);
            // If generarIdEvento's query failed, it still returns "10000000", so the insert is
            // attempted with that key.
            comando.setInt(1, Integer.parseInt(idEventoGRC));
            comando.setInt(2, Integer.parseInt(tipoevento));
            comando.setInt(3, Integer.parseInt(rubro));
            comando.setString(4, titulo);
            comando.setString(5, contenido);
            comando.setString(6, fuente);
            comando.setString(7, enlace1);
            comando.setString(8, enlace2);
            comando.setString(9, foto1);
            comando.setString(10, formatoFoto1);
            comando.setDate(11, Date.valueOf(fecha));
            comando.setInt(12, Integer.parseInt(estado));
            comando.setTimestamp(13, Timestamp.valueOf(fechaUsuario));

            int valor = comando.executeUpdate();
            // executeUpdate returns the number of rows affected, zero or more, so ind becomes true
            // whenever no SQLException is thrown.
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
     * Deletes the event with the given key. It returns true unless an SQLException occurs, so a
     * key matching no row gives a count of 0 and still returns true. A non-numeric id throws
     * NumberFormatException to the caller.
     */
    public boolean eliminarEvento(String idEventoGRC) {
        boolean ind = false;
        base = objConexion.conectarse();
        String query = "DELETE FROM empeventos WHERE intevecodigo = ?";
        try {
            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(idEventoGRC));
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
     * Computes the next key as max(intevecodigo)+1 on a connection of its own and returns it as a
     * string. It falls back to "10000000" when the table is empty or the query fails. For example,
     * if the highest key is 10000041 it returns "10000042".
     */
    public String generarIdImagen() {

        base = objConexion.conectarse();
        String max = "10000000";
        String query = "SELECT max(intevecodigo)+1 as id FROM empeventos";
        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            if (resultado.next()) {
                max = resultado.getString("id");
                // On an empty table max(...)+1 is SQL NULL, which getString returns as Java null,
                // so the fallback is restored here.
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

    // usa la conexion ya abierta por quien la llama
    public String generarIdEvento() {
        // Uses the same max+1 rule and "10000000" fallback as generarIdImagen, but it works on
        // base and leaves it open. The caller must open the connection first and stays responsible
        // for closing it; this method closes only its own statement and result set.
        String max = "10000000";
        String query = "SELECT max(intevecodigo)+1 as id FROM empeventos";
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

    //mostrar informacion en el Home de los eventos de tipo GRC--------------------------------------------------------------------------------------------------------------------------------->
    public ArrayList obtenerEventoGRG() {
        // Returns at most the four newest events of type 1 that are in state 1, ordered by
        // datevefecha, for the home page. An empty table or a failed query gives an empty list.
        base = objConexion.conectarse();
        ArrayList listObjEventoGRC = new ArrayList();

        String query = "select * from empeventos where inttipevecodigo=1 and intestcodigo=1 order by datevefecha desc limit(4) offset 0";

        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            // Each row gets a fresh Evento, so the list entries are independent objects.
            while (resultado.next()) {
                Evento objEventoGRC = new Evento();

                objEventoGRC.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoGRC.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoGRC.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEventoGRC.setDatevefecha(resultado.getString("datevefecha"));
                objEventoGRC.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoGRC.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoGRC.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoGRC.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoGRC.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoGRC.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoGRC.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoGRC.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoGRC.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoGRC.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoGRC.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoGRC.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoGRC.setDatusefecha(resultado.getString("datusefecha"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intestcodigo"));

                listObjEventoGRC.add(objEventoGRC);

            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjEventoGRC;
    }

    ///mostrar informacion 4 eventos de tipo OTROS ----------------------------------------------
    public ArrayList obtenerEventoOTROS() {
        // Type 2 counterpart of obtenerEventoGRG: at most the four newest events in state 1,
        // newest datevefecha first.
        base = objConexion.conectarse();
        ArrayList listObjEventoOtros = new ArrayList();
        String query = "select * from empeventos where inttipevecodigo=2 and intestcodigo=1 order by datevefecha desc limit(4) offset 0";
        try {

            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                Evento objEventoOtros = new Evento();

                objEventoOtros.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoOtros.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoOtros.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEventoOtros.setDatevefecha(resultado.getString("datevefecha"));
                objEventoOtros.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoOtros.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoOtros.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoOtros.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoOtros.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoOtros.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoOtros.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoOtros.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoOtros.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoOtros.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoOtros.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoOtros.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoOtros.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoOtros.setDatusefecha(resultado.getString("datusefecha"));
                objEventoOtros.setIntestcodigo(resultado.getInt("intestcodigo"));
                listObjEventoOtros.add(objEventoOtros);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }

        return listObjEventoOtros;
    }

    //obtener eventos por PK--------------------------------------------------------------------------------------------------------------------------------------------->
    public Evento obtenerEventoPK(String intevecodigo) {
        // Looks up one event by key, but only if its state is 1. It returns null when no row has
        // that key, when the event is in another state, or when the query fails, so callers must
        // check for null. Non-numeric input throws NumberFormatException.
        base = objConexion.conectarse();
        Evento objEvento = null;
        String query = "SELECT * FROM empeventos WHERE intestcodigo=1 and intevecodigo=?";
        try {

            comando = base.prepareStatement(query);
            comando.setInt(1, Integer.parseInt(intevecodigo));
            resultado = comando.executeQuery();
            // Only the first matching row is read, so the result is a single Evento rather than a
            // list.
            if (resultado.next()) {
                objEvento = new Evento();
                objEvento.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEvento.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEvento.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEvento.setDatevefecha(resultado.getString("datevefecha"));
                objEvento.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEvento.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEvento.setVchevefoto(resultado.getString("vchevefoto"));
                objEvento.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEvento.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEvento.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEvento.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEvento.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEvento.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEvento.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEvento.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEvento.setVchevefuente(resultado.getString("vchevefuente"));
                objEvento.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEvento.setDatusefecha(resultado.getString("datusefecha"));
                objEvento.setIntestcodigo(resultado.getInt("intestcodigo"));

            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return objEvento;
    }

    // Muestra la sección GRC en la página completa de eventos ------------------------------------------------------------------------------------------->
    public ArrayList obtenerGrupoEventoGRC() {

        // Longer list for the full events page: up to 20 of the newest type 1 events in state 1,
        // built the same way as the four-item home list.
        base = objConexion.conectarse();
        ArrayList listObjEventoGRC = new ArrayList();

        String query = "select * from empeventos where inttipevecodigo=1 and intestcodigo=1 order by datevefecha desc limit(20) offset 0";
        try {
            comando = base.prepareStatement(query);

            resultado = comando.executeQuery();
            while (resultado.next()) {
                Evento objEventoGRC = new Evento();

                objEventoGRC.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoGRC.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoGRC.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEventoGRC.setDatevefecha(resultado.getString("datevefecha"));
                objEventoGRC.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoGRC.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoGRC.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoGRC.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoGRC.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoGRC.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoGRC.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoGRC.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoGRC.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoGRC.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoGRC.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoGRC.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoGRC.setDatusefecha(resultado.getString("datusefecha"));
                objEventoGRC.setIntestcodigo(resultado.getInt("intestcodigo"));
                listObjEventoGRC.add(objEventoGRC);
            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }

        return listObjEventoGRC;
    }

    // Muestra la sección OTROS en la página completa de eventos ------------------------------------------------------------------------------------------->
    public ArrayList obtenerGrupoEventoOTROS() {
        // Type 2 counterpart of obtenerGrupoEventoGRC: up to 20 of the newest events in state 1,
        // newest datevefecha first. The list is empty if none match or the query fails.
        base = objConexion.conectarse();
        ArrayList listObjEventoOtros = new ArrayList();

        String query = "select * from empeventos where inttipevecodigo=2 and intestcodigo=1 order by datevefecha desc limit(20) offset 0";
        try {
            comando = base.prepareStatement(query);
            resultado = comando.executeQuery();
            while (resultado.next()) {
                Evento objEventoOtros = new Evento();

                objEventoOtros.setIntevecodigo(resultado.getInt("intevecodigo"));
                objEventoOtros.setInttipevecodigo(resultado.getInt("inttipevecodigo"));
                objEventoOtros.setIntrubcodigo(resultado.getInt("intrubcodigo"));
                objEventoOtros.setDatevefecha(resultado.getString("datevefecha"));
                objEventoOtros.setVchevetitulo(resultado.getString("vchevetitulo"));
                objEventoOtros.setNtxevecontenido(resultado.getString("ntxevecontenido"));
                objEventoOtros.setVchevefoto(resultado.getString("vchevefoto"));
                objEventoOtros.setVchevefotoformato1(resultado.getString("vchevefotoformato1"));
                objEventoOtros.setVchevefoto2(resultado.getString("vchevefoto2"));
                objEventoOtros.setVchevefotoformato2(resultado.getString("vchevefotoformato2"));
                objEventoOtros.setVchevefoto3(resultado.getString("vchevefoto3"));
                objEventoOtros.setVchevefotoformato3(resultado.getString("vchevefotoformato3"));
                objEventoOtros.setVchevedocumento(resultado.getString("vchevedocumento"));
                objEventoOtros.setVcheveenlace1(resultado.getString("vcheveenlace1"));
                objEventoOtros.setVcheveenlace2(resultado.getString("vcheveenlace2"));
                objEventoOtros.setVchevefuente(resultado.getString("vchevefuente"));
                objEventoOtros.setIntestcodigo(resultado.getInt("intusecodigo"));
                objEventoOtros.setDatusefecha(resultado.getString("datusefecha"));
                objEventoOtros.setIntestcodigo(resultado.getInt("intestcodigo"));
                listObjEventoOtros.add(objEventoOtros);

            }
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listObjEventoOtros;
    }

}
