/*
 * Abstract serializable base class whose getReferencia returns the fully qualified name of the
 * runtime subclass.
 */
package empresas.util;

import java.io.Serializable;

public abstract class Bean implements Serializable {

    public String getReferencia() {
        return getClass().getName();
    }
}
