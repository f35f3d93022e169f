package jclient;

public class ModelsPanel {
	public Object context;
}
