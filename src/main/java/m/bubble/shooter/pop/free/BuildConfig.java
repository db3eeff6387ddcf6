package m.bubble.shooter.pop.free;

public final class BuildConfig {
    public static final String APPLICATION_ID = "m.bubble.shooter.pop.free";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0.41";
    public static final int VERSION_CODE = 42;
}
