package empresas.entity;

/**
 * Enlace de la seccion de estadistica: las mismas propiedades que EnlacesInteres.
 */
public class EnlacesEstadistica extends EnlacesInteres {
}
