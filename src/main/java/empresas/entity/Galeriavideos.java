/*
 * Mutable bean for one video entry: three ints and nine Strings, each with a plain getter and
 * setter and no checks. GaleriavideosDAO returns lists of these, and the tests read them by the
 * getter name getVchgalevideotitulo.
 */
package empresas.entity;

public class Galeriavideos {
	private int intgalevideocodigo;
	private String vchgalevideotitulo;
	private String vchgalevideodescripcion;
	private String vchgalevideotipo;
	/**
	 * Three fields and their accessors carry a vchr prefix (vchrgalevideoruta,
	 * vchrgalevideominutos, vchrgalevideofuente) while the rest use vch; any lookup by getter name
	 * must spell them exactly so.
	 */
	private String vchrgalevideoruta;
	private String vchgalevideofoto;
	/**
	 * vchrgalevideominutos is a String, so any arithmetic on it needs parsing first; the setter
	 * keeps whatever text it gets.
	 */
	private String vchrgalevideominutos;
	/**
	 * Held as a String although the tests insert a java.sql.Date into that column; they expect the
	 * newer-dated row first in the DAO's pages.
	 */
	private String datgalevideofecha;
	private String vchrgalevideofuente;
	private int intusecodigo;
	private String datusefecha;
	/**
	 * In the tests rows set to 1 are listed and rows set to 0 are left out of both the page and
	 * the count.
	 */
	private int intestcodigo;

	public int getIntgalevideocodigo() {
		return intgalevideocodigo;
	}
	public void setIntgalevideocodigo(int intgalevideocodigo) {
		this.intgalevideocodigo = intgalevideocodigo;
	}
	public String getVchgalevideotitulo() {
		return vchgalevideotitulo;
	}
	public void setVchgalevideotitulo(String vchgalevideotitulo) {
		this.vchgalevideotitulo = vchgalevideotitulo;
	}
	public String getVchgalevideodescripcion() {
		return vchgalevideodescripcion;
	}
	public void setVchgalevideodescripcion(String vchgalevideodescripcion) {
		this.vchgalevideodescripcion = vchgalevideodescripcion;
	}
	public String getVchgalevideotipo() {
		return vchgalevideotipo;
	}
	public void setVchgalevideotipo(String vchgalevideotipo) {
		this.vchgalevideotipo = vchgalevideotipo;
	}
	public String getVchrgalevideoruta() {
		return vchrgalevideoruta;
	}
	public void setVchrgalevideoruta(String vchrgalevideoruta) {
		this.vchrgalevideoruta = vchrgalevideoruta;
	}
	public String getVchgalevideofoto() {
		return vchgalevideofoto;
	}
	public void setVchgalevideofoto(String vchgalevideofoto) {
		this.vchgalevideofoto = vchgalevideofoto;
	}
	public String getVchrgalevideominutos() {
		return vchrgalevideominutos;
	}
	public void setVchrgalevideominutos(String vchrgalevideominutos) {
		this.vchrgalevideominutos = vchrgalevideominutos;
	}
	public String getDatgalevideofecha() {
		return datgalevideofecha;
	}
	public void setDatgalevideofecha(String datgalevideofecha) {
		this.datgalevideofecha = datgalevideofecha;
	}
	public String getVchrgalevideofuente() {
		return vchrgalevideofuente;
	}
	public void setVchrgalevideofuente(String vchrgalevideofuente) {
		this.vchrgalevideofuente = vchrgalevideofuente;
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
