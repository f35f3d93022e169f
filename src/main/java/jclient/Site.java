package jclient;

public class Site {
	/** The site the session's web pages are asked for: the start option "site", else "IB". */
	public <R> R getName() {
		String site = Launcher.getOption("site");
		return (R) (site == null || site.length() == 0 ? "IB" : site);
	}
}
