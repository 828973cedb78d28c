/*
 * ORMLite DAO for TabItem rows. It can read the whole table, fetch one row by its idTabItem text,
 * or list the rows whose screen or tab_item column holds a given number.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.elements.TabItem;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer> {
    public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItem> getAllTabItems() throws SQLException {
        return queryForAll();
    }

    /**
     * Matches idTabItem with LIKE, so wildcard characters in idTab widen the match. Returns the
     * first matching row, or null when none match.
     */
    public TabItem getTab(String idTab) throws SQLException {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("idTabItem", idTab);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }

    /**
     * The int screenID is compared with LIKE and no wildcards, so only rows whose screen value
     * equals it match: 5 finds 5 but not 15. Gives an empty list when none match.
     */
    public List<TabItem> getTabsFromScreen(int screenID) throws SQLException {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("screen", screenID);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }

    /**
     * Same kind of filter as getTabsFromScreen, but on the tab_item column, returning TabItem rows
     * that carry the given tabItem number.
     */
    public List<TabItem> getItemsFromTab(int tabItem) throws SQLException {
        QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("tab_item", tabItem);
        PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }
}
