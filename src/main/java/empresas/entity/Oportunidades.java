/*
 * Holds ten values, three ints and seven Strings, in private fields, each exposed through a public
 * getter and setter with no checks. The implicit constructor leaves the ints at 0 and the Strings
 * at null, so a freshly built instance has a code of 0 and no title, date or link.
 */
package empresas.entity;

public class Oportunidades {
	
	private int intoporcodigo;
	private String vchoportitulo;
	/**
	 * The date is a String, so it is kept as typed and never parsed.
	 */
	private String vchoporfecha;
	private String vchopordescripcion;
	/**
	 * There is one photo with one format field, and the format field carries a 1 suffix even
	 * though no second pair exists. Setting either leaves the other unchanged.
	 */
	private String vchoporfoto;
	private String vchoporfotoformato1;
	/**
	 * The link is stored as given, with no URL check.
	 */
	private String vchoporenlace;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;
	
	public int getIntoporcodigo() {
		return intoporcodigo;
	}
	public void setIntoporcodigo(int intoporcodigo) {
		this.intoporcodigo = intoporcodigo;
	}
	public String getVchoportitulo() {
		return vchoportitulo;
	}
	public void setVchoportitulo(String vchoportitulo) {
		this.vchoportitulo = vchoportitulo;
	}
	public String getVchoporfecha() {
		return vchoporfecha;
	}
	public void setVchoporfecha(String vchoporfecha) {
		this.vchoporfecha = vchoporfecha;
	}
	public String getVchopordescripcion() {
		return vchopordescripcion;
	}
	public void setVchopordescripcion(String vchopordescripcion) {
		this.vchopordescripcion = vchopordescripcion;
	}
	public String getVchoporfoto() {
		return vchoporfoto;
	}
	public void setVchoporfoto(String vchoporfoto) {
		this.vchoporfoto = vchoporfoto;
	}
	
	
	public String getVchoporfotoformato1() {
		return vchoporfotoformato1;
	}
	public void setVchoporfotoformato1(String vchoporfotoformato1) {
		this.vchoporfotoformato1 = vchoporfotoformato1;
	}
	public String getVchoporenlace() {
		return vchoporenlace;
	}
	public void setVchoporenlace(String vchoporenlace) {
		this.vchoporenlace = vchoporenlace;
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
