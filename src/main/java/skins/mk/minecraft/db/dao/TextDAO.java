/*
 * ORMLite DAO for Text rows that fetches one entry for a textID: either the row flagged default or
 * the row for a given language.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import skins.mk.minecraft.db.tables.items.Text;

public class TextDAO extends BaseDaoImpl<Text, Integer> {
    public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
    /**
     * Joins both conditions with AND and compares each through LIKE. The result is the first
     * matching row, or null when the textID has no row flagged default.
     */
    public Text getDefaultText(String textID) throws SQLException {
        QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("textID", textID).and().like("default", true);
        PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }

    /**
     * Differs from getDefaultText only in the second condition. Because language goes through
     * LIKE, ASCII case is ignored. Returns null when no row has both that textID and that
     * language.
     */
    public Text getTextByLanguage(String textID, String language) throws SQLException{
        QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("textID", textID).and().like("language", language);
        PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
