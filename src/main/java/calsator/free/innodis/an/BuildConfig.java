package calsator.free.innodis.an;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
