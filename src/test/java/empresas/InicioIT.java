package empresas;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InicioIT extends PruebaWeb {

    @Test
    public void sinOpcionMuestraLaPaginaDeInicioConCadaModulo() throws Exception {
        String pagina = get("/Noti");
        for (String modulo : new String[] {"Noti", "Galeriavideos", "Eventos", "HistoriasExitoServlet",
            "RadarEmpresarial", "SintesisProduce", "Anuncios", "EncuestaServlet"}) {
            assertTrue(modulo, pagina.contains("/" + modulo + "?opcion=query&pagina=0"));
        }
    }
}
