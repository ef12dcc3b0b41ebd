/*
 * Mutable bean for one event row: four ints and fourteen Strings, all with plain getters and
 * setters and no validation. The tests fill one through EventoDAO.obtenerEventoPK and read
 * getInttipevecodigo back as the value stored in the inttipevecodigo column, which is what splits
 * the two event lists (types 1 and 2 in the tests).
 */
package empresas.entity;

public class Evento {
	private int intevecodigo;
	private int inttipevecodigo;
	private int intrubcodigo;
	/**
	 * datevefecha is a String even though the tests insert a java.sql.Date into the column of that
	 * name; this class neither parses nor formats it.
	 */
	private String datevefecha;
	private String vchevetitulo;
	private String ntxevecontenido;
	/**
	 * The first photo field has no 1 suffix while its format partner vchevefotoformato1 does; the
	 * later slots are vchevefoto2/vchevefotoformato2 and vchevefoto3/vchevefotoformato3, so mind
	 * the asymmetry when mapping columns.
	 */
	private String vchevefoto;
	private String vchevefotoformato1;
	private String vchevefoto2;
	private String vchevefotoformato2;
	private String vchevefoto3;
	private String vchevefotoformato3;
	private String vchevedocumento;
	private String vcheveenlace1;
	private String vcheveenlace2;
	private String vchevefuente;
	/**
	 * In the tests 1 marks events the DAO lists and 0 marks events that obtenerEventoPK and the
	 * group queries leave out; nothing here restricts the value.
	 */
	private int intestcodigo;
	private String datusefecha;

	public int getIntevecodigo() {
		return intevecodigo;
	}
	public void setIntevecodigo(int intevecodigo) {
		this.intevecodigo = intevecodigo;
	}
	public int getInttipevecodigo() {
		return inttipevecodigo;
	}
	public void setInttipevecodigo(int inttipevecodigo) {
		this.inttipevecodigo = inttipevecodigo;
	}
	public int getIntrubcodigo() {
		return intrubcodigo;
	}
	public void setIntrubcodigo(int intrubcodigo) {
		this.intrubcodigo = intrubcodigo;
	}
	public String getDatevefecha() {
		return datevefecha;
	}
	public void setDatevefecha(String datevefecha) {
		this.datevefecha = datevefecha;
	}
	public String getVchevetitulo() {
		return vchevetitulo;
	}
	public void setVchevetitulo(String vchevetitulo) {
		this.vchevetitulo = vchevetitulo;
	}
	public String getNtxevecontenido() {
		return ntxevecontenido;
	}
	public void setNtxevecontenido(String ntxevecontenido) {
		this.ntxevecontenido = ntxevecontenido;
	}
	public String getVchevefoto() {
		return vchevefoto;
	}
	public void setVchevefoto(String vchevefoto) {
		this.vchevefoto = vchevefoto;
	}
	public String getVchevefotoformato1() {
		return vchevefotoformato1;
	}
	public void setVchevefotoformato1(String vchevefotoformato1) {
		this.vchevefotoformato1 = vchevefotoformato1;
	}
	public String getVchevefoto2() {
		return vchevefoto2;
	}
	public void setVchevefoto2(String vchevefoto2) {
		this.vchevefoto2 = vchevefoto2;
	}
	public String getVchevefotoformato2() {
		return vchevefotoformato2;
	}
	public void setVchevefotoformato2(String vchevefotoformato2) {
		this.vchevefotoformato2 = vchevefotoformato2;
	}
	public String getVchevefoto3() {
		return vchevefoto3;
	}
	public void setVchevefoto3(String vchevefoto3) {
		this.vchevefoto3 = vchevefoto3;
	}
	public String getVchevefotoformato3() {
		return vchevefotoformato3;
	}
	public void setVchevefotoformato3(String vchevefotoformato3) {
		this.vchevefotoformato3 = vchevefotoformato3;
	}
	public String getVchevedocumento() {
		return vchevedocumento;
	}
	public void setVchevedocumento(String vchevedocumento) {
		this.vchevedocumento = vchevedocumento;
	}
	public String getVcheveenlace1() {
		return vcheveenlace1;
	}
	public void setVcheveenlace1(String vcheveenlace1) {
		this.vcheveenlace1 = vcheveenlace1;
	}
	public String getVcheveenlace2() {
		return vcheveenlace2;
	}
	public void setVcheveenlace2(String vcheveenlace2) {
		this.vcheveenlace2 = vcheveenlace2;
	}
	public String getVchevefuente() {
		return vchevefuente;
	}
	public void setVchevefuente(String vchevefuente) {
		this.vchevefuente = vchevefuente;
	}
	public int getIntestcodigo() {
		return intestcodigo;
	}
	public void setIntestcodigo(int intestcodigo) {
		this.intestcodigo = intestcodigo;
	}
	public String getDatusefecha() {
		return datusefecha;
	}
	public void setDatusefecha(String datusefecha) {
		this.datusefecha = datusefecha;
	}
}
