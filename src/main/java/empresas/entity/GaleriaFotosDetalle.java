/*
 * Mutable bean for one image inside a gallery: its own code, the parent gallery code, three
 * Strings, the user code, an audit date String and a state, each behind a plain getter and setter.
 */
package empresas.entity;

public class GaleriaFotosDetalle {
	/**
	 * The image's own key; the tests expect consultarImagen2 to return these in ascending
	 * insertion order.
	 */
	private int intgalefotosdetallecodigo;
	/**
	 * Repeats the parent GaleriaFotos code and is the value the detail queries filter on.
	 */
	private int intgalefotoscodigo;
	private String vchgalefotosdetalletitulo;
	private String vchgalefotosdetallefoto;
	/**
	 * The format sits apart from vchgalefotosdetallefoto; the tests fill them as separate columns
	 * and nothing here joins them.
	 */
	private String vchgalefotosdetalleformatofoto;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntgalefotosdetallecodigo() {
		return intgalefotosdetallecodigo;
	}
	public void setIntgalefotosdetallecodigo(int intgalefotosdetallecodigo) {
		this.intgalefotosdetallecodigo = intgalefotosdetallecodigo;
	}
	public int getIntgalefotoscodigo() {
		return intgalefotoscodigo;
	}
	public void setIntgalefotoscodigo(int intgalefotoscodigo) {
		this.intgalefotoscodigo = intgalefotoscodigo;
	}
	public String getVchgalefotosdetalletitulo() {
		return vchgalefotosdetalletitulo;
	}
	public void setVchgalefotosdetalletitulo(String vchgalefotosdetalletitulo) {
		this.vchgalefotosdetalletitulo = vchgalefotosdetalletitulo;
	}
	public String getVchgalefotosdetallefoto() {
		return vchgalefotosdetallefoto;
	}
	public void setVchgalefotosdetallefoto(String vchgalefotosdetallefoto) {
		this.vchgalefotosdetallefoto = vchgalefotosdetallefoto;
	}
	public String getVchgalefotosdetalleformatofoto() {
		return vchgalefotosdetalleformatofoto;
	}
	public void setVchgalefotosdetalleformatofoto(String vchgalefotosdetalleformatofoto) {
		this.vchgalefotosdetalleformatofoto = vchgalefotosdetalleformatofoto;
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
