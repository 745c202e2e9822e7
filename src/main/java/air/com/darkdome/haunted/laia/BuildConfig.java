package air.com.darkdome.haunted.laia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.darkdome.haunted.laia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000047;
  public static final String VERSION_NAME = "1.0.47";
}
