/*
 * Plain mutable data holder with eleven private fields, each read and written through a matching
 * public getter and setter that store and return the value unchanged. No setter checks its
 * argument, so any int, any String and null are all accepted. Nothing here computes or validates
 * anything; the class only carries values between other parts of the program.
 */
package empresas.entity;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance holds 0 in every int field
 * and null in every String field until its setters are called.
 */
public class ServicioInformacion {
    private int intservinformacioncodigo;
    private int inttiposervinfocodigo;
    /**
     * Declared as a String rather than a date type, so whatever text a setter receives is kept as
     * is; this class parses or enforces no format.
     */
    private String datservinformacionfecha;
    private String vchservinformaciontitulo;
    private String vchservinformacioncontenido;
    /**
     * The second content and photo fields are independent of the first pair; setting one never
     * changes the other.
     */
    private String vchservinformacioncontenido2;
    private String vchservinformacionfoto;
    private String vchservinformacionfoto2;
    /**
     * The trailing fields intusecodigo, datusefecha and intestcodigo recur by the same names in
     * the other entities of this package, and they are likewise stored without checks there.
     */
    private int intusecodigo;
    private String datusefecha;
    private int intestcodigo;

    public int getIntservinformacioncodigo() {
        return intservinformacioncodigo;
    }

    public void setIntservinformacioncodigo(int intservinformacioncodigo) {
        this.intservinformacioncodigo = intservinformacioncodigo;
    }

    public int getInttiposervinfocodigo() {
        return inttiposervinfocodigo;
    }

    public void setInttiposervinfocodigo(int inttiposervinfocodigo) {
        this.inttiposervinfocodigo = inttiposervinfocodigo;
    }

    public String getDatservinformacionfecha() {
        return datservinformacionfecha;
    }

    public void setDatservinformacionfecha(String datservinformacionfecha) {
        this.datservinformacionfecha = datservinformacionfecha;
    }

    public String getVchservinformaciontitulo() {
        return vchservinformaciontitulo;
    }

    public void setVchservinformaciontitulo(String vchservinformaciontitulo) {
        this.vchservinformaciontitulo = vchservinformaciontitulo;
    }

    public String getVchservinformacioncontenido() {
        return vchservinformacioncontenido;
    }

    public void setVchservinformacioncontenido(String vchservinformacioncontenido) {
        this.vchservinformacioncontenido = vchservinformacioncontenido;
    }
    
    public String getVchservinformacioncontenido2() {
        return vchservinformacioncontenido2;
    }

    public void setVchservinformacioncontenido2(String vchservinformacioncontenido2) {
        this.vchservinformacioncontenido2 = vchservinformacioncontenido2;
    }

    public String getVchservinformacionfoto() {
        return vchservinformacionfoto;
    }

    public void setVchservinformacionfoto(String vchservinformacionfoto) {
        this.vchservinformacionfoto = vchservinformacionfoto;
    }
    
    public String getVchservinformacionfoto2() {
        return vchservinformacionfoto2;
    }

    public void setVchservinformacionfoto2(String vchservinformacionfoto2) {
        this.vchservinformacionfoto2 = vchservinformacionfoto2;
    }

    public int getIntusecodigo() {
        return intusecodigo;
    }

    public void setIntusecodigo(int intusecodigo) {
        this.intusecodigo = intusecodigo;
    }

    public String getDatusefecha() {
        return datusefecha;
    }

    public void setDatusefecha(String datusefecha) {
        this.datusefecha = datusefecha;
    }

    public int getIntestcodigo() {
        return intestcodigo;
    }

    public void setIntestcodigo(int intestcodigo) {
        this.intestcodigo = intestcodigo;
    }
}
