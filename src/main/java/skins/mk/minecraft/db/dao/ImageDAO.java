/*
 * ORMLite DAO for Image rows that lists the whole table, or the rows whose TabItem or Screen
 * column matches a given number.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.items.Image;

public class ImageDAO extends BaseDaoImpl<Image, Integer> {
    public ImageDAO(ConnectionSource connectionSource, Class<Image> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Image> getAllImages() throws SQLException {
        return queryForAll();
    }

    /**
     * The int goes through LIKE with no wildcard, so a row matches only when its stored value
     * equals the number as text: tab 3 matches 3 but not 13. Gives an empty list when nothing
     * matches.
     */
    public List<Image> getImagesFromTab(int tab) throws SQLException {
        QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("TabItem", tab);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }

    /**
     * Same filter as getImagesFromTab, applied to the column named Screen.
     */
    public List<Image> getImagesFromScreen(int screen) throws SQLException {
        QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("Screen", screen);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }
}
