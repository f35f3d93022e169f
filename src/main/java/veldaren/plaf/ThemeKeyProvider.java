package veldaren.plaf;

public interface ThemeKeyProvider {

	String getThemeKey();
}
