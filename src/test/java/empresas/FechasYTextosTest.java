/*
 * Unit tests for the MethodUtil and FechaFormat date and text helpers, run without a server or
 * database; each assertion pins one input to its exact output.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import empresas.util.FechaFormat;
import empresas.util.MethodUtil;

import java.time.LocalDate;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FechasYTextosTest {

    private final MethodUtil util = new MethodUtil();

    @Test
    public void formatosDeFechaDeMethodUtil() {
        // Month names come out in Spanish ("setiembre"), and the time part of the input is
        // dropped.
        assertEquals("24 de setiembre del 2009", util.formatearFecha("2009-09-24 10:30:00"));
        // formatearFechames puts the month first, MM/dd/yyyy.
        assertEquals("09/24/2009", util.formatearFechames("2009-09-24"));
        assertEquals("24/09/2009", util.formatearFecha2("2009-09-24 00:00:00"));
        assertEquals("2009-09-24", util.formatearFecha3("24/09/2009"));
        // obtenerFecha0 returns only today's ISO date, while obtenerFecha starts with that date
        // and continues, so only its first ten characters are compared.
        assertEquals(LocalDate.now().toString(), util.obtenerFecha0());
        assertEquals(LocalDate.now().toString(), util.obtenerFecha().substring(0, 10));
    }

    @Test
    public void textosDeMethodUtil() {
        assertEquals("informe", util.quitaExtension("informe.pdf"));
        assertEquals("foto.jpg", util.quitaRuta("C:\\fotos\\foto.jpg"));
        assertEquals("foto.jpg", util.quitaRuta("foto.jpg"));
        assertEquals("mi%20foto%20nueva", util.completaEspacios("mi foto nueva"));
        assertEquals("mi_foto", util.completaEspaciosSubline("mi foto"));
        // The typographic quote characters U+0093 and U+0094 become plain double quotes.
        assertEquals("\"Callao\"", util.corrijeComillas("\u0093Callao\u0094"));
        // A known category gets its HTML-entity accented form; an unknown category falls back to
        // "Eventos".
        assertEquals("Tur&iacute;stico", util.formateaCategoriaImagenes("turistico"));
        assertEquals("Eventos", util.formateaCategoriaImagenes("otra"));
    }

    @Test
    public void fechaFormatConvierteYDevuelveNullSiNoPuede() {
        // GregorianCalendar months are zero-based, so 8 is September.
        java.util.Date fecha = new GregorianCalendar(2009, 8, 24).getTime();
        assertEquals("24/09/2009", FechaFormat.getFechaString(fecha, "dd/MM/yyyy"));
        assertEquals(fecha, FechaFormat.getFechaDate("24/09/2009", "dd/MM/yyyy"));
        // Text that does not parse yields null rather than an exception, and the same holds for
        // the SQL variant below.
        assertNull(FechaFormat.getFechaDate("sin fecha", "dd/MM/yyyy"));
        assertEquals("2009-09-24", FechaFormat.getFechaSQLString(java.sql.Date.valueOf("2009-09-24"), "yyyy-MM-dd"));
        assertEquals(java.sql.Date.valueOf("2009-09-24"), FechaFormat.getFechaSQLDate("24/09/2009", "dd/MM/yyyy"));
        assertNull(FechaFormat.getFechaSQLDate("sin fecha", "dd/MM/yyyy"));
        assertEquals("24/09/2009", FechaFormat.getFechaString("2009-09-24"));
    }
}
