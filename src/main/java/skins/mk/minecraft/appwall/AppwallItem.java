/*
 * A mutable holder filled field by field through setters after the no-argument constructor. Of its
 * seven fields, only the package name has a getter, and payout is kept as a double.
 */
package skins.mk.minecraft.appwall;

/**
 * One offer of the offer wall.
 */
public class AppwallItem {

    private String title;
    private String icon;
    private String link;
    private String packageName;
    private String description;
    private String type;
    private double payout;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPayout(double payout) {
        this.payout = payout;
    }
}
