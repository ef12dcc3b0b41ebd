/*
 * Holds eight values, three ints and five Strings, in private fields, each with a public getter
 * and setter that copy the reference or number straight in or out with no checks.
 */
package empresas.entity;

public class Normas {
	

	/**
	 * Calling super() here only runs Object's no-argument constructor, so this constructor behaves
	 * like the implicit one: the ints stay 0 and the Strings stay null.
	 */
	public Normas() {
		super();
	
	}

	private int intnorcodigo;
	
	private String vchnortitulo;
	private String vchnordescripcion;
	private String vchnorenlace;
	/**
	 * Both date-like fields in this class are Strings, so neither is parsed, and any text is kept
	 * exactly as set.
	 */
	private String vchnorfecha;
	

	
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;
	/**
	 * The accessors are not in field order, which changes nothing at run time.
	 */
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
	public int getIntnorcodigo() {
		return intnorcodigo;
	}
	public void setIntnorcodigo(int intnorcodigo) {
		this.intnorcodigo = intnorcodigo;
	}
	
	public int getIntusecodigo() {
		return intusecodigo;
	}
	public void setIntusecodigo(int intusecodigo) {
		this.intusecodigo = intusecodigo;
	}
	public String getVchnordescripcion() {
		return vchnordescripcion;
	}
	public void setVchnordescripcion(String vchnordescripcion) {
		this.vchnordescripcion = vchnordescripcion;
	}
	public String getVchnorenlace() {
		return vchnorenlace;
	}
	public void setVchnorenlace(String vchnorenlace) {
		this.vchnorenlace = vchnorenlace;
	}
	public String getVchnorfecha() {
		return vchnorfecha;
	}
	public void setVchnorfecha(String vchnorfecha) {
		this.vchnorfecha = vchnorfecha;
	}
	public String getVchnortitulo() {
		return vchnortitulo;
	}
	public void setVchnortitulo(String vchnortitulo) {
		this.vchnortitulo = vchnortitulo;
	}
	
	

}
