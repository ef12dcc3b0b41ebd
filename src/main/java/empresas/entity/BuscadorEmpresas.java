/*
 * Carries one company search entry: an int key, twenty-four String fields and the intusecodigo,
 * datusefecha and intestcodigo trio also found in Anuncios, BolsaTrabajo and Capacitacion. Callers
 * fill it through the setters and read it back through the getters. No method derives one field
 * from another, validates input or reacts to a change, so any consistency between fields is up to
 * the caller.
 */
package empresas.entity;

import empresas.util.Bean;

/**
 * Plain holder for one company search row. It extends Bean, so it carries whatever Bean adds.
 */
public class BuscadorEmpresas extends Bean {

	/**
	 * Defaults to 0 until setIntbusempcodigo runs; the setter accepts any int, including a
	 * negative one or a value another instance already holds.
	 */
	private int intbusempcodigo;
	private String vchbusemppalabrasclave;
	private String vchbusemptipo;
	/**
	 * Held as a String rather than a number, so any text passes through unchanged and arithmetic
	 * on it needs parsing first.
	 */
	private String vchbusempnrotrabajadores;
	/**
	 * Kept as text, so leading zeros in a value survive the round trip, which an int field would
	 * drop.
	 */
	private String vchbusempcodciiu;
	private String vchbusemprubro;
	private String vchbusempcategoria;
	private String vchbusempnombre;
	private String vchbusempdireccion;
	private String vchbusempproducto;
	private String vchbusempdistrito;
	private String vchbusemptelefono;
	private String vchbusempfax;
	private String vchbusempruc;
	private String vchbusempcorreo;
	/**
	 * Independent of vchbusempcorreo; setting one leaves the other untouched, and both may be
	 * null.
	 */
	private String vchbusempcorreogrc;
	private String vchbusemppaginaweb;
	private String vchbusemplogo;
	/**
	 * The three photo fields are independent; nothing requires them to be filled in order, so
	 * foto2 may be set while foto1 stays null.
	 */
	private String vchbusempfoto1;
	private String vchbusempfoto2;
	private String vchbusempfoto3;
	private String vchbusempmapa;
	private String vchbusempnucleourbano;
	/**
	 * Stored as a String with no range or format check, so it cannot be compared numerically
	 * without parsing.
	 */
	private String vchbusempannioinicio;
	private String vchbusempmateriaprima;
	private int intusecodigo;
	/**
	 * Like the other date-named fields in these classes, kept as a String; its format is whatever
	 * the caller supplies.
	 */
	private String datusefecha;
	/**
	 * Starts at 0, so a fresh instance reports 0 from getIntestcodigo until a value is set.
	 */
	private int intestcodigo;

	public int getIntbusempcodigo() {
		return intbusempcodigo;
	}

	public void setIntbusempcodigo(int pIntbusempcodigo) {
		// Plain assignment: a later call replaces the earlier value and nothing else in the object
		// changes.
		intbusempcodigo = pIntbusempcodigo;
	}

	public String getVchbusemppalabrasclave() {
		return vchbusemppalabrasclave;
	}

	public void setVchbusemppalabrasclave(String pVchbusemppalabrasclave) {
		vchbusemppalabrasclave = pVchbusemppalabrasclave;
	}

	public String getVchbusemptipo() {
		return vchbusemptipo;
	}

	public void setVchbusemptipo(String pVchbusemptipo) {
		vchbusemptipo = pVchbusemptipo;
	}

	public String getVchbusempnrotrabajadores() {
		return vchbusempnrotrabajadores;
	}

	public void setVchbusempnrotrabajadores(String pVchbusempnrotrabajadores) {
		vchbusempnrotrabajadores = pVchbusempnrotrabajadores;
	}

	public String getVchbusempcodciiu() {
		return vchbusempcodciiu;
	}

	public void setVchbusempcodciiu(String pVchbusempcodciiu) {
		vchbusempcodciiu = pVchbusempcodciiu;
	}

	public String getVchbusemprubro() {
		return vchbusemprubro;
	}

	public void setVchbusemprubro(String pVchbusemprubro) {
		vchbusemprubro = pVchbusemprubro;
	}

	public String getVchbusempcategoria() {
		return vchbusempcategoria;
	}

	public void setVchbusempcategoria(String pVchbusempcategoria) {
		vchbusempcategoria = pVchbusempcategoria;
	}

	public String getVchbusempnombre() {
		return vchbusempnombre;
	}

	public void setVchbusempnombre(String pVchbusempnombre) {
		// Stores the reference as passed; a null argument clears the field, and getVchbusempnombre
		// then returns null.
		vchbusempnombre = pVchbusempnombre;
	}

	public String getVchbusempdireccion() {
		return vchbusempdireccion;
	}

	public void setVchbusempdireccion(String pVchbusempdireccion) {
		vchbusempdireccion = pVchbusempdireccion;
	}

	public String getVchbusempproducto() {
		return vchbusempproducto;
	}

	public void setVchbusempproducto(String pVchbusempproducto) {
		vchbusempproducto = pVchbusempproducto;
	}

	public String getVchbusempdistrito() {
		return vchbusempdistrito;
	}

	public void setVchbusempdistrito(String pVchbusempdistrito) {
		vchbusempdistrito = pVchbusempdistrito;
	}

	public String getVchbusemptelefono() {
		return vchbusemptelefono;
	}

	public void setVchbusemptelefono(String pVchbusemptelefono) {
		vchbusemptelefono = pVchbusemptelefono;
	}

	public String getVchbusempfax() {
		return vchbusempfax;
	}

	public void setVchbusempfax(String pVchbusempfax) {
		vchbusempfax = pVchbusempfax;
	}

	public String getVchbusempruc() {
		return vchbusempruc;
	}

	public void setVchbusempruc(String pVchbusempruc) {
		vchbusempruc = pVchbusempruc;
	}

	public String getVchbusempcorreo() {
		return vchbusempcorreo;
	}

	public void setVchbusempcorreo(String pVchbusempcorreo) {
		vchbusempcorreo = pVchbusempcorreo;
	}

	public String getVchbusempcorreogrc() {
		return vchbusempcorreogrc;
	}

	public void setVchbusempcorreogrc(String pVchbusempcorreogrc) {
		vchbusempcorreogrc = pVchbusempcorreogrc;
	}

	public String getVchbusemppaginaweb() {
		return vchbusemppaginaweb;
	}

	public void setVchbusemppaginaweb(String pVchbusemppaginaweb) {
		vchbusemppaginaweb = pVchbusemppaginaweb;
	}

	public String getVchbusemplogo() {
		return vchbusemplogo;
	}

	public void setVchbusemplogo(String pVchbusemplogo) {
		vchbusemplogo = pVchbusemplogo;
	}

	public String getVchbusempfoto1() {
		return vchbusempfoto1;
	}

	public void setVchbusempfoto1(String pVchbusempfoto1) {
		vchbusempfoto1 = pVchbusempfoto1;
	}

	public String getVchbusempfoto2() {
		return vchbusempfoto2;
	}

	public void setVchbusempfoto2(String pVchbusempfoto2) {
		vchbusempfoto2 = pVchbusempfoto2;
	}

	public String getVchbusempfoto3() {
		return vchbusempfoto3;
	}

	public void setVchbusempfoto3(String pVchbusempfoto3) {
		vchbusempfoto3 = pVchbusempfoto3;
	}

	public String getVchbusempmapa() {
		return vchbusempmapa;
	}

	public void setVchbusempmapa(String pVchbusempmapa) {
		vchbusempmapa = pVchbusempmapa;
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

	/**
	 * This accessor pair and the two after it sit after intestcodigo's accessors rather than
	 * beside their fields; member order has no effect in Java, so they can be moved freely.
	 */
	public String getVchbusempnucleourbano() {
		return vchbusempnucleourbano;
	}

	public void setVchbusempnucleourbano(String pVchbusempnucleourbano) {
		vchbusempnucleourbano = pVchbusempnucleourbano;
	}

	public String getVchbusempannioinicio() {
		return vchbusempannioinicio;
	}

	public void setVchbusempannioinicio(String pVchbusempannioinicio) {
		vchbusempannioinicio = pVchbusempannioinicio;
	}

	public String getVchbusempmateriaprima() {
		return vchbusempmateriaprima;
	}

	public void setVchbusempmateriaprima(String pVchbusempmateriaprima) {
		vchbusempmateriaprima = pVchbusempmateriaprima;
	}

}
