/*
 * ORMLite DAO for TabItemContent rows, listing the whole table or only the rows whose tab column
 * holds a given tab number.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.elements.TabItemContent;

public class TabContentDAO extends BaseDaoImpl<TabItemContent, Integer> {
    public TabContentDAO(ConnectionSource connectionSource, Class<TabItemContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItemContent> getAllTabContents() throws SQLException {
        return queryForAll();
    }

    /**
     * Filters the tab column with LIKE on an int, which without wildcards matches only the exact
     * value, e.g. 4 but not 14. A tab with no content rows gives an empty list.
     */
    public List<TabItemContent> getTabItemContents(int tab) throws SQLException {
        QueryBuilder<TabItemContent, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("tab", tab);
        PreparedQuery<TabItemContent> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }
}
