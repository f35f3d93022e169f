package veldaren.text.lookup;

import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import obtator.jutils.DebugFlags;

/**
 * LookupInstaller makes it easy to attach autocomplete lookup to a JTextComponent.
 * 
 */
public class LookupInstaller {

	private static final String BACKSPACE_ACTION = "nonstrict-backspace";

	/**
	 * Create type ahead text matching support for a JList linked to a text field.
	 */
	public static void installListLookup(JTextComponent textComp, JList list) {
		int c = LookupBase.flag;

		ListLookup lookup = new ListLookup(textComp, list);

		// A fresh PlainDocument holds the text, and the wrapping document adds completion on top
		// of it.
		Document inner = new PlainDocument();
		Document atdoc = new AutoCompleteDocument(lookup, inner);
		textComp.setDocument(atdoc);

		installLookup(textComp, lookup);
		// LookupBase.flag is static, so this changes the completion paths of every lookup, not
		// just this one.
		if (DebugFlags.enabled) {
			c++;
			LookupBase.flag = c;
		}
	}

	/**
	 * Helper. Install lookup actions and focus listener.
	 */
	public static void installLookup(JTextComponent textComp, LookupBase lookup) {
		int c = LookupBase.flag;

		FocusRefreshListener f = new FocusRefreshListener(lookup);
		textComp.addFocusListener(f);

		InputMap im = textComp.getInputMap();
		ActionMap am = textComp.getActionMap();

		{
			// set the backspace action to be non-strict
			im.put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), BACKSPACE_ACTION);
			// Wraps the component's existing delete-previous and selection-backward actions. If
			// either name is absent from the ActionMap, null is passed in.
			am.put(BACKSPACE_ACTION,
					new NonStrictBackspaceAction(am.get("delete-previous"),
							am.get("selection-backward"), lookup));
		}
		if (c != 0) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}
	}
}
