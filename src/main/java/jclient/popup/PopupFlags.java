package jclient.popup;

public class PopupFlags {

	public static boolean enabled;
}
