/*
 * Holds ten values for one person entry, two ints and eight Strings, in private fields, each with
 * a public getter and setter that store or return it directly. It has none of the user, date and
 * status trio found in the other classes of this package. Its own state field is intregestado.
 */
package empresas.entity;

public class Registro {
	
	private int intregcodigo;
	private String vchregnombre;
	private String vchregapellido;
	/**
	 * Kept as a String, so leading zeros survive: "007" stays "007", where an int would hold 7.
	 */
	private String vchregdni;
	/**
	 * The age is a String, so nothing enforces a numeric range, and "abc" or "-5" is stored.
	 * Compared as text, "9" sorts after "10".
	 */
	private String vchregedad;
	private String vchregsexo;
	private String vchregocupacion;
	/**
	 * The mail value is stored as given, with no format check.
	 */
	private String vchregcorreo;
	private String datregfecha;
	/**
	 * This int defaults to 0, so a record never given a state reads the same as one set to 0.
	 */
	private int intregestado;
	
	public int getIntregcodigo() {
		return intregcodigo;
	}
	public void setIntregcodigo(int intregcodigo) {
		this.intregcodigo = intregcodigo;
	}
	public String getVchregnombre() {
		return vchregnombre;
	}
	public void setVchregnombre(String vchregnombre) {
		this.vchregnombre = vchregnombre;
	}
	public String getVchregapellido() {
		return vchregapellido;
	}
	public void setVchregapellido(String vchregapellido) {
		this.vchregapellido = vchregapellido;
	}
	public String getVchregdni() {
		return vchregdni;
	}
	public void setVchregdni(String vchregdni) {
		this.vchregdni = vchregdni;
	}
	public String getVchregedad() {
		return vchregedad;
	}
	public void setVchregedad(String vchregedad) {
		this.vchregedad = vchregedad;
	}
	public String getVchregsexo() {
		return vchregsexo;
	}
	public void setVchregsexo(String vchregsexo) {
		this.vchregsexo = vchregsexo;
	}
	public String getVchregocupacion() {
		return vchregocupacion;
	}
	public void setVchregocupacion(String vchregocupacion) {
		this.vchregocupacion = vchregocupacion;
	}
	public String getVchregcorreo() {
		return vchregcorreo;
	}
	public void setVchregcorreo(String vchregcorreo) {
		this.vchregcorreo = vchregcorreo;
	}
	public String getDatregfecha() {
		return datregfecha;
	}
	public void setDatregfecha(String datregfecha) {
		this.datregfecha = datregfecha;
	}
	public int getIntregestado() {
		return intregestado;
	}
	public void setIntregestado(int intregestado) {
		this.intregestado = intregestado;
	}
	
	

}
