/*
 * Mutable data holder for one record: an int code first, an int state last and nineteen String
 * fields between them, each read and written only through its own getter and setter. No method
 * checks, trims or converts a value, so null, empty or malformed text passes through exactly as
 * set. Both ints read 0 on a fresh instance until their setters run, and the class declares no
 * constructor, so callers get the implicit no-argument one and fill fields one by one.
 */
package empresas.entity;

public class Encuesta {
	private int intenccodigo;
	private String vchencnombre;
	private String vchencapellido;
	private String vchencdni;
	/**
	 * vchencedad is a String, not a number, so any parsing or range check has to happen in the
	 * caller; the setter stores whatever text it receives.
	 */
	private String vchencedad;
	private String vchencsexo;
	private String vchencocupacion;
	private String vchenccorreo;
	private String vchencpreg1rpta;
	/**
	 * vchencpreg1rptaotro is a field of its own beside vchencpreg1rpta; nothing here ties the two
	 * together, so a caller that needs them consistent must set both.
	 */
	private String vchencpreg1rptaotro;
	private String vchencpreg2rpta;
	private String vchencpreg3rpta;
	private String vchencpreg4rpta;
	/**
	 * The same holds for the rptacual fields next to preg4, preg5 and preg7: each is independent
	 * of its rpta partner and may be left null.
	 */
	private String vchencpreg4rptacual;
	private String vchencpreg5rpta;
	private String vchencpreg5rptacual;
	private String vchencpreg6rpta;
	private String vchencpreg7rpta;
	private String vchencpreg7rptacual;
	/**
	 * vchencfecha is held as a String; the class does no date parsing or formatting, so its format
	 * is whatever the caller supplies.
	 */
	private String vchencfecha;
	/**
	 * intencestado has no enforced range; any int is accepted by setIntencestado.
	 */
	private int intencestado;

	public int getIntenccodigo() {
		return intenccodigo;
	}
	public void setIntenccodigo(int intenccodigo) {
		this.intenccodigo = intenccodigo;
	}
	public String getVchencnombre() {
		return vchencnombre;
	}
	public void setVchencnombre(String vchencnombre) {
		this.vchencnombre = vchencnombre;
	}
	public String getVchencapellido() {
		return vchencapellido;
	}
	public void setVchencapellido(String vchencapellido) {
		this.vchencapellido = vchencapellido;
	}
	public String getVchencdni() {
		return vchencdni;
	}
	public void setVchencdni(String vchencdni) {
		this.vchencdni = vchencdni;
	}
	public String getVchencedad() {
		return vchencedad;
	}
	public void setVchencedad(String vchencedad) {
		this.vchencedad = vchencedad;
	}
	public String getVchencsexo() {
		return vchencsexo;
	}
	public void setVchencsexo(String vchencsexo) {
		this.vchencsexo = vchencsexo;
	}
	public String getVchencocupacion() {
		return vchencocupacion;
	}
	public void setVchencocupacion(String vchencocupacion) {
		this.vchencocupacion = vchencocupacion;
	}
	public String getVchenccorreo() {
		return vchenccorreo;
	}
	public void setVchenccorreo(String vchenccorreo) {
		this.vchenccorreo = vchenccorreo;
	}
	public String getVchencpreg1rpta() {
		return vchencpreg1rpta;
	}
	public void setVchencpreg1rpta(String vchencpreg1rpta) {
		this.vchencpreg1rpta = vchencpreg1rpta;
	}
	public String getVchencpreg1rptaotro() {
		return vchencpreg1rptaotro;
	}
	public void setVchencpreg1rptaotro(String vchencpreg1rptaotro) {
		this.vchencpreg1rptaotro = vchencpreg1rptaotro;
	}
	public String getVchencpreg2rpta() {
		return vchencpreg2rpta;
	}
	public void setVchencpreg2rpta(String vchencpreg2rpta) {
		this.vchencpreg2rpta = vchencpreg2rpta;
	}
	public String getVchencpreg3rpta() {
		return vchencpreg3rpta;
	}
	public void setVchencpreg3rpta(String vchencpreg3rpta) {
		this.vchencpreg3rpta = vchencpreg3rpta;
	}
	public String getVchencpreg4rpta() {
		return vchencpreg4rpta;
	}
	public void setVchencpreg4rpta(String vchencpreg4rpta) {
		this.vchencpreg4rpta = vchencpreg4rpta;
	}
	public String getVchencpreg4rptacual() {
		return vchencpreg4rptacual;
	}
	public void setVchencpreg4rptacual(String vchencpreg4rptacual) {
		this.vchencpreg4rptacual = vchencpreg4rptacual;
	}
	public String getVchencpreg5rpta() {
		return vchencpreg5rpta;
	}
	public void setVchencpreg5rpta(String vchencpreg5rpta) {
		this.vchencpreg5rpta = vchencpreg5rpta;
	}
	public String getVchencpreg5rptacual() {
		return vchencpreg5rptacual;
	}
	public void setVchencpreg5rptacual(String vchencpreg5rptacual) {
		this.vchencpreg5rptacual = vchencpreg5rptacual;
	}
	public String getVchencpreg6rpta() {
		return vchencpreg6rpta;
	}
	public void setVchencpreg6rpta(String vchencpreg6rpta) {
		this.vchencpreg6rpta = vchencpreg6rpta;
	}
	public String getVchencpreg7rpta() {
		return vchencpreg7rpta;
	}
	public void setVchencpreg7rpta(String vchencpreg7rpta) {
		this.vchencpreg7rpta = vchencpreg7rpta;
	}
	public String getVchencpreg7rptacual() {
		return vchencpreg7rptacual;
	}
	public void setVchencpreg7rptacual(String vchencpreg7rptacual) {
		this.vchencpreg7rptacual = vchencpreg7rptacual;
	}
	public String getVchencfecha() {
		return vchencfecha;
	}
	public void setVchencfecha(String vchencfecha) {
		this.vchencfecha = vchencfecha;
	}
	public int getIntencestado() {
		return intencestado;
	}
	public void setIntencestado(int intencestado) {
		this.intencestado = intencestado;
	}
}
