/*
 * Abstract DAO base type with no members; LocalDaoImpl extends it.
 */
package app.database.dao;

public abstract class LocalDao {
}
