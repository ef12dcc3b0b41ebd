/*
 * Same shape as CapacitacionDocumentos: an own int key, an intcapacodigo with Capacitacion's field
 * name, two String fields and intestcodigo, all reached through plain unchecked accessors.
 */
package empresas.entity;

public class CapacitacionFotos {

	private int intcapafotocodigo;
	private int intcapacodigo;
	private String vchcapafototitulo;
	/**
	 * Its name ends in cenlace while the matching field in CapacitacionDocumentos ends in enlace;
	 * the accessors share this spelling, so a rename must also change getVchcapafotocenlace and
	 * setVchcapafotocenlace.
	 */
	private String vchcapafotocenlace;
	private int intestcodigo;

	public int getIntcapafotocodigo() {
		return intcapafotocodigo;
	}

	public void setIntcapafotocodigo(int pIntcapafotocodigo) {
		intcapafotocodigo = pIntcapafotocodigo;
	}

	public int getIntcapacodigo() {
		return intcapacodigo;
	}

	public void setIntcapacodigo(int pIntcapacodigo) {
		intcapacodigo = pIntcapacodigo;
	}

	public String getVchcapafototitulo() {
		return vchcapafototitulo;
	}

	public void setVchcapafototitulo(String pVchcapafototitulo) {
		vchcapafototitulo = pVchcapafototitulo;
	}

	public String getVchcapafotocenlace() {
		return vchcapafotocenlace;
	}

	public void setVchcapafotocenlace(String pVchcapafotocenlace) {
		vchcapafotocenlace = pVchcapafotocenlace;
	}

	public int getIntestcodigo() {
		return intestcodigo;
	}

	public void setIntestcodigo(int pIntestcodigo) {
		intestcodigo = pIntestcodigo;
	}

}
