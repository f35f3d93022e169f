package jclient;

public class ModelsPanel {
	public ClientApplication context;
}
