/*
 * Plain mutable data holder with eight private fields and unchecked getters and setters; both
 * servlets below read an instance of it from the HTTP session under the attribute name
 * objUsuarios.
 */
package empresas.entity;

/**
 * Only the implicit constructor exists, so a new instance has 0 in its int fields and null in its
 * String fields.
 */
public class Usuarios {
    private int intusecodigo;
    private String vchusenombre;
    private String vchuseusuario;
    /**
     * The getter returns the same String the setter received; no transformation happens in this
     * class.
     */
    private String vchusepassword;
    private String vchuseemail;
    private String vchusearea;
    /**
     * A String rather than a date type, so no format is enforced.
     */
    private String datusefecha;
    private int intestcodigo;

    public int getIntusecodigo() {
        return intusecodigo;
    }

    public void setIntusecodigo(int intusecodigo) {
        this.intusecodigo = intusecodigo;
    }

    public String getVchusenombre() {
        return vchusenombre;
    }

    public void setVchusenombre(String vchusenombre) {
        this.vchusenombre = vchusenombre;
    }

    public String getVchuseusuario() {
        return vchuseusuario;
    }

    public void setVchuseusuario(String vchuseusuario) {
        this.vchuseusuario = vchuseusuario;
    }

    public String getVchusepassword() {
        return vchusepassword;
    }

    public void setVchusepassword(String vchusepassword) {
        this.vchusepassword = vchusepassword;
    }

    public String getVchuseemail() {
        return vchuseemail;
    }

    public void setVchuseemail(String vchuseemail) {
        this.vchuseemail = vchuseemail;
    }

    public String getVchusearea() {
        return vchusearea;
    }

    public void setVchusearea(String vchusearea) {
        this.vchusearea = vchusearea;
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
