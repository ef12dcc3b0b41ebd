/*
 * Holds eight values, three ints and five Strings, in private fields with direct public getters
 * and setters, and extends Bean, so instances also carry what Bean declares. Nothing is validated,
 * and unset fields read 0 or null.
 */
package empresas.entity;

import empresas.util.Bean;

public class RadarEmpresarial extends Bean {
	
	private int intradempcodigo;   
	private String vchrademptitulo;
	/**
	 * The date is a String, so no parsing or range check occurs.
	 */
	private String datradempfecha;
	/**
	 * The document value and its format are separate fields. Setting one never updates the other,
	 * so callers must keep them consistent.
	 */
	private String vchradempdocumento;
	private String vchradempdocumentoformato;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;
	
	public int getIntradempcodigo() {
		return intradempcodigo;
	}
	public void setIntradempcodigo(int intradempcodigo) {
		this.intradempcodigo = intradempcodigo;
	}
	public String getVchrademptitulo() {
		return vchrademptitulo;
	}
	public void setVchrademptitulo(String vchrademptitulo) {
		this.vchrademptitulo = vchrademptitulo;
	}
	public String getDatradempfecha() {
		return datradempfecha;
	}
	public void setDatradempfecha(String datradempfecha) {
		this.datradempfecha = datradempfecha;
	}
	public String getVchradempdocumento() {
		return vchradempdocumento;
	}
	public void setVchradempdocumento(String vchradempdocumento) {
		this.vchradempdocumento = vchradempdocumento;
	}	
	
	public String getVchradempdocumentoformato() {
		return vchradempdocumentoformato;
	}
	public void setVchradempdocumentoformato(String vchradempdocumentoformato) {
		this.vchradempdocumentoformato = vchradempdocumentoformato;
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
