/*
 * Plain data holder pairing a tab's display name with its TypeTab category; both fields are
 * mutable through setters and may be null.
 */
package skins.mk.minecraft.models.rss;

import skins.mk.minecraft.db.enumerations.TypeTab;

public class Tab {

    private String name;
    private TypeTab typeTab;

    public Tab(String name, TypeTab typeTab) {
        this.name = name;
        this.typeTab = typeTab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TypeTab getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(TypeTab typeTab) {
        this.typeTab = typeTab;
    }

}
