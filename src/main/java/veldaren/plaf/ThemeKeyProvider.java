package veldaren.plaf;

public interface ThemeKeyProvider {

	Object PopupFlags = null;

	String getThemeKey();
}
