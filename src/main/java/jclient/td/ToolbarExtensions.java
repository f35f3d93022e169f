package jclient.td;


/**
 * Extra toolbar items. Its members (the filter histogram and the extra toolbar hotkeys) need
 * types of the scanner and hotkey parts and come with them.
 */
public class ToolbarExtensions {
}
