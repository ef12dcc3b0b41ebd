/*
 * Holds one record as twenty private fields, four ints and sixteen Strings, and gives each field a
 * public getter and setter that read or write it directly. No constructor is declared, so the
 * implicit no-argument one leaves every int at 0 and every String at null until a setter runs.
 * Setters do no checks, so null, empty or repeated values are stored as given, and each getter
 * returns whatever was last set. Instances are mutable and unsynchronized, so an instance shared
 * across threads needs outside locking.
 */
package empresas.entity;

public class HistoriasExito {

	/**
	 * As a primitive int this code cannot be null, so an instance whose setter was never called
	 * reports 0, and a reader cannot tell that apart from a stored 0.
	 */
	private int inthiscodigo;
	private int intrubcodigo;
	private String vchhisttitulo;
	private String vchhistnombre;
	private String vchhistcorreo;
	/**
	 * The date is kept as a String, so nothing here parses or checks it, and any text, even text
	 * that is not a date, is returned unchanged.
	 */
	private String dathistfecha;
	private String vchhistresumen;
	private String ntxhistcontenido;
	/**
	 * Each photo value sits beside a format value, but nothing links a pair: setting vchhistfoto
	 * leaves vchhistfotoformato1 as it was, so callers must keep each pair in step themselves. The
	 * first photo field has no 1 suffix while its format field does.
	 */
	private String vchhistfoto;
	private String vchhistfotoformato1;
	private String vchhistfoto2;
	private String vchhistfotoformato2;
	private String vchhistfoto3;
	private String vchhistfotoformato3;
	private String vchhistfuente;
	/**
	 * Both link fields are plain Strings, so malformed or empty text is accepted without any URL
	 * parsing.
	 */
	private String vchhistenlace1;
	private String vchhistenlace2;
	/**
	 * These last three fields also close most other classes in this package, but Registro does not
	 * have them. Both ints here read 0 when never set.
	 */
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getInthiscodigo() {
		return inthiscodigo;
	}

	public void setInthiscodigo(int inthiscodigo) {
		this.inthiscodigo = inthiscodigo;
	}

	public int getIntrubcodigo() {
		return intrubcodigo;
	}

	public void setIntrubcodigo(int intrubcodigo) {
		this.intrubcodigo = intrubcodigo;
	}

	public String getVchhisttitulo() {
		return vchhisttitulo;
	}

	public void setVchhisttitulo(String vchhisttitulo) {
		this.vchhisttitulo = vchhisttitulo;
	}

	public String getVchhistnombre() {
		return vchhistnombre;
	}

	public void setVchhistnombre(String vchhistnombre) {
		this.vchhistnombre = vchhistnombre;
	}

	public String getVchhistcorreo() {
		return vchhistcorreo;
	}

	public void setVchhistcorreo(String vchhistcorreo) {
		this.vchhistcorreo = vchhistcorreo;
	}

	public String getDathistfecha() {
		return dathistfecha;
	}

	public void setDathistfecha(String dathistfecha) {
		this.dathistfecha = dathistfecha;
	}

	public String getVchhistresumen() {
		return vchhistresumen;
	}

	public void setVchhistresumen(String vchhistresumen) {
		this.vchhistresumen = vchhistresumen;
	}

	public String getNtxhistcontenido() {
		return ntxhistcontenido;
	}

	public void setNtxhistcontenido(String ntxhistcontenido) {
		this.ntxhistcontenido = ntxhistcontenido;
	}

	public String getVchhistfoto() {
		return vchhistfoto;
	}

	public void setVchhistfoto(String vchhistfoto) {
		this.vchhistfoto = vchhistfoto;
	}

	/**
	 * Getter and setter only mirror the field, so any rule tying a format to its photo must live
	 * in the calling code.
	 */
	public String getVchhistfotoformato1() {
		return vchhistfotoformato1;
	}

	public void setVchhistfotoformato1(String vchhistfotoformato1) {
		this.vchhistfotoformato1 = vchhistfotoformato1;
	}
	
	

	public String getVchhistfoto2() {
		return vchhistfoto2;
	}

	public void setVchhistfoto2(String vchhistfoto2) {
		this.vchhistfoto2 = vchhistfoto2;
	}

	public String getVchhistfotoformato2() {
		return vchhistfotoformato2;
	}

	public void setVchhistfotoformato2(String vchhistfotoformato2) {
		this.vchhistfotoformato2 = vchhistfotoformato2;
	}

	public String getVchhistfoto3() {
		return vchhistfoto3;
	}

	public void setVchhistfoto3(String vchhistfoto3) {
		this.vchhistfoto3 = vchhistfoto3;
	}

	public String getVchhistfotoformato3() {
		return vchhistfotoformato3;
	}

	public void setVchhistfotoformato3(String vchhistfotoformato3) {
		this.vchhistfotoformato3 = vchhistfotoformato3;
	}

	public String getVchhistfuente() {
		return vchhistfuente;
	}

	public void setVchhistfuente(String vchhistfuente) {
		this.vchhistfuente = vchhistfuente;
	}

	public String getVchhistenlace1() {
		return vchhistenlace1;
	}

	public void setVchhistenlace1(String vchhistenlace1) {
		this.vchhistenlace1 = vchhistenlace1;
	}

	public String getVchhistenlace2() {
		return vchhistenlace2;
	}

	public void setVchhistenlace2(String vchhistenlace2) {
		this.vchhistenlace2 = vchhistenlace2;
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
