/*
 * Plain mutable data holder with six private fields, each exposed by a public getter and setter
 * with no validation, so any int or String, null included, is stored as given.
 */
package empresas.entity;

/**
 * With only the implicit constructor, the int fields start at 0 and the String fields at null.
 */
public class ServicioInformacionEnlaces {
    private int intservinfoenlacescodigo;
    /**
     * Same name and type as a field of ServicioInformacion, but nothing in this class looks up or
     * checks that such a record exists.
     */
    private int intservinformacioncodigo;
    private String vchservinfoenlacestitulo;
    private String vchservinfoenlacesdescripcion;
    /**
     * Kept as plain text; its content is neither parsed nor checked here.
     */
    private String vchservinfoenlacesenlace;
    private int intestcodigo;

    public int getIntservinfoenlacescodigo() {
        return intservinfoenlacescodigo;
    }

    public void setIntservinfoenlacescodigo(int intservinfoenlacescodigo) {
        this.intservinfoenlacescodigo = intservinfoenlacescodigo;
    }

    public int getIntservinformacioncodigo() {
        return intservinformacioncodigo;
    }

    public void setIntservinformacioncodigo(int intservinformacioncodigo) {
        this.intservinformacioncodigo = intservinformacioncodigo;
    }

    public String getVchservinfoenlacestitulo() {
        return vchservinfoenlacestitulo;
    }

    public void setVchservinfoenlacestitulo(String vchservinfoenlacestitulo) {
        this.vchservinfoenlacestitulo = vchservinfoenlacestitulo;
    }

    public String getVchservinfoenlacesdescripcion() {
        return vchservinfoenlacesdescripcion;
    }

    public void setVchservinfoenlacesdescripcion(String vchservinfoenlacesdescripcion) {
        this.vchservinfoenlacesdescripcion = vchservinfoenlacesdescripcion;
    }

    public String getVchservinfoenlacesenlace() {
        return vchservinfoenlacesenlace;
    }

    public void setVchservinfoenlacesenlace(String vchservinfoenlacesenlace) {
        this.vchservinfoenlacesenlace = vchservinfoenlacesenlace;
    }

    public int getIntestcodigo() {
        return intestcodigo;
    }

    public void setIntestcodigo(int intestcodigo) {
        this.intestcodigo = intestcodigo;
    }
}
