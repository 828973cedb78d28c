/*
 * ORMLite DAO for GlobalOptions rows with integer keys, exposing only a read of the whole table.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.options.GlobalOptions;

public class GlobalOptionsDAO extends BaseDaoImpl<GlobalOptions, Integer> {
    public GlobalOptionsDAO(ConnectionSource connectionSource, Class<GlobalOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Thin wrapper around queryForAll; gives an empty list, not null, when the table has no rows.
     */
    public List<GlobalOptions> getAllGlobalOptions() throws SQLException {
        return queryForAll();
    }
}
