/*
 * Data access for the empgaleriavideos video table, written in plain JDBC against a database that
 * understands ilike and LIMIT/OFFSET. Public home pages read only active rows (intestcodigo=1),
 * newest first, twelve per page. The admin panel reads every row, or a filtered subset, fifteen
 * per page by descending code. Each list method has a matching count method with the same WHERE
 * clause, so callers can work out the number of pages. Every method opens its own connection
 * through objConexion and works through the shared fields base, comando and resultado.
 * registrarPelicula depends on generarIdPeliculaInterno reusing that open connection.
 */
package empresas.dao;

import empresas.entity.Galeriavideos;
import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * DAO de Galeriavideos que gestiona las operaciones CRUD (Create, Read, Update, Delete) en la tabla empgaleriavideos de la base de datos
 */

public class GaleriavideosDAO {
    /**
     * Source of connections. Each public method calls conectarse once at its start and passes the
     * connection to cerrar in its finally block, on both the normal and the error path.
     */
    Conexion objConexion = new Conexion();
    /**
     * base, comando and resultado hold per-call state and are overwritten by every method. Calls
     * on one instance must therefore not overlap. generarIdPeliculaInterno also needs base to be
     * already opened by its caller.
     */
    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;

    /**
     * Page size for the admin panel lists and their offset arithmetic.
     */
    public static final int CANTIDAD_REGISTROS_X_PAGINA = 15;
    /**
     * Page size for the public home list; consultarPeliculasPaginado uses it for both LIMIT and
     * OFFSET.
     */
    public static final int CANTIDAD_REGISTROS_X_PAGINA_HOME = 12;

    /**
     * Consulta los videos para ser mostrados en el home
     * @param pagina
     * @param descripcion
     * @return lista de videos
     */
    public ArrayList consultarPeliculasPaginado(String pagina, String descripcion) {
        // Pages are zero-based. For example, pagina "2" gives inicio 24, so rows 25 to 36 of the
        // ordering are returned. A non-numeric pagina throws NumberFormatException before any
        // connection is opened.
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA_HOME;
        int inicio = Integer.parseInt(pagina) * cantidad;
        ArrayList listGaleriavideos = new ArrayList();
        String query;
        // The descripcion argument is matched against the title column, not the description
        // column. ilike makes the match case-insensitive. The second sort key breaks ties between
        // videos with the same date, which keeps page boundaries stable between requests.
        query = "select * from empgaleriavideos where intestcodigo=1 and vchgalevideotitulo ilike ? ORDER BY datgalevideofecha desc,intgalevideocodigo desc LIMIT ? OFFSET ?";
        this.base = objConexion.conectarse();
        try {
            this.comando = this.base.prepareStatement(query);
            // An empty descripcion produces the pattern "%%", which matches every non-null title.
            // The unfiltered home list is therefore the same query with an empty string.
            this.comando.setString(1, "%" + descripcion + "%");
            this.comando.setInt(2, cantidad);
            this.comando.setInt(3, inicio);
            this.resultado = this.comando.executeQuery();
            // Each row becomes a new Galeriavideos built from twelve columns by name. The same
            // mapping is repeated in every read method, so a renamed column must be changed in all
            // of them.
            while(this.resultado.next()) {
                Galeriavideos objGaleriavideos = new Galeriavideos();
                objGaleriavideos.setIntgalevideocodigo(this.resultado.getInt("intgalevideocodigo"));
                objGaleriavideos.setVchgalevideotitulo(this.resultado.getString("vchgalevideotitulo"));
                objGaleriavideos.setVchgalevideodescripcion(this.resultado.getString("vchgalevideodescripcion"));
                objGaleriavideos.setVchgalevideotipo(this.resultado.getString("vchgalevideotipo"));
                objGaleriavideos.setVchrgalevideoruta(this.resultado.getString("vchrgalevideoruta"));
                objGaleriavideos.setVchgalevideofoto(this.resultado.getString("vchgalevideofoto"));
                objGaleriavideos.setVchrgalevideominutos(this.resultado.getString("vchrgalevideominutos"));
                objGaleriavideos.setDatgalevideofecha(this.resultado.getString("datgalevideofecha"));
                objGaleriavideos.setVchrgalevideofuente(this.resultado.getString("vchrgalevideofuente"));
                objGaleriavideos.setIntusecodigo(this.resultado.getInt("intusecodigo"));
                objGaleriavideos.setDatusefecha(this.resultado.getString("datusefecha"));
                objGaleriavideos.setIntestcodigo(this.resultado.getInt("intestcodigo"));
                listGaleriavideos.add(objGaleriavideos);
            }

            // Closing happens only when no exception occurred. If the query fails, these lines are
            // skipped and only the finally block deals with the connection.
            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            // Only SQLException is caught, and it is only printed. The caller gets whatever rows
            // were added before the failure, often an empty list, and cannot tell that apart from
            // no matches.
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriavideos;
    }
    /**
     * Consulta los 3 vidos para ser mostrados en el home
     * @return lista de videos
     */
    public ArrayList consultar3Peliculas() {
        this.base = objConexion.conectarse();
        ArrayList listGaleriavideos = new ArrayList();
        String query;
        // No parameters: the three most recent active videos, in the same order as the paged home
        // list, with a fixed offset of zero.
        query = "select * from empgaleriavideos where intestcodigo=1  ORDER BY datgalevideofecha desc,intgalevideocodigo desc LIMIT 3 OFFSET 0";
        try {
            this.comando = this.base.prepareStatement(query);
            this.resultado = this.comando.executeQuery();
            while(this.resultado.next()) {
                Galeriavideos objGaleriavideos = new Galeriavideos();
                objGaleriavideos.setIntgalevideocodigo(this.resultado.getInt("intgalevideocodigo"));
                objGaleriavideos.setVchgalevideotitulo(this.resultado.getString("vchgalevideotitulo"));
                objGaleriavideos.setVchgalevideodescripcion(this.resultado.getString("vchgalevideodescripcion"));
                objGaleriavideos.setVchgalevideotipo(this.resultado.getString("vchgalevideotipo"));
                objGaleriavideos.setVchrgalevideoruta(this.resultado.getString("vchrgalevideoruta"));
                objGaleriavideos.setVchgalevideofoto(this.resultado.getString("vchgalevideofoto"));
                objGaleriavideos.setVchrgalevideominutos(this.resultado.getString("vchrgalevideominutos"));
                objGaleriavideos.setDatgalevideofecha(this.resultado.getString("datgalevideofecha"));
                objGaleriavideos.setVchrgalevideofuente(this.resultado.getString("vchrgalevideofuente"));
                objGaleriavideos.setIntusecodigo(this.resultado.getInt("intusecodigo"));
                objGaleriavideos.setDatusefecha(this.resultado.getString("datusefecha"));
                objGaleriavideos.setIntestcodigo(this.resultado.getInt("intestcodigo"));
                listGaleriavideos.add(objGaleriavideos);
            }

            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriavideos;
    }
    /**
     * Consulta la cantidad de videos para ser listados en el home mediante paginación
     * @param descripcion
     * @return La cantidad de videos
     */
    public int consultarCantidadPeliculasPaginado(String descripcion) {
        this.base = objConexion.conectarse();
        int rows = 0;
        // This WHERE clause must stay identical to the one in consultarPeliculasPaginado, or the
        // page count will not match the pages. For example, 25 matching rows at 12 per page means
        // pages 0, 1 and 2.
        String query = "SELECT count(*) as rows FROM empgaleriavideos WHERE intestcodigo=1 and vchgalevideotitulo ilike ?";
        try {
            this.comando = this.base.prepareStatement(query);
            this.comando.setString(1, "%" + descripcion + "%");
            this.resultado = this.comando.executeQuery();
            // count(*) returns exactly one row, so the branch is normally taken. rows stays 0 only
            // when an SQLException skips this line.
            if(this.resultado.next()) {
                rows = this.resultado.getInt("rows");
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
     * Consulta la información de un video
     * @param idGaleriavideos
     * @return el objeto video
     */
    public Galeriavideos consultarGaleriaVideos(String idGaleriavideos) {
        this.base = objConexion.conectarse();
        Galeriavideos objGaleriavideos = null;
        String query;
        // No state filter here, so inactive videos are also found by code.
        query = "select * from empgaleriavideos where intgalevideocodigo = ?";
        try {
            this.comando = this.base.prepareStatement(query);
            // A non-numeric id throws NumberFormatException, which is not caught here. It
            // propagates to the caller after the finally block has run.
            this.comando.setInt(1, Integer.parseInt(idGaleriavideos));
            this.resultado = this.comando.executeQuery();
            if(this.resultado.next()) {
                objGaleriavideos = new Galeriavideos();
                objGaleriavideos.setIntgalevideocodigo(this.resultado.getInt("intgalevideocodigo"));
                objGaleriavideos.setVchgalevideotitulo(this.resultado.getString("vchgalevideotitulo"));
                objGaleriavideos.setVchgalevideodescripcion(this.resultado.getString("vchgalevideodescripcion"));
                objGaleriavideos.setVchgalevideotipo(this.resultado.getString("vchgalevideotipo"));
                objGaleriavideos.setVchrgalevideoruta(this.resultado.getString("vchrgalevideoruta"));
                objGaleriavideos.setVchgalevideofoto(this.resultado.getString("vchgalevideofoto"));
                objGaleriavideos.setVchrgalevideominutos(this.resultado.getString("vchrgalevideominutos"));
                objGaleriavideos.setDatgalevideofecha(this.resultado.getString("datgalevideofecha"));
                objGaleriavideos.setVchrgalevideofuente(this.resultado.getString("vchrgalevideofuente"));
                objGaleriavideos.setIntusecodigo(this.resultado.getInt("intusecodigo"));
                objGaleriavideos.setDatusefecha(this.resultado.getString("datusefecha"));
                objGaleriavideos.setIntestcodigo(this.resultado.getInt("intestcodigo"));
            }

            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        // null means either that no row has that code or that an SQLException was printed.
        return objGaleriavideos;
    }

    /**
     * Elimina un video
     * @param idGaleriavideos
     * @return boolean
     */
    public boolean eliminarGaleriaVideos(String idGaleriavideos) {
        this.base = objConexion.conectarse();
        boolean ind = false;
        String query = "DELETE FROM empgaleriavideos WHERE intgalevideocodigo = ?";
        try {
            this.comando = this.base.prepareStatement(query);
            this.comando.setInt(1, Integer.parseInt(idGaleriavideos));
            // executeUpdate returns the number of deleted rows. A code that matches nothing
            // returns 0 and still yields true. false comes only from an SQLException, which skips
            // the assignment.
            int valor = this.comando.executeUpdate();
            if(valor != -1) {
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
     * Consulta todos los videos para ser mostrados en el panel
     * @param pagina
     * @return lista de videos
     */

    //INICIO DE PANEL  GALERIAVIDEOS

    public ArrayList consultarGaleriaVideosPanel(String pagina) {
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA;
        // For example, pagina "3" gives inicio 45, so rows 46 to 60 are shown.
        int inicio = Integer.parseInt(pagina) * cantidad;
        ArrayList listGaleriaVideos = new ArrayList();
        Galeriavideos objGaleriavideos = null;
        // The panel list has no state filter and sorts by code alone, so newly inserted videos,
        // which get the highest code, appear first.
        String query = "SELECT * FROM empgaleriavideos order by intgalevideocodigo desc limit ? OFFSET ?";
        this.base = objConexion.conectarse();
        try {
            this.comando = this.base.prepareStatement(query);
            this.comando.setInt(1, cantidad);
            this.comando.setInt(2, inicio);
            this.resultado = this.comando.executeQuery();
            while(this.resultado.next()) {
                objGaleriavideos = new Galeriavideos();

                objGaleriavideos.setIntgalevideocodigo(this.resultado.getInt("intgalevideocodigo"));
                objGaleriavideos.setVchgalevideotitulo(this.resultado.getString("vchgalevideotitulo"));
                objGaleriavideos.setVchgalevideodescripcion(this.resultado.getString("vchgalevideodescripcion"));
                objGaleriavideos.setVchgalevideotipo(this.resultado.getString("vchgalevideotipo"));
                objGaleriavideos.setVchrgalevideoruta(this.resultado.getString("vchrgalevideoruta"));
                objGaleriavideos.setVchgalevideofoto(this.resultado.getString("vchgalevideofoto"));
                objGaleriavideos.setVchrgalevideominutos(this.resultado.getString("vchrgalevideominutos"));
                objGaleriavideos.setDatgalevideofecha(this.resultado.getString("datgalevideofecha"));
                objGaleriavideos.setVchrgalevideofuente(this.resultado.getString("vchrgalevideofuente"));
                objGaleriavideos.setIntusecodigo(this.resultado.getInt("intusecodigo"));
                objGaleriavideos.setDatusefecha(this.resultado.getString("datusefecha"));
                objGaleriavideos.setIntestcodigo(this.resultado.getInt("intestcodigo"));

                listGaleriaVideos.add(objGaleriavideos);
            }

            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriaVideos;
    }
    /**
     * Consulta la cantidad de videos para ser listados en el panel mediante paginación
     * @return La cantidad de videos
     */
    public int consultarCantidadGaleriaVideosPanel() {
        this.base = objConexion.conectarse();
        int rows = 0;
        // Counts all rows, matching the unfiltered panel list, which pages at
        // CANTIDAD_REGISTROS_X_PAGINA.
        String query = "SELECT count(*) as rows FROM empgaleriavideos";
        try {
            this.comando = this.base.prepareStatement(query);
            this.resultado = this.comando.executeQuery();
            if(this.resultado.next()) {
                rows = this.resultado.getInt("rows");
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
     * Consulta los videos para ser mostrados en el panel mediante un filtro de búsqueda
     * @param request
     * @param pagina
     * @return lista de videos
     */

    public ArrayList consultarGaleriaVideosBusPanel(HttpServletRequest request, String pagina) {
        int cantidad = CANTIDAD_REGISTROS_X_PAGINA;
        int inicio = Integer.parseInt(pagina) * cantidad;
        String titulo = new String();
        String fechaini = new String();
        String fechafin = new String();
        String estado = new String();
        // All four request parameters must be present. A missing estadoBus or fechaIniBus makes
        // the equals calls below throw NullPointerException. fechaFinBus is dereferenced only once
        // fechaIniBus is non-empty.
        titulo = request.getParameter("tituloBus");
        fechaini = request.getParameter("fechaIniBus");
        fechafin = request.getParameter("fechaFinBus");
        estado = request.getParameter("estadoBus");
        ArrayList listGaleriaVideos = new ArrayList();
        Galeriavideos objGaleriavideos = null;
        String westado="";
        // The state condition comes from two fixed fragments, not from the parameter text. Only
        // "1" or "0" filter; any other value, such as "", shows both states.
        if (estado.equals("1")){
            westado = "and intestcodigo=1";
        }else if (estado.equals("0")){
            westado = "and intestcodigo=0";
        }
        String query="";
        // There are three query shapes: both dates use between, a start date alone uses >=, and
        // anything else uses no date condition. An end date given without a start date is ignored
        // entirely.
        if(!fechaini.equals("")&&!fechafin.equals("")) {
            query = "SELECT * FROM empgaleriavideos where vchgalevideotitulo ilike ? and datgalevideofecha between ? and ? "+westado+" ORDER BY intgalevideocodigo desc LIMIT ? OFFSET ?";
        }else if(!fechaini.equals("")&&fechafin.equals("")) {
            query = "SELECT * FROM empgaleriavideos where vchgalevideotitulo ilike ? and datgalevideofecha >= ? "+westado+" ORDER BY intgalevideocodigo desc LIMIT ? OFFSET ?";
        }else{
            query = "SELECT * FROM empgaleriavideos where vchgalevideotitulo ilike ? "+westado+" ORDER BY intgalevideocodigo desc LIMIT ? OFFSET ?";
        }
        this.base = objConexion.conectarse();
        try {
            this.comando = this.base.prepareStatement(query);
            // Las fechas se envían sin tipo para que la base las convierta como literales
            int indice = 1;
            // indice follows the placeholders in the chosen query. With both dates the bindings
            // are title 1, start 2, end 3, limit 4, offset 5. With no start date they are title 1,
            // limit 2, offset 3. The nesting mirrors the branch conditions above, so the number of
            // bindings always matches the number of placeholders.
            this.comando.setString(indice++, "%" + titulo + "%");
            if(!fechaini.equals("")) {
                this.comando.setObject(indice++, fechaini, Types.OTHER);
                if(!fechafin.equals("")) {
                    this.comando.setObject(indice++, fechafin, Types.OTHER);
                }
            }
            this.comando.setInt(indice++, cantidad);
            this.comando.setInt(indice, inicio);
            this.resultado = this.comando.executeQuery();
            while(this.resultado.next()) {
                objGaleriavideos = new Galeriavideos();

                objGaleriavideos.setIntgalevideocodigo(this.resultado.getInt("intgalevideocodigo"));
                objGaleriavideos.setVchgalevideotitulo(this.resultado.getString("vchgalevideotitulo"));
                objGaleriavideos.setVchgalevideodescripcion(this.resultado.getString("vchgalevideodescripcion"));
                objGaleriavideos.setVchgalevideotipo(this.resultado.getString("vchgalevideotipo"));
                objGaleriavideos.setVchrgalevideoruta(this.resultado.getString("vchrgalevideoruta"));
                objGaleriavideos.setVchgalevideofoto(this.resultado.getString("vchgalevideofoto"));
                objGaleriavideos.setVchrgalevideominutos(this.resultado.getString("vchrgalevideominutos"));
                objGaleriavideos.setDatgalevideofecha(this.resultado.getString("datgalevideofecha"));
                objGaleriavideos.setVchrgalevideofuente(this.resultado.getString("vchrgalevideofuente"));
                objGaleriavideos.setIntusecodigo(this.resultado.getInt("intusecodigo"));
                objGaleriavideos.setDatusefecha(this.resultado.getString("datusefecha"));
                objGaleriavideos.setIntestcodigo(this.resultado.getInt("intestcodigo"));

                listGaleriaVideos.add(objGaleriavideos);
            }

            resultado.close();
            comando.close();
            base.close();
        } catch (SQLException e) {
            System.out.println("Error: " + e);
        } finally {
            objConexion.cerrar(base);
        }
        return listGaleriaVideos;
    }
    /**
     * Consulta la cantidad de videos para ser listados en el panel mediante paginación y búsqueda
     * @param request
     * @return La cantidad de videos
     */
    public int consultarCantidadGaleriaVideosBusPanel(HttpServletRequest request) {
        String titulo = new String();
        String fechaini = new String();
        String fechafin = new String();
        String estado = new String();
        titulo = request.getParameter("tituloBus");
        fechaini = request.getParameter("fechaIniBus");
        fechafin = request.getParameter("fechaFinBus");
        estado = request.getParameter("estadoBus");
        String westado="";
        if (estado.equals("1")){
            westado = "and intestcodigo=1";
        }else if (estado.equals("0")){
            westado = "and intestcodigo=0";
        }
        String query="";
        if(!fechaini.equals("")&&!fechafin.equals("")) {
            // The three branches must stay in step with consultarGaleriaVideosBusPanel, including
            // the state fragment, so the count matches the filtered pages.
            query = "SELECT count(*) as rows FROM empgaleriavideos where vchgalevideotitulo ilike ? and datgalevideofecha between ? and ? "+westado+"";
        }else if(!fechaini.equals("")&&fechafin.equals("")) {
            query = "SELECT count(*) as rows FROM empgaleriavideos where vchgalevideotitulo ilike ? and datgalevideofecha >= ? "+westado+"";
        }else{
            query = "SELECT count(*) as rows FROM empgaleriavideos where vchgalevideotitulo ilike ? "+westado+"";
        }

        int rows = 0;
        this.base = objConexion.conectarse();
        try {
            this.comando = this.base.prepareStatement(query);
            // Same binding scheme as the list query, minus the LIMIT and OFFSET placeholders.
            int indice = 1;
            this.comando.setString(indice++, "%" + titulo + "%");
            if(!fechaini.equals("")) {
                this.comando.setObject(indice++, fechaini, Types.OTHER);
                if(!fechafin.equals("")) {
                    // The end date is the last placeholder, so indice is not advanced after it.
                    this.comando.setObject(indice, fechafin, Types.OTHER);
                }
            }
            this.resultado = this.comando.executeQuery();
            if(this.resultado.next()) {
                rows = this.resultado.getInt("rows");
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
     * Genera un ID para la tabla de videos
     * @return nuevoId
     */

    public String generarIdPelicula() {
        this.base = objConexion.conectarse();
        String max = "10000000";
        // Same rule as generarIdPeliculaInterno, but on a connection of its own. An empty table
        // gives null, which is replaced by "10000000". An SQLException also leaves that default in
        // place.
        String query = "SELECT max(empgaleriavideos.intgalevideocodigo)+1 as id FROM empgaleriavideos";
        try {
            this.comando = this.base.prepareStatement(query);
            this.resultado = this.comando.executeQuery();
            if(this.resultado.next()) {
                // The database computes max plus one, and it is read back as text. For example, a
                // highest code of 10000041 returns "10000042".
                max = this.resultado.getString("id");
                if (max == null)
                    max = "10000000";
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
     * Actualiza la información de la tabla empgaleriavideos de la base de datos
     * @param idGaleriavideos
     * @param titulo
     * @param descripcion
     * @param tipo
     * @param ruta
     * @param thumbnail
     * @param minutos
     * @param fechaPublicacion
     * @param fuente
     * @param fechaUsuario
     * @param estado
     * @return boolean
     */
    public boolean actualizarPelicula(String idGaleriavideos, String titulo, String descripcion, String tipo, String ruta, String thumbnail, String minutos, String fechaPublicacion, String fuente, String fechaUsuario, String estado) {
        this.base = objConexion.conectarse();
        boolean ind = false;
        // The code column and intusecodigo are not in the SET list, so they are never changed
        // here. The code identifies the row through the last placeholder.
        String query = "UPDATE empgaleriavideos SET vchgalevideotitulo=?, vchgalevideodescripcion=?, vchgalevideotipo=?, vchrgalevideoruta=?, vchgalevideofoto=?, vchrgalevideominutos=?, datgalevideofecha=?, vchrgalevideofuente=?, datusefecha=?, intestcodigo=? WHERE intgalevideocodigo =?";
        try {
            this.comando = this.base.prepareStatement(query);
            this.comando.setString(1, titulo);
            this.comando.setString(2, descripcion);
            this.comando.setString(3, tipo);
            this.comando.setString(4, ruta);
            this.comando.setString(5, thumbnail);
            this.comando.setString(6, minutos);
            // Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss with optional fractional
            // seconds, for example "2020-05-01 10:30:00". Any other form throws
            // IllegalArgumentException. That exception is not caught here, so it propagates after
            // the finally block has run.
            this.comando.setTimestamp(7, Timestamp.valueOf(fechaPublicacion));
            this.comando.setString(8, fuente);
            this.comando.setTimestamp(9, Timestamp.valueOf(fechaUsuario));
            // estado and the id must be numeric strings. NumberFormatException propagates just as
            // the timestamp error does.
            this.comando.setInt(10, Integer.parseInt(estado));
            this.comando.setInt(11, Integer.parseInt(idGaleriavideos));
            // An update that matches no row returns 0 and still yields true. Only an SQLException
            // leaves ind false.
            int valor = this.comando.executeUpdate();
            if(valor != -1) {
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
     * Registra un nuevo video en la tabla empgaleriavideos de la base de datos
     * @param titulo
     * @param descripcion
     * @param tipo
     * @param ruta
     * @param thumbnail
     * @param minutos
     * @param fechaPublicacion
     * @param fuente
     * @param fechaUsuario
     * @param estado
     * @return boolean
     */

    public boolean registrarPelicula(String titulo, String descripcion, String tipo, String ruta, String thumbnail, String minutos, String fechaPublicacion, String fuente, String fechaUsuario, String estado) {
        this.base = objConexion.conectarse();
        boolean ind = false;
        String query = "INSERT INTO empgaleriavideos(intgalevideocodigo, vchgalevideotitulo, vchgalevideodescripcion," +
                "vchgalevideotipo, vchrgalevideoruta, vchgalevideofoto, vchrgalevideominutos," +
                "datgalevideofecha, vchrgalevideofuente, datusefecha, intestcodigo)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // The id is generated on the connection opened just above, and it must happen before
        // prepareStatement below. generarIdPeliculaInterno reuses this.base and overwrites and
        // closes this.comando and this.resultado, so calling it after the insert is prepared would
        // close the insert statement.
        String idGaleriavideos = generarIdPeliculaInterno();

        try {
            this.comando = this.base.prepareStatement(query);
            // The generated id is parsed back to int. If the id lookup failed, its default value
            // is inserted instead.
            this.comando.setInt(1, Integer.parseInt(idGaleriavideos));
            this.comando.setString(2, titulo);
            this.comando.setString(3, descripcion);
            this.comando.setString(4, tipo);
            this.comando.setString(5, ruta);
            this.comando.setString(6, thumbnail);
            this.comando.setString(7, minutos);
            this.comando.setTimestamp(8, Timestamp.valueOf(fechaPublicacion));
            this.comando.setString(9, fuente);
            // fechaUsuario has the same format requirement as fechaPublicacion. intusecodigo is
            // not among the inserted columns.
            this.comando.setTimestamp(10, Timestamp.valueOf(fechaUsuario));
            this.comando.setInt(11, Integer.parseInt(estado));

            // Returns true for any completed insert. A duplicate key or other database error ends
            // up in the catch and yields false.
            int valor = this.comando.executeUpdate();
            if(valor != -1) {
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
     * Genera un ID para la tabla de videos usando la conexión ya abierta, sin cerrarla
     * @return nuevoId
     */
    public String generarIdPeliculaInterno() {
        // Precondition: this.base must already be open, as registrarPelicula arranges. The method
        // only reads it and never closes or replaces it.
        String max = "10000000";
        String query = "SELECT max(empgaleriavideos.intgalevideocodigo)+1 as id FROM empgaleriavideos";
        try {
            // Reuses the shared comando and resultado fields, so whatever statement and result the
            // caller held there are replaced.
            this.comando = this.base.prepareStatement(query);
            this.resultado = this.comando.executeQuery();
            if(this.resultado.next()) {
                max = this.resultado.getString("id");
                if (max == null)
                    max = "10000000";
            }

            // Only the statement and result are closed here. The connection stays open for the
            // caller's next statement.
            resultado.close();
            comando.close();
        } catch (SQLException e) {
            // The printed error leaves max at its default, so the caller still receives an id
            // string.
            System.out.println("Error: " + e);
        }
        return max;
    }
}
