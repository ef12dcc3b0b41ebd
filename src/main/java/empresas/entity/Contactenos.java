/*
 * Mutable holder for one contact record that extends Bean: an int key, six String fields, a
 * java.sql.Date and an int intcontestado. It has none of the intusecodigo, datusefecha or
 * intestcodigo fields that Anuncios, BolsaTrabajo, BuscadorEmpresas and Capacitacion share.
 */
package empresas.entity;

import empresas.util.Bean;

import java.sql.Date;

public class Contactenos extends Bean {

	private int intcontcodigo;
	private String vchcontnombre;
	private String vchcontapellido;
	private String vchcontacempresa;
	private String vchcontdni;
	private String vchcontcorreo;
	private String vchcontcomentario;
	/**
	 * Unlike the String date fields elsewhere, this is a java.sql.Date, which is mutable; the
	 * setter and getter pass the same object, so a change made through either reference is seen by
	 * the other.
	 */
	private Date datcontfecha;
	/**
	 * Defaults to 0 until set; any int is accepted.
	 */
	private int intcontestado;

	public Date getDatcontfecha() {
		return datcontfecha;
	}

	public void setDatcontfecha(Date pDatcontfecha) {
		datcontfecha = pDatcontfecha;
	}

	public int getIntcontcodigo() {
		return intcontcodigo;
	}

	public void setIntcontcodigo(int pIntcontcodigo) {
		intcontcodigo = pIntcontcodigo;
	}

	public int getIntcontestado() {
		return intcontestado;
	}

	public void setIntcontestado(int pIntcontestado) {
		intcontestado = pIntcontestado;
	}

	public String getVchcontacempresa() {
		return vchcontacempresa;
	}

	public void setVchcontacempresa(String pVchcontacempresa) {
		vchcontacempresa = pVchcontacempresa;
	}

	public String getVchcontapellido() {
		return vchcontapellido;
	}

	public void setVchcontapellido(String pVchcontapellido) {
		vchcontapellido = pVchcontapellido;
	}

	public String getVchcontcomentario() {
		return vchcontcomentario;
	}

	public void setVchcontcomentario(String pVchcontcomentario) {
		vchcontcomentario = pVchcontcomentario;
	}

	public String getVchcontcorreo() {
		return vchcontcorreo;
	}

	public void setVchcontcorreo(String pVchcontcorreo) {
		vchcontcorreo = pVchcontcorreo;
	}

	public String getVchcontdni() {
		return vchcontdni;
	}

	public void setVchcontdni(String pVchcontdni) {
		vchcontdni = pVchcontdni;
	}

	public String getVchcontnombre() {
		return vchcontnombre;
	}

	public void setVchcontnombre(String pVchcontnombre) {
		vchcontnombre = pVchcontnombre;
	}

}
