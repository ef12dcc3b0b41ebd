/*
 * Mutable holder for one record with an int key, a second int intrubcodigo, six String fields and
 * the intusecodigo, datusefecha and intestcodigo trio. The three datcapa fields and
 * vchcapafechavarias are plain text set independently, so nothing ties a start to an end or checks
 * one value against another. Every accessor is a direct field read or write.
 */
package empresas.entity;

public class Capacitacion {

	private int intcapacodigo;
	/**
	 * A second int held alongside the key; this class does not look it up or check that it exists,
	 * so 0 means only that it was never set or was set to 0.
	 */
	private int intrubcodigo;
	private String vchcapatitulo;
	private String vchcapaobjetivo;
	private String vchcapalugar;
	private String datcapafechapublicacion;
	private String datcapafechainicio;
	private String datcapafechafin;
	/**
	 * Its name starts with vch unlike the datcapa fields, but it has the same Java type, String,
	 * so the difference is in the name only.
	 */
	private String vchcapafechavarias;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntcapacodigo() {
		return intcapacodigo;
	}

	public void setIntcapacodigo(int pIntcapacodigo) {
		intcapacodigo = pIntcapacodigo;
	}

	public int getIntrubcodigo() {
		return intrubcodigo;
	}

	public void setIntrubcodigo(int pIntrubcodigo) {
		intrubcodigo = pIntrubcodigo;
	}

	public String getVchcapatitulo() {
		return vchcapatitulo;
	}

	public void setVchcapatitulo(String pVchcapatitulo) {
		vchcapatitulo = pVchcapatitulo;
	}

	public String getVchcapaobjetivo() {
		return vchcapaobjetivo;
	}

	public void setVchcapaobjetivo(String pVchcapaobjetivo) {
		vchcapaobjetivo = pVchcapaobjetivo;
	}

	public String getVchcapalugar() {
		return vchcapalugar;
	}

	public void setVchcapalugar(String pVchcapalugar) {
		vchcapalugar = pVchcapalugar;
	}

	public String getDatcapafechapublicacion() {
		return datcapafechapublicacion;
	}

	public void setDatcapafechapublicacion(String pDatcapafechapublicacion) {
		datcapafechapublicacion = pDatcapafechapublicacion;
	}

	public String getDatcapafechainicio() {
		return datcapafechainicio;
	}

	public void setDatcapafechainicio(String pDatcapafechainicio) {
		datcapafechainicio = pDatcapafechainicio;
	}

	public String getDatcapafechafin() {
		return datcapafechafin;
	}

	public void setDatcapafechafin(String pDatcapafechafin) {
		datcapafechafin = pDatcapafechafin;
	}

	public String getVchcapafechavarias() {
		return vchcapafechavarias;
	}

	public void setVchcapafechavarias(String pVchcapafechavarias) {
		vchcapafechavarias = pVchcapafechavarias;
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
