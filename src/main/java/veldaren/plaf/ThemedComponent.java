package veldaren.plaf;

/**
 * A component painted in one of the look's themes, named by its key.
 */
public interface ThemedComponent {

    void setThemeKey(String key);

    String getThemeKey();
}
