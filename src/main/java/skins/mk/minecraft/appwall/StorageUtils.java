/*
 * An eagerly built singleton whose one DataStorage is shared by every caller of getInstance. A
 * title set anywhere in the process is therefore read everywhere, and it is null until first set.
 */
package skins.mk.minecraft.appwall;

/**
 * The process-wide holder of what the offer wall loaded.
 */
public class StorageUtils {

    private static final StorageUtils instance = new StorageUtils();
    private final DataStorage dataStorage = new DataStorage();

    public static StorageUtils getInstance() {
        return instance;
    }

    public DataStorage getDataStorage() {
        return dataStorage;
    }

    public static class DataStorage {
        private String appwallTitle;

        public String getAppwallTitle() {
            return appwallTitle;
        }

        public void setAppwallTitle(String appwallTitle) {
            this.appwallTitle = appwallTitle;
        }
    }
}
