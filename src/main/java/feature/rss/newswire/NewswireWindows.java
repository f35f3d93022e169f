package feature.rss.newswire;

import belvalio.WindowGroup;
import java.util.Set;

public class NewswireWindows {
	public static <R> R open(Set a0, WindowGroup a1) {
		return null;
	}
}
