package trader.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.TaskRunner;

class TabModelTest {

	@Test
	void closingAPageKeepsTheSelectionOnTheSamePage() {
		ClientApplication app = ClientApplication.current();
		if (app.getTaskRunner() == null) {
			app.register(TaskRunner.class, new TaskRunner());
		}
		TabModel pages = new TabModel(app);
		List<Integer> seen = new ArrayList<>();
		pages.addObserver((o, arg) -> seen.add(pages.getSelectedIndex()));

		pages.selectPage(3);
		pages.selectPage(3);
		pages.removePage(1);
		pages.removePage(4);
		assertEquals(2, pages.getSelectedIndex());

		pages.removePage(2);
		assertEquals(-1, pages.getSelectedIndex());
		assertEquals(List.of(3, 2, -1), seen);
	}
}
