package jclient.action;

public class CorporateHotkeyEntry {
}
