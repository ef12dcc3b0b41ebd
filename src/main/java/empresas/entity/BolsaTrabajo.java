/*
 * Mutable holder for one record: an int key, five String fields, then the same intusecodigo,
 * datusefecha and intestcodigo trio that Anuncios carries. Each setter stores its argument as
 * given and each getter returns it; no field depends on another.
 */
package empresas.entity;

public class BolsaTrabajo {

	private int intboltracodigo;
	private String vchboltratitulo;
	/**
	 * Held as plain text like datusefecha; no parsing happens, so comparing two of these values
	 * compares strings, not dates.
	 */
	private String datboltrafecha;
	private String vchboltraenlace;
	private String vchboltradescripcion;
	private String vchboltrafuente;
	/**
	 * Unset, it stays 0, the default for an int field.
	 */
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntboltracodigo() {
		return intboltracodigo;
	}

	/**
	 * Overwrites without checking, so a negative or duplicate value is stored as given.
	 */
	public void setIntboltracodigo(int pIntboltracodigo) {
		intboltracodigo = pIntboltracodigo;
	}

	public String getVchboltratitulo() {
		return vchboltratitulo;
	}

	public void setVchboltratitulo(String pVchboltratitulo) {
		vchboltratitulo = pVchboltratitulo;
	}

	public String getDatboltrafecha() {
		return datboltrafecha;
	}

	public void setDatboltrafecha(String pDatboltrafecha) {
		datboltrafecha = pDatboltrafecha;
	}

	public String getVchboltraenlace() {
		return vchboltraenlace;
	}

	public void setVchboltraenlace(String pVchboltraenlace) {
		vchboltraenlace = pVchboltraenlace;
	}

	public String getVchboltradescripcion() {
		return vchboltradescripcion;
	}

	public void setVchboltradescripcion(String pVchboltradescripcion) {
		vchboltradescripcion = pVchboltradescripcion;
	}

	public String getVchboltrafuente() {
		return vchboltrafuente;
	}

	public void setVchboltrafuente(String pVchboltrafuente) {
		vchboltrafuente = pVchboltrafuente;
	}

	public int getIntusecodigo() {
		return intusecodigo;
	}

	public void setIntusecodigo(int pIntusecodigo) {
		intusecodigo = pIntusecodigo;
	}

	public String getDatusefecha() {
		return datusefecha;
	}

	public void setDatusefecha(String pDatusefecha) {
		datusefecha = pDatusefecha;
	}

	public int getIntestcodigo() {
		return intestcodigo;
	}

	public void setIntestcodigo(int pIntestcodigo) {
		intestcodigo = pIntestcodigo;
	}

}
