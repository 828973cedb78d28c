/*
 * Parses with SAX and an anonymous handler that keeps one map per open item. Each child element's
 * text is stored under its tag name, and an RSSEntry is added when the item closes, so entries
 * come out in document order.
 */
package skins.mk.minecraft.utils;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import skins.mk.minecraft.models.rss.RSSEntry;

/**
 * Reads the items of an RSS 2.0 feed; malformed XML throws.
 */
public class RSSParser {

    public List<RSSEntry> parse(InputSource source) throws Exception {
        final List<RSSEntry> entries = new ArrayList<>();
        SAXParserFactory.newInstance().newSAXParser().parse(source, new DefaultHandler() {
            // Non-null only inside an item, which is how channel elements outside items are
            // skipped.
            private Map<String, String> item;
            private final StringBuilder text = new StringBuilder();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                if (qName.equals("item")) {
                    item = new HashMap<>();
                }
                // Cleared at each start tag, so it holds only the text since the latest one.
                // Characters may arrive in several calls, hence the appending.
                text.setLength(0);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                if (item == null) {
                    return;
                }
                if (qName.equals("item")) {
                    entries.add(new RSSEntry(item.get("title"), item.get("link"), item.get("description"), item.get("pubDate")));
                    item = null;
                } else {
                    // Keyed by qualified name; a repeated element overwrites the earlier value.
                    item.put(qName, text.toString().trim());
                }
            }
        });
        return entries;
    }
}
