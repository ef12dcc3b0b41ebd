/*
 * Plain mutable data holder with eight private fields, each exposed by a public getter and setter
 * that store and return the value unchanged, with no check on range, format or null.
 */
package empresas.entity;

/**
 * Only the implicit constructor exists, so a new instance has 0 in its int fields and null in its
 * String fields.
 */
public class SintesisProduce {
    private int intsintcodigo;
    private String vchsinttitulo;
    /**
     * A String, not a date type, so this class enforces no format.
     */
    private String datsintfecha;
    private String vchsintdocumento;
    /**
     * Stored separately from vchsintdocumento; setting one never updates the other, so callers
     * keep the two consistent themselves.
     */
    private String vchsintdocumentoformato;
    private int intusecodigo;
    private String datusefecha;
    private int intestcodigo;

    public int getIntsintcodigo() {
        return intsintcodigo;
    }

    public void setIntsintcodigo(int intsintcodigo) {
        this.intsintcodigo = intsintcodigo;
    }

    public String getVchsinttitulo() {
        return vchsinttitulo;
    }

    public void setVchsinttitulo(String vchsinttitulo) {
        this.vchsinttitulo = vchsinttitulo;
    }

    public String getDatsintfecha() {
        return datsintfecha;
    }

    public void setDatsintfecha(String datsintfecha) {
        this.datsintfecha = datsintfecha;
    }

    public String getVchsintdocumento() {
        return vchsintdocumento;
    }

    public void setVchsintdocumento(String vchsintdocumento) {
        this.vchsintdocumento = vchsintdocumento;
    }

    public String getVchsintdocumentoformato() {
        return vchsintdocumentoformato;
    }

    public void setVchsintdocumentoformato(String vchsintdocumentoformato) {
        this.vchsintdocumentoformato = vchsintdocumentoformato;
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
