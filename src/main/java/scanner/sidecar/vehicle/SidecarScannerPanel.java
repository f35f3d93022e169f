/*
 * Lists scanners in the sidebar: a new-scanner link, one row per template with edit and apply
 * actions, and a saved-scans list when any exist. The whole list is rebuilt on every show,
 * response or template change. Listeners are added on show and removed on hide.
 */
package scanner.sidecar.vehicle;

import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import scanner.sidecar.ResponseListener;
import scanner.sidecar.TemplateChangeListener;
import scanner.sidecar.TemplateUpdateEvent;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;

/**
 * Refreshes view when either the response is received
 * or an update event is received.
 */
public class SidecarScannerPanel extends ScannerSidebarPanel implements TemplateChangeListener, ResponseListener {

	/**
	 * Assigned only when rebuild finds saved scans.
	 */
	private TemplateListPanel activeView;

	public SidecarScannerPanel(FilterSidecarWindow host) {
		super(DateTimeTags.SCANNERS_TITLE.text(), host);
	}

	@Override public void onShow() {
		rebuild();
		getScannerService().getTemplateStore().addTemplateListener(this);
		getScannerService().addListener(this);
	}

	@Override public void onHide() {
		getScannerService().getTemplateStore().removeTemplateListener(this);
		getScannerService().removeListener(this);
	}

	private void rebuild() {
		// The content is cleared before rebuilding, so repeated rebuilds do not stack rows.
		removeAll();
		addLink(DateTimeTags.NEW_SCANNER.linkText(), new AddUniverseAction(this));

		addSpacer();

		boolean hasTemplates = !getScannerService().getTemplateStore().getTemplates().isEmpty();
		if (hasTemplates) {
			addSubheading(DateTimeTags.TEMPLATES_HEADING.text());
		}
		// A separator goes before every row except the first, and one more follows the last. For
		// example, three templates produce three separators.
		boolean first = true;
		Iterator iterator = getScannerService().getTemplateStore().getTemplates().iterator();
		while (iterator.hasNext()) {
			SidecarScannerTemplate settings = (SidecarScannerTemplate) iterator.next();
			if (!first) {
				addSeparator();
			}
			addLinkWithButton(settings.getName(),
							  new EditTemplateAction(this, settings),
							  new ApplyTemplateAction(this, settings));
			first = false;
		}

		if (hasTemplates) {
			addSeparator();
		}

		boolean searches = !getScannerService().getTemplateStore().getSavedScans().isEmpty();
		if (searches) {
			addSpacer();
			addSubheading(DateTimeTags.SAVED_SCANS_HEADING.text());

			this.activeView = new TemplateListPanel(getHost());
			activeView.refresh();
			addComponent((JComponent) activeView);
		}
		setBorder(new EmptyBorder(1, 5, 5, 5));
	}

	public void openTemplateView(SidecarScannerTemplate template, SidecarScannerZippyType panel) {

		// A predefined template is not edited. Its saved counterpart, if found by id, is shown in
		// the saved-scans list. Any other template opens a new SidecarPanel in the switcher, at
		// the given section.
		if (template.isPredefined()) {
			SidecarScannerTemplate saved = getScannerService().getTemplateStore().getSavedScans().find(template.getId());
			if (saved != null) activeView.showTemplate(saved);
			Colors.revalidateTree(getHost());
			return;
		}
		SidecarPanel innerPanel = new SidecarPanel(getHost(), template, panel);
		getHost().getSwitcher().showPanel(innerPanel);
		Colors.revalidateTree(getHost());
	}

	@Override public void onChange(TemplateUpdateEvent evt) {
		onResponse();
	}
	/**
	 * Template change events take the same path, with rebuild followed by a host pack.
	 */
	@Override public void onResponse() { rebuild(); getHost().pack(); }
}
