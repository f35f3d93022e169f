package jclient.action.ui2menu;

public class MenuFlags {

	public static boolean flag;
}
