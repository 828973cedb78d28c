/*
 * ORMLite DAO for PageContent rows, returning either every row or only the rows whose screen
 * column holds a given screen number.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.elements.PageContent;

public class PageContentDAO extends BaseDaoImpl<PageContent, Integer> {
    public PageContentDAO(ConnectionSource connectionSource, Class<PageContent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<PageContent> getAllPageContents() throws SQLException {
        return queryForAll();
    }

    /**
     * Filters the screen column with LIKE. With no wildcards an int matches only its own value, so
     * screen 2 returns no rows stored with 12. An unknown id gives an empty list.
     */
    public List<PageContent> getPageContents(int screenID) throws SQLException {
        QueryBuilder<PageContent, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("screen", screenID);
        PreparedQuery<PageContent> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }

}
