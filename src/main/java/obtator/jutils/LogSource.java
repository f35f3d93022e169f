package obtator.jutils;

import jclient.HideWelcomeListener;
import jclient.ShowWelcomeListener;

public interface LogSource {

	void addListener(HideWelcomeListener p0);

	void addListener(ShowWelcomeListener p0);

	void removeListener(HideWelcomeListener p0);

	void removeListener(ShowWelcomeListener p0);
}
