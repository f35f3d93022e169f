package obtator.ji18n;

/**
 * Which font family the locale's text needs.
 */
public class LocaleFonts {

	/** The Asian locales draw with the Dialog font, the others with Verdana. */
	public static boolean useDialogFont() {
		return LocaleInfo.isAsianLocale();
	}
}
