/*
 * Stateless helpers for the web layer: current-date strings, date rearrangements, a breadcrumb
 * refresh from the session menu, a category label lookup, and small file-name and text rewrites.
 * The date rearrangements cut the input to its first ten characters and read fixed positions. A
 * trailing time is therefore ignored, but a shorter string throws StringIndexOutOfBoundsException.
 */
package empresas.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class MethodUtil {

    /**
     * Current date in the JVM's default time zone as yyyy-MM-dd; obtenerFecha below adds HH:mm:ss
     * on a 24-hour clock.
     */
    public String obtenerFecha0() {
        Calendar date = Calendar.getInstance();
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
        return formato.format(date.getTime());
    }

    public String obtenerFecha() {
        Calendar date = Calendar.getInstance();
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formato.format(date.getTime());
    }

    /**
     * Formato de la fecha para asignar pie a las imagenes.
     * @param fecha
     * @return
     */
    public String formatearFecha(String fecha) {
        String formato = new String();

        fecha = fecha.substring(0, 10);
        //Parseamos la fecha 2009-09-24 -> 24 de setiembre del 2009
        String dia = fecha.substring(8);
        String mes = fecha.substring(5, 7);
        String anho = fecha.substring(0, 4);
        //Nombre de los meses
        String[] nmes = new String[12];
        nmes[0] = "enero";
        nmes[1] = "febrero";
        nmes[2] = "marzo";
        nmes[3] = "abril";
        nmes[4] = "mayo";
        nmes[5] = "junio";
        nmes[6] = "julio";
        nmes[7] = "agosto";
        nmes[8] = "setiembre";
        nmes[9] = "octubre";
        nmes[10] = "noviembre";
        nmes[11] = "diciembre";

        // The two-digit month is parsed as an integer and shifted to a zero-based index, so "03"
        // selects nmes[2], "marzo". A month of "00" or above "12" throws
        // ArrayIndexOutOfBoundsException.
        formato = dia + " de " + nmes[Integer.parseInt(mes) - 1] + " del " + anho;

        return formato;
    }

    /**
     * Formato de la fecha para calendario
     * @param fecha
     * @return
     */
    public String formatearFechames(String fecha) {
        String formato = new String();

        fecha = fecha.substring(0, 10);
        //Parseamos la fecha 2009-09-24 -> 09/24/2009
        String dia = fecha.substring(8);
        String mes = fecha.substring(5, 7);
        String anho = fecha.substring(0, 4);

        formato = mes + "/" + dia + "/" + anho;

        return formato;
    }

    /**
     * Formato Día/Mes/Año
     * @param fecha
     * @return
     */
    public String formatearFecha2(String fecha) {
        String formato = new String();

        fecha = fecha.substring(0, 10);
        //Parseamos la fecha 2009-09-24 -> 24 / 09 /2009
        String dia = fecha.substring(8);
        String mes = fecha.substring(5, 7);
        String anho = fecha.substring(0, 4);

        formato = dia + "/" + mes + "/" + anho;

        return formato;
    }

    public String formatearFecha3(String fecha) {
        String formato = new String();

        fecha = fecha.substring(0, 10);
        //Parseamos la fecha 24/09/2009 -> 2009-09-24  dd/mm/yyyy + > aaaa-mm-dd
        String dia = fecha.substring(0, 2);
        String mes = fecha.substring(3, 5);
        String anho = fecha.substring(6);

        formato = anho + "-" + mes + "-" + dia;

        return formato;
    }

    /**
     * Gives the same dd/mm/aaaa output as formatearFecha2.
     */
    public String formatearFecha4(String fecha) {
        String formato = new String();

        fecha = fecha.substring(0, 10);
        //Parseamos la fecha 2009-09-24 -> 24 / 09 /2009
        //Parseamos la fecha aaaa-mm-dd  -> dd/mm/yyyy
        String dia = fecha.substring(8);
        String mes = fecha.substring(5, 7);
        String anho = fecha.substring(0, 4);

        formato = dia + "/" + mes + "/" + anho;

        return formato;
    }

    /*
     * Refrescar la rastro de migas
     */
    public void refreshRastMiga(String ind, HttpServletRequest request) {
        // Requires the session to hold menu, a list of String arrays with at least four entries
        // each: module, option, link and indicator. Without it, menu.size() throws
        // NullPointerException.
        HttpSession session = request.getSession(true);
        ArrayList menu = new ArrayList();
        menu = (ArrayList) session.getAttribute("menu");

        for (int i = 0; i < menu.size(); i++) {
            String[] items = new String[4];
            items = (String[]) menu.get(i);
            // Every entry whose indicator matches overwrites the four session attributes, so with
            // duplicate indicators the last match wins; no match leaves them unchanged.
            if (items[3].equals(ind)) {
                session.setAttribute("modulo", items[0]);
                session.setAttribute("opcion", items[1]);
                session.setAttribute("enlace", items[2]);
                session.setAttribute("ind", items[3]);
            }
        }
    }

    public String formateaCategoriaImagenes(String categoria) {
        String cat = new String();
        // Matching is exact and case-sensitive. Any other value maps to Eventos, null throws
        // NullPointerException, and the result is HTML with the accent written as an entity.
        if (categoria.equals("informativos")) {
            cat = "Informativos";
        } else if (categoria.equals("turistico")) {
            cat = "Tur&iacute;stico";
        } else if (categoria.equals("obrasProyectos")) {
            cat = "Obras y Proyectos";
        } else if (categoria.equals("defensaCivil")) {
            cat = "Defensa Civil";
        } else { //eventos
            cat = "Eventos";
        }
        return cat;
    }

    public String quitaExtension(String nombreArchivo) {
        int n = nombreArchivo.length();
        // Always drops the last four characters, assuming a dot plus a three-letter extension.
        // "informe.pdf" gives "informe", but "foto.jpeg" gives "foto.", and a name shorter than
        // four characters throws.
        String nombreCambiado = nombreArchivo.substring(0, n - 4);
        return nombreCambiado;
    }

    /**
     * Quitar ruta en el nombre del archivo
     * @param nombreArchivo
     * @return
     */
    public String quitaRuta(String nombreArchivo) {
        // Only a backslash counts as a separator, so "C:\docs\a.pdf" becomes "a.pdf" while a path
        // with forward slashes comes back unchanged.
        int ind = nombreArchivo.lastIndexOf("\\");
        if (ind != -1) {
            int n = nombreArchivo.length();
            String nombreCambiado = nombreArchivo.substring(ind + 1, n);
            return nombreCambiado;
        } else {
            return nombreArchivo;
        }
    }

    public String completaEspacios(String cadena) {
        // Only spaces are encoded; other characters that would need escaping in a URL pass through
        // as they are.
        String cad = cadena.replace(" ", "%20");
        return cad;
    }

    public String completaEspaciosSubline(String cadena) {
        String cad = cadena.replace(" ", "_");
        return cad;
    }

    public String corrijeComillas(String cadena) {
        String cad = cadena.replace("\u0093", "\"");
        cad = cad.replace("\u0094", "\"");
        return cad;
    }
}
