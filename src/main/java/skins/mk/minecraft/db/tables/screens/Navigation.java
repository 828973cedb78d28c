package skins.mk.minecraft.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;

/**
 * A navigation menu; its entries are NavigationItem rows.
 */
public class Navigation {

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * ORMLite needs the no-argument constructor to build the rows it reads.
     */
    public Navigation() {
    }
}
