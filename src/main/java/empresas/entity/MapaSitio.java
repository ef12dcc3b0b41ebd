/*
 * Carries eight values for one entry, three ints and five Strings, in private fields that each
 * have a direct public getter and setter with no checks. The implicit constructor leaves the ints
 * at 0 and the Strings at null.
 */
package empresas.entity;

public class MapaSitio {
	
	private int intmapsitcodigo;
	private String vchmapsitnombre;
	private String vchmapsitdescripcion;
	/**
	 * The link is a plain String, so nothing here checks that it is well formed.
	 */
	private String vchmapsitenlace;
	/**
	 * The order value is a String, so if entries are compared on it they sort by characters, not
	 * by number: "10" comes before "9" because '1' precedes '9'.
	 */
	private String vchmapsitorden;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;
	
	
	public int getIntmapsitcodigo() {
		return intmapsitcodigo;
	}
	public void setIntmapsitcodigo(int intmapsitcodigo) {
		this.intmapsitcodigo = intmapsitcodigo;
	}
	public String getVchmapsitnombre() {
		return vchmapsitnombre;
	}
	public void setVchmapsitnombre(String vchmapsitnombre) {
		this.vchmapsitnombre = vchmapsitnombre;
	}
	public String getVchmapsitdescripcion() {
		return vchmapsitdescripcion;
	}
	public void setVchmapsitdescripcion(String vchmapsitdescripcion) {
		this.vchmapsitdescripcion = vchmapsitdescripcion;
	}
	public String getVchmapsitenlace() {
		return vchmapsitenlace;
	}
	public void setVchmapsitenlace(String vchmapsitenlace) {
		this.vchmapsitenlace = vchmapsitenlace;
	}
	public String getVchmapsitorden() {
		return vchmapsitorden;
	}
	public void setVchmapsitorden(String vchmapsitorden) {
		this.vchmapsitorden = vchmapsitorden;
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
