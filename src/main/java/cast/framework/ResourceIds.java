package cast.framework;

public abstract class ResourceIds {
   // raw resource id
   public static final int themeId = 2130968776;
}
