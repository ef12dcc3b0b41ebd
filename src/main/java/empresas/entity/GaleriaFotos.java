/*
 * Mutable bean for one photo gallery: its code, three Strings plus an audit date String, the user
 * code and a state, all with unchecked getters and setters. GaleriaFotosDetalle rows point back to
 * a gallery through the same intgalefotoscodigo value.
 */
package empresas.entity;

public class GaleriaFotos {
	private int intgalefotoscodigo;
	private String vchgalefotostitulo;
	private String vchgalefotosfuente;
	/**
	 * Both dates in this class are Strings; whatever text the caller or DAO sets is returned as
	 * is.
	 */
	private String datgalefotosfecha;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntgalefotoscodigo() {
		return intgalefotoscodigo;
	}
	public void setIntgalefotoscodigo(int intgalefotoscodigo) {
		this.intgalefotoscodigo = intgalefotoscodigo;
	}
	public String getVchgalefotostitulo() {
		return vchgalefotostitulo;
	}
	public void setVchgalefotostitulo(String vchgalefotostitulo) {
		this.vchgalefotostitulo = vchgalefotostitulo;
	}
	public String getVchgalefotosfuente() {
		return vchgalefotosfuente;
	}
	public void setVchgalefotosfuente(String vchgalefotosfuente) {
		this.vchgalefotosfuente = vchgalefotosfuente;
	}
	public String getDatgalefotosfecha() {
		return datgalefotosfecha;
	}
	public void setDatgalefotosfecha(String datgalefotosfecha) {
		this.datgalefotosfecha = datgalefotosfecha;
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
