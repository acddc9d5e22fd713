package net.fenvetec.ati_erp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "net.fenvetec.ati_erp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "1.0.54";
}
