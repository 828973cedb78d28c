/*
 * ORMLite DAO for NavigationItem rows with integer keys, offering one method that reads the whole
 * table.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.elements.NavigationItem;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer> {
    public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Wraps queryForAll; an empty table yields an empty list rather than null.
     */
    public List<NavigationItem> getAllNavigationItems() throws SQLException {
        return queryForAll();
    }
}
