/*
 * Plain mutable data holder with nine private fields, each reached through a public getter and
 * setter with no validation, so any value, null included, is stored and returned exactly as given.
 */
package empresas.entity;

/**
 * The implicit constructor leaves every int field at 0 and every String field at null until set.
 */
public class TipsSoluciones {
    private int inttipcodigo;
    private String vchtiptitulo;
    /**
     * An ordinary String like the other text fields; this class places no length limit on it.
     */
    private String ntxtipcontenido;
    private String vchtipfoto;
    private String vchtipfuente;
    /**
     * Kept as plain text; it is neither parsed nor checked here.
     */
    private String vchtipenlace;
    private int intusecodigo;
    private String datusefecha;
    private int intestcodigo;

    public int getInttipcodigo() {
        return inttipcodigo;
    }

    public void setInttipcodigo(int inttipcodigo) {
        this.inttipcodigo = inttipcodigo;
    }

    public String getVchtiptitulo() {
        return vchtiptitulo;
    }

    public void setVchtiptitulo(String vchtiptitulo) {
        this.vchtiptitulo = vchtiptitulo;
    }

    public String getNtxtipcontenido() {
        return ntxtipcontenido;
    }

    public void setNtxtipcontenido(String ntxtipcontenido) {
        this.ntxtipcontenido = ntxtipcontenido;
    }

    public String getVchtipfoto() {
        return vchtipfoto;
    }

    public void setVchtipfoto(String vchtipfoto) {
        this.vchtipfoto = vchtipfoto;
    }

    public String getVchtipfuente() {
        return vchtipfuente;
    }

    public void setVchtipfuente(String vchtipfuente) {
        this.vchtipfuente = vchtipfuente;
    }

    public String getVchtipenlace() {
        return vchtipenlace;
    }

    public void setVchtipenlace(String vchtipenlace) {
        this.vchtipenlace = vchtipenlace;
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
