/*
 * Declares an empty DAO class with no fields or methods.
 */
package empresas.dao;

public class ContactenosDAO {
}
