package veldaren.wintab;

import java.util.Observable;
import java.util.Observer;

public class NewsItem implements Observer {

	public NewsItem() {
	}

	public NewsItem(WintabTab p0) {
	}

	public void update(Observable p0, Object p1) {
	}
}
