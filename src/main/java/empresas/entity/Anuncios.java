/*
 * Mutable holder for one record made of an int key, eight String fields and two further int
 * fields, read and written only through the paired getters and setters below. Nothing is computed
 * or checked: each setter overwrites one field and each getter hands it back unchanged.
 */
package empresas.entity;

public class Anuncios {

	/**
	 * Starts at 0 until set, like every int field here, so a fresh object cannot be told apart
	 * from one whose value was explicitly set to 0.
	 */
	private int intanucodigo;
	private String vchanutitulo;
	/**
	 * Kept as a String, not a date type, so any text is accepted and no format is parsed or
	 * enforced.
	 */
	private String datanufecha;
	private String vchanufoto;
	private String vchanufotoformato;
	private String vchanudocumento;
	private String vchanudocumentoformato;
	private String vchanuenlace;
	private int intusecodigo;
	private String datusefecha;
	private int intestcodigo;

	public int getIntanucodigo() {
		return intanucodigo;
	}

	public void setIntanucodigo(int pIntanucodigo) {
		intanucodigo = pIntanucodigo;
	}

	public String getVchanutitulo() {
		return vchanutitulo;
	}

	public void setVchanutitulo(String pVchanutitulo) {
		vchanutitulo = pVchanutitulo;
	}

	public String getDatanufecha() {
		return datanufecha;
	}

	public void setDatanufecha(String pDatanufecha) {
		datanufecha = pDatanufecha;
	}

	public String getVchanufoto() {
		return vchanufoto;
	}

	public void setVchanufoto(String pVchanufoto) {
		vchanufoto = pVchanufoto;
	}

	public String getVchanufotoformato() {
		return vchanufotoformato;
	}

	public void setVchanufotoformato(String pVchanufotoformato) {
		vchanufotoformato = pVchanufotoformato;
	}

	public String getVchanudocumento() {
		return vchanudocumento;
	}

	public void setVchanudocumento(String pVchanudocumento) {
		vchanudocumento = pVchanudocumento;
	}

	public String getVchanudocumentoformato() {
		return vchanudocumentoformato;
	}

	public void setVchanudocumentoformato(String pVchanudocumentoformato) {
		vchanudocumentoformato = pVchanudocumentoformato;
	}

	public String getVchanuenlace() {
		return vchanuenlace;
	}

	public void setVchanuenlace(String pVchanuenlace) {
		vchanuenlace = pVchanuenlace;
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
