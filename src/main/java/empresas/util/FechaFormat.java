/*
 * Static conversions between date strings and java.util.Date or java.sql.Date, using a
 * SimpleDateFormat pattern chosen by the caller. There is also one fixed rearrangement of
 * aaaa-mm-dd into dd/mm/aaaa. Each call builds a new formatter, so threads never share a formatter
 * instance. The parsing methods print the error and return null when a string does not match the
 * pattern.
 */
package empresas.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FechaFormat {

    public static String getFechaString(Date dteFecha, String strFormato) {
        SimpleDateFormat sdfFormato = new SimpleDateFormat(strFormato);
        return sdfFormato.format(dteFecha);
    }

    public static Date getFechaDate(String strFecha, String strFormato) {
        SimpleDateFormat sdfFormato = new SimpleDateFormat(strFormato);
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
            // of failing: with "yyyy-MM-dd", month 13 becomes January of the next year.
            return sdfFormato.parse(strFecha);
        } catch (ParseException pe) {
            System.out.println("Error al formatear la cadena " + strFecha + " en fecha - " + pe.getMessage());
            return null;
        }
    }

    public static String getFechaSQLString(java.sql.Date dteFecha, String strFormato) {
        SimpleDateFormat sdfFormato = new SimpleDateFormat(strFormato);
        long lngFecha = dteFecha.getTime();
        Date dteNuevaFecha = new Date(lngFecha);
        return sdfFormato.format(dteNuevaFecha);
    }

    public static java.sql.Date getFechaSQLDate(String strFecha, String strFormato) {
        SimpleDateFormat sdfFormato = new SimpleDateFormat(strFormato);
        try {
            Date dteFechaUtil = sdfFormato.parse(strFecha);
            long lngFecha = dteFechaUtil.getTime();
            java.sql.Date dteFechaSql = new java.sql.Date(lngFecha);
            return dteFechaSql;
        } catch (ParseException pe) {
            System.out.println("Error al formatear la cadena " + strFecha + " en fecha - " + pe.getMessage());
            return null;
        }
    }

    /**
     * Convierte una fecha aaaa-mm-dd a dd/mm/aaaa
     * @param sFechaGuion
     * @return
     */
    public static String getFechaString(String sFechaGuion) {
        String sFecha = "";
        // Relies on fixed positions: characters 0-3, 5-6, and 8 to the end. Any text after the
        // day, such as a time, stays in the day part, and an input shorter than eight characters
        // throws StringIndexOutOfBoundsException.
        String sAnio = sFechaGuion.substring(0, 4);
        String sMes = sFechaGuion.substring(5, 7);
        String sDia = sFechaGuion.substring(8);
        sFecha = sDia + "/" + sMes + "/" + sAnio;
        return sFecha;
    }
}
