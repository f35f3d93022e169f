package trader.exercise;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ExerciseManager implements ManagedWindow {

	public ExerciseManager() {
	}

	public ExerciseManager(ClientApplication app) {
	}
}
