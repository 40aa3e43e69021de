/*
 * Declares a DAO type with no methods, which SessionDaoImpl implements.
 */
package app.chat.dao;

public interface SessionDao {
}
