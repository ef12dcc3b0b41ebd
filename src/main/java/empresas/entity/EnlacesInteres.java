/*
 * Mutable bean for one row of link data: three ints and four Strings, including a date kept as
 * text, each exposed by an unchecked getter and setter. EnlacesEstadistica inherits all of it, and
 * the tests read getVchenltitulo, getIntusecodigo and getIntestcodigo through that subclass after
 * a DAO fills it.
 */
package empresas.entity;

public class EnlacesInteres {
	private int intenlcodigo;
	private String vchenltitulo;
	private String vchenlenlace;
	private String vchenldescripcion;
	private int intusecodigo;
	/**
	 * datusefecha stays a String; no date parsing happens here.
	 */
	private String datusefecha;
	private int intestcodigo;

	public int getIntenlcodigo() {
		return intenlcodigo;
	}
	public void setIntenlcodigo(int intenlcodigo) {
		this.intenlcodigo = intenlcodigo;
	}
	public String getVchenltitulo() {
		return vchenltitulo;
	}
	public void setVchenltitulo(String vchenltitulo) {
		this.vchenltitulo = vchenltitulo;
	}
	public String getVchenlenlace() {
		return vchenlenlace;
	}
	public void setVchenlenlace(String vchenlenlace) {
		this.vchenlenlace = vchenlenlace;
	}
	public String getVchenldescripcion() {
		return vchenldescripcion;
	}
	public void setVchenldescripcion(String vchenldescripcion) {
		this.vchenldescripcion = vchenldescripcion;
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
