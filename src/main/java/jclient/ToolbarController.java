package jclient;

public class ToolbarController {
	public <R> R onToolbarAction() {
		return null;
	}
}
