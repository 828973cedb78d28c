/*
 * ORMLite DAO for Navigation rows with integer keys, offering one method that reads the whole
 * table.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.screens.Navigation;

public class NavigationDAO extends BaseDaoImpl<Navigation, Integer> {
    public NavigationDAO(ConnectionSource connectionSource, Class<Navigation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }



    /**
     * Wraps queryForAll; an empty table yields an empty list.
     */
    public List<Navigation> getAllNavigations() throws SQLException {
        return queryForAll();
    }
}
