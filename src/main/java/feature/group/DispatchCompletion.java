package feature.group;

import java.util.Set;
import jclient.ErrorCodes;

public class DispatchCompletion extends FilterCallback {

	public DispatchCompletion() {
	}

	public DispatchCompletion(ObserverRegistry p0, GroupEvent p1, Set p2, ErrorCodes p3) {
	}
}
