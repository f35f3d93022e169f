package feature.welcome;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jclient.HideWelcomeListener;
import jclient.ShowWelcomeListener;
import org.junit.jupiter.api.Test;

class WelcomeListenersTest {

	@Test
	void aWelcomeDeferredUntilTheRestoreIsTriedOnceWhenItFinishesAndARemovedOneIsNot() {
		final int[] fired = new int[2];
		WindowZOrderManager manager = WindowZOrderManager.getInstance();
		ShowWelcomeListener show = new ShowWelcomeListener() {
			public void fire() {
				fired[0]++;
			}
		};
		HideWelcomeListener hide = new HideWelcomeListener() {
			public void fire() {
				fired[1]++;
			}
		};
		manager.addListener(show);
		manager.addListener(show);
		manager.addListener(hide);
		manager.removeListener(hide);
		manager.finishRestore();
		assertEquals(1, fired[0]);
		assertEquals(0, fired[1]);
	}
}
