/*
 * Mutable bean for one document attached to an event: its own code, the event code it belongs to,
 * three Strings and a state, each behind a plain getter and setter.
 */
package empresas.entity;

public class EventosDocumentos {
	private int intevedoccodigo;
	/**
	 * intevecodigo holds the parent event's code; the tests look documents up by this value, and
	 * an event with no active document gives null and a count of 0.
	 */
	private int intevecodigo;
	private String vchevedoctitulo;
	private String vchevedocenlace;
	private String vchevedocdocumento;
	private int intestcodigo;

	public int getIntevedoccodigo() {
		return intevedoccodigo;
	}
	public void setIntevedoccodigo(int intevedoccodigo) {
		this.intevedoccodigo = intevedoccodigo;
	}
	public int getIntevecodigo() {
		return intevecodigo;
	}
	public void setIntevecodigo(int intevecodigo) {
		this.intevecodigo = intevecodigo;
	}
	public String getVchevedoctitulo() {
		return vchevedoctitulo;
	}
	public void setVchevedoctitulo(String vchevedoctitulo) {
		this.vchevedoctitulo = vchevedoctitulo;
	}
	public String getVchevedocenlace() {
		return vchevedocenlace;
	}
	public void setVchevedocenlace(String vchevedocenlace) {
		this.vchevedocenlace = vchevedocenlace;
	}
	public String getVchevedocdocumento() {
		return vchevedocdocumento;
	}
	public void setVchevedocdocumento(String vchevedocdocumento) {
		this.vchevedocdocumento = vchevedocdocumento;
	}
	public int getIntestcodigo() {
		return intestcodigo;
	}
	public void setIntestcodigo(int intestcodigo) {
		this.intestcodigo = intestcodigo;
	}
}
