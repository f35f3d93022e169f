package veldaren.wintab.grid;

public class GridManager {

	public void refresh() {
	}
}
