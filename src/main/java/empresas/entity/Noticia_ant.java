/*
 * Holds fifteen values, three ints and twelve Strings, each in a private field with a public
 * getter and setter, and extends Bean, so instances also carry whatever Bean declares. Field names
 * use inner capitals, so under JavaBeans naming the properties are intnotCodigo, vchnotTitulo and
 * so on. Code that binds by property name therefore will not match them to Noticia's all-lowercase
 * properties such as intnotcodigo.
 */
package empresas.entity;

import empresas.util.Bean;

public class Noticia_ant extends Bean {

	/**
	 * The date is a String, so it is stored unparsed and unchecked.
	 */
	private String datnotFecha;
	private String vchnotTitulo;
	private String vchnotResumen;
	/**
	 * The content is split over two String fields, and nothing here joins them, so a reader
	 * wanting the full text must call both getters.
	 */
	private String ntxnotContenido;
	private String ntxnotContenido2;

	/**
	 * These photos have no paired format fields, unlike Noticia, so only the photo values
	 * themselves are kept.
	 */
	private String vchnotFoto;
	private String vchnotFoto2;
	private String vchnotFoto3;

	private String vchnotdetalleFoto;
	/**
	 * Link values are plain Strings with no URL validation.
	 */
	private String vchnotEnlaceGaleriaFotos;
	private String vchnotEnlaceVideo;

	private int intuseCodigo;
	private String datuseFecha;
	private int intestCodigo;

	/**
	 * The code field is declared last but its accessors come first; as an int it reads 0 until
	 * set.
	 */
	private int intnotCodigo;

	public int getIntnotCodigo() {
		return intnotCodigo;
	}

	public void setIntnotCodigo(int intnotCodigo) {
		this.intnotCodigo = intnotCodigo;
	}

	public String getDatnotFecha() {
		return datnotFecha;
	}

	public void setDatnotFecha(String datnotFecha) {
		this.datnotFecha = datnotFecha;
	}

	public String getVchnotTitulo() {
		return vchnotTitulo;
	}

	public void setVchnotTitulo(String vchnotTitulo) {
		this.vchnotTitulo = vchnotTitulo;
	}

	public String getVchnotResumen() {
		return vchnotResumen;
	}

	public void setVchnotResumen(String vchnotResumen) {
		this.vchnotResumen = vchnotResumen;
	}

	public String getNtxnotContenido() {
		return ntxnotContenido;
	}

	public void setNtxnotContenido(String ntxnotContenido) {
		this.ntxnotContenido = ntxnotContenido;
	}

	public String getNtxnotContenido2() {
		return ntxnotContenido2;
	}

	public void setNtxnotContenido2(String ntxnotContenido2) {
		this.ntxnotContenido2 = ntxnotContenido2;
	}

	public String getVchnotFoto() {
		return vchnotFoto;
	}

	public void setVchnotFoto(String vchnotFoto) {
		this.vchnotFoto = vchnotFoto;
	}

	public String getVchnotFoto2() {
		return vchnotFoto2;
	}

	public void setVchnotFoto2(String vchnotFoto2) {
		this.vchnotFoto2 = vchnotFoto2;
	}

	public String getVchnotFoto3() {
		return vchnotFoto3;
	}

	public void setVchnotFoto3(String vchnotFoto3) {
		this.vchnotFoto3 = vchnotFoto3;
	}

	public String getVchnotdetalleFoto() {
		return vchnotdetalleFoto;
	}

	public void setVchnotdetalleFoto(String vchnotdetalleFoto) {
		this.vchnotdetalleFoto = vchnotdetalleFoto;
	}

	public String getVchnotEnlaceGaleriaFotos() {
		return vchnotEnlaceGaleriaFotos;
	}

	public void setVchnotEnlaceGaleriaFotos(String vchnotEnlaceGaleriaFotos) {
		this.vchnotEnlaceGaleriaFotos = vchnotEnlaceGaleriaFotos;
	}

	public String getVchnotEnlaceVideo() {
		return vchnotEnlaceVideo;
	}

	public void setVchnotEnlaceVideo(String vchnotEnlaceVideo) {
		this.vchnotEnlaceVideo = vchnotEnlaceVideo;
	}

	public int getIntuseCodigo() {
		return intuseCodigo;
	}

	public void setIntuseCodigo(int intuseCodigo) {
		this.intuseCodigo = intuseCodigo;
	}

	public String getDatuseFecha() {
		return datuseFecha;
	}

	public void setDatuseFecha(String datuseFecha) {
		this.datuseFecha = datuseFecha;
	}

	public int getIntestCodigo() {
		return intestCodigo;
	}

	public void setIntestCodigo(int intestCodigo) {
		this.intestCodigo = intestCodigo;
	}

}
