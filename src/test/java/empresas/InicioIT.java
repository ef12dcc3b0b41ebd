/*
 * Requests /Noti and /Galeriavideos without an opcion parameter and checks that each returned home
 * page links to the first list page of all eight administration modules.
 */
package empresas;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InicioIT extends PruebaWeb {

    @Test
    public void sinOpcionMuestraLaPaginaDeInicioConCadaModulo() throws Exception {
        for (String ruta : new String[] {"/Noti", "/Galeriavideos"}) {
            String pagina = get(ruta);
            for (String modulo : new String[] {"Noti", "Galeriavideos", "Eventos", "HistoriasExitoServlet",
                "RadarEmpresarial", "SintesisProduce", "Anuncios", "EncuestaServlet"}) {
                assertTrue(ruta + " " + modulo, pagina.contains("/" + modulo + "?opcion=query&pagina=0"));
            }
        }
    }
}
