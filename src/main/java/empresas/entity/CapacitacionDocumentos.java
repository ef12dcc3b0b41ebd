/*
 * Holds one record pairing its own int key with an intcapacodigo, the same field name Capacitacion
 * uses, plus a title, an enlace string and intestcodigo. Nothing here checks that the
 * intcapacodigo matches any Capacitacion.
 */
package empresas.entity;

public class CapacitacionDocumentos {

	private int intcapadoccodigo;
	private int intcapacodigo;
	private String vchcapadoctitulo;
	/**
	 * Stored as given; no parsing or validation happens on set, so malformed text is kept.
	 */
	private String vchcapadocenlace;
	private int intestcodigo;

	public int getIntcapadoccodigo() {
		return intcapadoccodigo;
	}

	public void setIntcapadoccodigo(int pIntcapadoccodigo) {
		intcapadoccodigo = pIntcapadoccodigo;
	}

	public int getIntcapacodigo() {
		return intcapacodigo;
	}

	public void setIntcapacodigo(int pIntcapacodigo) {
		intcapacodigo = pIntcapacodigo;
	}

	public String getVchcapadoctitulo() {
		return vchcapadoctitulo;
	}

	public void setVchcapadoctitulo(String pVchcapadoctitulo) {
		vchcapadoctitulo = pVchcapadoctitulo;
	}

	public String getVchcapadocenlace() {
		return vchcapadocenlace;
	}

	public void setVchcapadocenlace(String pVchcapadocenlace) {
		vchcapadocenlace = pVchcapadocenlace;
	}

	public int getIntestcodigo() {
		return intestcodigo;
	}

	public void setIntestcodigo(int pIntestcodigo) {
		intestcodigo = pIntestcodigo;
	}

}
