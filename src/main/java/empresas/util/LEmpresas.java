/*
 * Raw Vector subclass that adds nothing but a public no-argument constructor.
 */
package empresas.util;

import java.util.Vector;

public class LEmpresas extends Vector {

    public LEmpresas() {
    }
}
