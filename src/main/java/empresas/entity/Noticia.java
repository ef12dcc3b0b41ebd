/*
 * Holds twenty-one values for one record, four ints and seventeen Strings, each in a private field
 * with a public getter and setter that store or return it directly. No constructor is declared, so
 * an instance starts with ints at 0 and Strings at null, and setters accept null or empty text
 * without complaint. The object is a mutable carrier with no logic, so callers that copy data into
 * or out of it must set and read each field themselves.
 */
package empresas.entity;

public class Noticia {

	private int intnotcodigo;
	/**
	 * This int code has the same name as one in HistoriasExito. Unset, it reads 0, which cannot be
	 * told apart from a stored 0.
	 */
	private int intrubcodigo;
	/**
	 * The date is a String, so no parsing or format check happens, and sorting on it follows
	 * character order, not time.
	 */
	private String datnotfecha;
	private String vchnottitulo;
	private String vchnotresumen;
	private String ntxnotcontenido;
	/**
	 * Three photo values each have a matching format field, but setting one never touches the
	 * other, so callers keep each pair aligned.
	 */
	private String vchnotfoto;
	private String vchnotfotoformato1;
	private String vchnotfoto2;
	private String vchnotfotoformato2;
	private String vchnotfoto3;
	private String vchnotfotoformato3;
	/**
	 * This is a single field rather than one per photo.
	 */
	private String vchnotdetallefoto;
	private String vchnotfuente;
	/**
	 * Gallery, video and related links are plain Strings with no URL checks, so any text,
	 * including empty text, is stored.
	 */
	private String vchnotenlacegaleriafotos;
	private String vchnotenlacevideo;
	private String vchnotenlacerelacionado1;
	private String vchnotenlacerelacionado2;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntnotcodigo() {
		return intnotcodigo;
	}

	public void setIntnotcodigo(int intnotcodigo) {
		this.intnotcodigo = intnotcodigo;
	}

	public int getIntrubcodigo() {
		return intrubcodigo;
	}

	public void setIntrubcodigo(int intrubcodigo) {
		this.intrubcodigo = intrubcodigo;
	}

	public String getDatnotfecha() {
		return datnotfecha;
	}

	public void setDatnotfecha(String datnotfecha) {
		this.datnotfecha = datnotfecha;
	}

	public String getVchnottitulo() {
		return vchnottitulo;
	}

	public void setVchnottitulo(String vchnottitulo) {
		this.vchnottitulo = vchnottitulo;
	}

	public String getVchnotresumen() {
		return vchnotresumen;
	}

	public void setVchnotresumen(String vchnotresumen) {
		this.vchnotresumen = vchnotresumen;
	}

	public String getNtxnotcontenido() {
		return ntxnotcontenido;
	}

	public void setNtxnotcontenido(String ntxnotcontenido) {
		this.ntxnotcontenido = ntxnotcontenido;
	}

	public String getVchnotfoto() {
		return vchnotfoto;
	}

	public void setVchnotfoto(String vchnotfoto) {
		this.vchnotfoto = vchnotfoto;
	}

	public String getVchnotfotoformato1() {
		return vchnotfotoformato1;
	}

	public void setVchnotfotoformato1(String vchnotfotoformato1) {
		this.vchnotfotoformato1 = vchnotfotoformato1;
	}

	public String getVchnotfoto2() {
		return vchnotfoto2;
	}

	public void setVchnotfoto2(String vchnotfoto2) {
		this.vchnotfoto2 = vchnotfoto2;
	}

	public String getVchnotfotoformato2() {
		return vchnotfotoformato2;
	}

	public void setVchnotfotoformato2(String vchnotfotoformato2) {
		this.vchnotfotoformato2 = vchnotfotoformato2;
	}

	public String getVchnotfoto3() {
		return vchnotfoto3;
	}

	public void setVchnotfoto3(String vchnotfoto3) {
		this.vchnotfoto3 = vchnotfoto3;
	}

	public String getVchnotfotoformato3() {
		return vchnotfotoformato3;
	}

	public void setVchnotfotoformato3(String vchnotfotoformato3) {
		this.vchnotfotoformato3 = vchnotfotoformato3;
	}

	public String getVchnotdetallefoto() {
		return vchnotdetallefoto;
	}

	public void setVchnotdetallefoto(String vchnotdetallefoto) {
		this.vchnotdetallefoto = vchnotdetallefoto;
	}

	public String getVchnotenlacegaleriafotos() {
		return vchnotenlacegaleriafotos;
	}

	public void setVchnotenlacegaleriafotos(String vchnotenlacegaleriafotos) {
		this.vchnotenlacegaleriafotos = vchnotenlacegaleriafotos;
	}

	public String getVchnotenlacevideo() {
		return vchnotenlacevideo;
	}

	public void setVchnotenlacevideo(String vchnotenlacevideo) {
		this.vchnotenlacevideo = vchnotenlacevideo;
	}

	public String getVchnotenlacerelacionado1() {
		return vchnotenlacerelacionado1;
	}

	public void setVchnotenlacerelacionado1(String vchnotenlacerelacionado1) {
		this.vchnotenlacerelacionado1 = vchnotenlacerelacionado1;
	}

	public String getVchnotenlacerelacionado2() {
		return vchnotenlacerelacionado2;
	}

	public void setVchnotenlacerelacionado2(String vchnotenlacerelacionado2) {
		this.vchnotenlacerelacionado2 = vchnotenlacerelacionado2;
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

	/**
	 * The vchnotfuente accessors sit at the end of the class, apart from where the field is
	 * declared. Order has no effect on behaviour.
	 */
	public String getVchnotfuente() {
		return vchnotfuente;
	}

	public void setVchnotfuente(String vchnotfuente) {
		this.vchnotfuente = vchnotfuente;
	}

}
