/*
 * Integration tests for the company directory and site search DAOs. Each test inserts marked rows,
 * then checks paging, filtering by keyword, district and type, counts, and lookup by code against
 * those rows. The after-test hook deletes rows whose name or title carries "PRUEBA-", so every
 * inserted row must include that marker to be cleaned up. The assertions rely on results being
 * ordered by name and on inactive rows (intestcodigo 0) being left out.
 */
package empresas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import empresas.dao.BuscadorDAO;
import empresas.dao.BuscadorEmpresasDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

/** Directorio de empresas y buscador del sitio. */
public class DirectorioIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        // The directory pattern has a leading % because names start with "0000PRUEBA-", while
        // search titles begin with "PRUEBA-".
        filas("delete from empbuscadorempresas where vchbusempnombre like '%PRUEBA-%'");
        filas("delete from empbuscador where vchbustitulo like 'PRUEBA-%'");
    }

    @Test
    public void directorioDeEmpresasPaginadoBuscadoYPorCodigo() throws Exception {
        // "0000" ordena estos nombres antes que cualquier otro del directorio
        String nombre = unico("0000PRUEBA-");
        String clave = unico("clave");
        List<String> activas = new ArrayList<>();
        int primera = 0;
        // Six active companies a to f: a to c are in Callao and d to f in Bellavista; a and d are
        // Industria and the rest Comercio. All share the keyword, so only "a" is both Callao and
        // Industria.
        for (String letra : new String[] {"a", "b", "c", "d", "e", "f"}) {
            int codigo = alta("empbuscadorempresas", "intbusempcodigo", "vchbusempnombre", nombre + letra,
                    "vchbusemppalabrasclave", "textil " + clave, "vchbusempdistrito", letra.compareTo("c") <= 0 ? "Callao" : "Bellavista",
                    "vchbusemptipo", letra.equals("a") || letra.equals("d") ? "Industria" : "Comercio",
                    "vchbusempruc", "2010" + letra, "intestcodigo", 1);
            // Keeps the code returned for the first insert ("a"); once primera is non-zero, later
            // codes are ignored.
            primera = primera == 0 ? codigo : primera;
            activas.add(nombre + letra);
        }
        // Matches "a" on keyword, Callao and Industria but has intestcodigo 0, so any assertion
        // that shows it would mean inactive rows are leaking in.
        int inactiva = alta("empbuscadorempresas", "intbusempcodigo", "vchbusempnombre", nombre + "0",
                "vchbusemppalabrasclave", clave, "vchbusempdistrito", "Callao", "vchbusemptipo", "Industria", "intestcodigo", 0);
        BuscadorEmpresasDAO dao = new BuscadorEmpresasDAO();

        // Page "0" yields names a to e and page "1" starts with f, which gives a page size of five
        // under name order.
        assertEquals(activas.subList(0, 5), valores(dao.consultarDirectorioEmpresasPag("0"), "getVchbusempnombre"));
        assertEquals(nombre + "f", valores(dao.consultarDirectorioEmpresasPag("1"), "getVchbusempnombre").get(0));
        // The count is compared with every active row in the table, not only test rows, so it
        // holds whatever else the database contains.
        assertEquals(((Number) fila("select count(*) from empbuscadorempresas where intestcodigo = 1").get("count")).intValue(),
                dao.consultarCantidadDirectorioEmpresas());

        // The keyword is upper-cased and the district and type are lower-case, so matching is
        // case-insensitive. Only "a" matches; the inactive row with the same values is excluded.
        HttpServletRequest industriaCallao = peticion("empresa", clave.toUpperCase(), "distrito", "callao", "tipo_empresa", "industria");
        assertEquals(Arrays.asList(nombre + "a"), valores(dao.consultarDirectorioEmpresasBusHome(industriaCallao, "0"), "getVchbusempnombre"));
        assertEquals(1, dao.consultarCantidadDirectorioEmpresasBusHome(industriaCallao));
        // Empty district and type act as no filter: all six active rows match, five on page 0, and
        // the inactive one is not counted.
        HttpServletRequest soloClave = peticion("empresa", clave, "distrito", "", "tipo_empresa", "");
        assertEquals(activas.subList(0, 5), valores(dao.consultarDirectorioEmpresasBusHome(soloClave, "0"), "getVchbusempnombre"));
        assertEquals(6, dao.consultarCantidadDirectorioEmpresasBusHome(soloClave));

        // primera is the code of "a", whose RUC is "2010a"; looking up the inactive code returns
        // null.
        assertEquals("2010a", dao.obtenerBuscadorEmpresasPK(String.valueOf(primera)).getVchbusempruc());
        assertNull(dao.obtenerBuscadorEmpresasPK(String.valueOf(inactiva)));
        // The full list begins with the six test names in insertion order because the "0000"
        // prefix sorts them first.
        assertEquals(activas, valores(dao.consultarBuscadorEmpresas(), "getVchbusempnombre").subList(0, 6));
    }

    @Test
    public void buscadorDelSitioPorPalabraClavePaginado() throws Exception {
        String clave = unico("clave");
        // Eleven active pages, PRUEBA-00 to PRUEBA-10; the zero padding from %02d keeps text order
        // equal to numeric order.
        for (int i = 0; i < 11; i++) {
            alta("empbuscador", "intbuscodigo", "vchbustitulo", String.format("PRUEBA-%02d", i),
                    "vchbuspalabrasclave", "portal " + clave + " empresas", "vchbusenlace", "pagina" + i + ".jsp", "intestcodigo", 1);
        }
        // Inactive page with the same keyword, which must not raise the count above 11.
        alta("empbuscador", "intbuscodigo", "vchbustitulo", "PRUEBA-inactiva", "vchbuspalabrasclave", clave, "intestcodigo", 0);
        BuscadorDAO dao = new BuscadorDAO();

        // Page 0 with the upper-cased keyword holds ten titles, so the page size is ten: page 1
        // holds only pagina10.jsp and page 2 is empty.
        List<Object> primera = valores(dao.consultarBuscadorPaginasPaginado("0", clave.toUpperCase()), "getVchbustitulo");
        assertEquals(10, primera.size());
        assertEquals("PRUEBA-00", primera.get(0));
        assertEquals(Arrays.asList("pagina10.jsp"), valores(dao.consultarBuscadorPaginasPaginado("1", clave), "getVchbusenlace"));
        assertTrue(dao.consultarBuscadorPaginasPaginado("2", clave).isEmpty());
        assertEquals(11, dao.consultarCantidadBuscadorPaginado(clave));
    }
}
