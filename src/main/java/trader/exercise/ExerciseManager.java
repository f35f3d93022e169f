package trader.exercise;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ExerciseManager extends ManagedWindow implements ManagedWindow {

	public ExerciseManager() {
	}

	public ExerciseManager(ClientApplication p0) {
	}
}
