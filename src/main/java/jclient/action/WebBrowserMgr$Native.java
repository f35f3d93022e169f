package jclient.action;

import java.io.File;

/**
 * The browser the operating system offers, found where Windows keeps its default programs.
 */
public class WebBrowserMgr$Native {

	private WebBrowserMgr$Native() {
	}

	/** The path of the system browser, or an empty string when none is found. */
	public static String getPath() {
		String[] candidates = {
			System.getenv("ProgramFiles") + "\\Internet Explorer\\iexplore.exe",
			System.getenv("ProgramFiles(x86)") + "\\Internet Explorer\\iexplore.exe"
		};
		for (String c : candidates) {
			if (new File(c).isFile()) {
				return c;
			}
		}
		return "";
	}
}
