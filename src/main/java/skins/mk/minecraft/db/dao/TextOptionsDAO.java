/*
 * ORMLite DAO for TextOptions rows with integer keys, listing all rows or fetching one by its id
 * column.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.options.TextOptions;

public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer> {
    public TextOptionsDAO(ConnectionSource connectionSource, Class<TextOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TextOptions> getAllTextOptions() throws SQLException {
        return queryForAll();
    }

    /**
     * Filters the id column with LIKE on an int, so only the row whose id equals the argument as
     * text matches, e.g. 7 but not 17. queryForFirst returns that row, or null if the id is
     * absent.
     */
    public TextOptions getTextOptions(int id) throws SQLException {
        QueryBuilder<TextOptions, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("id", id);
        PreparedQuery<TextOptions> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
