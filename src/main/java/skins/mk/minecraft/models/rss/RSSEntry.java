/*
 * An immutable value made once per parsed item. Each field holds the element's raw trimmed text,
 * pubDate included, and is null when the item had no such element.
 */
package skins.mk.minecraft.models.rss;

/**
 * One item of an RSS 2.0 feed.
 */
public class RSSEntry {

    private final String title;
    private final String link;
    private final String description;
    private final String pubDate;

    public RSSEntry(String title, String link, String description, String pubDate) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubDate = pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getPubDate() {
        return pubDate;
    }
}
