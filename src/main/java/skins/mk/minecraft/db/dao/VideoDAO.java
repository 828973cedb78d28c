/*
 * ORMLite DAO for Video rows with integer keys, listing every video or finding one by its idVideo
 * text.
 */
package skins.mk.minecraft.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skins.mk.minecraft.db.tables.items.Video;

public class VideoDAO extends BaseDaoImpl<Video, Integer> {
    public VideoDAO(ConnectionSource connectionSource, Class<Video> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<Video> getAllVideos() throws SQLException {
        return queryForAll();
    }

    /**
     * LIKE lookup on idVideo: wildcard characters in the argument widen the match and ASCII case
     * is ignored. Returns the first match, or null.
     */
    public Video getVideo(String idVideo) throws SQLException {
        QueryBuilder<Video, Integer> queryBuilder = queryBuilder();
        queryBuilder.where().like("idVideo", idVideo);
        PreparedQuery<Video> preparedQuery = queryBuilder.prepare();
        return queryForFirst(preparedQuery);
    }
}
