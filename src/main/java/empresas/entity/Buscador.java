/*
 * Mutable holder with one int key, four String fields and an int intestcodigo; unlike Anuncios it
 * has no intusecodigo or datusefecha. The accessors only copy values in and out.
 */
package empresas.entity;

public class Buscador {

	private int intbuscodigo;
	private String vchbustitulo;
	/**
	 * Stored as one String; this class does not split or normalise it, so any separator inside is
	 * left to the code that reads it.
	 */
	private String vchbuspalabrasclave;
	private String vchbusenlace;
	private String vchbuscomentario;
	private int intestcodigo;

	public int getIntbuscodigo() {
		return intbuscodigo;
	}

	public void setIntbuscodigo(int pIntbuscodigo) {
		intbuscodigo = pIntbuscodigo;
	}

	public String getVchbustitulo() {
		return vchbustitulo;
	}

	public void setVchbustitulo(String pVchbustitulo) {
		vchbustitulo = pVchbustitulo;
	}

	public String getVchbuspalabrasclave() {
		return vchbuspalabrasclave;
	}

	public void setVchbuspalabrasclave(String pVchbuspalabrasclave) {
		vchbuspalabrasclave = pVchbuspalabrasclave;
	}

	public String getVchbusenlace() {
		return vchbusenlace;
	}

	public void setVchbusenlace(String pVchbusenlace) {
		vchbusenlace = pVchbusenlace;
	}

	public String getVchbuscomentario() {
		return vchbuscomentario;
	}

	public void setVchbuscomentario(String pVchbuscomentario) {
		vchbuscomentario = pVchbuscomentario;
	}

	public int getIntestcodigo() {
		return intestcodigo;
	}

	public void setIntestcodigo(int pIntestcodigo) {
		intestcodigo = pIntestcodigo;
	}

}
