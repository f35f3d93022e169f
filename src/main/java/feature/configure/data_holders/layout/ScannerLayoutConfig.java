/*
 * Holds a scanner's layout list, its layout-to-description map and a default applicable
 * description, exposed through getters. removeLayout replaces any null field with a new object,
 * initializes the layouts with the client application, then removes the layout named like the
 * flagged layout.
 */
package feature.configure.data_holders.layout;

import feature.configure.plugins.custom.panel.ApplicableDescription;

import jclient.ClientApplication;

import jcolumn.ArLayout;
import jcolumn.FlaggedColumnSet;

import jxmlable.DontObfuscate;

public class ScannerLayoutConfig implements DontObfuscate {
	private ArLayout m_layouts;
	private LayoutToDescription m_layoutToDesc;
	private ApplicableDescription m_defaultApplicableDescription;

	public ArLayout getLayouts() {
		return m_layouts;
	}

	public LayoutToDescription getLayoutToDescription() {
		return m_layoutToDesc;
	}

	public ApplicableDescription getDefaultApplicableDescription() {
		return m_defaultApplicableDescription;
	}

	// Fills in missing parts, initializes the layouts and drops the flagged layout from them.
	public void removeLayout(ClientApplication clientApp) {
		if (m_layoutToDesc == null) {
			m_layoutToDesc = new LayoutToDescription();
		}
		if (m_defaultApplicableDescription == null) {
			m_defaultApplicableDescription = new ApplicableDescription();
		}
		if (m_layouts == null) {
			m_layouts = new ArLayout();
		}
		// Because the null checks run first, init and remove always have a layout list to work on,
		// even for a config with no fields set.
		m_layouts.init(clientApp);
		m_layouts.remove(m_layouts.findLayout(FlaggedColumnSet.FLAGGED_LAYOUT.getName()));
	}

}
