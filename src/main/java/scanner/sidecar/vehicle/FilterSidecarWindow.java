package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarPositioner;
import veldaren.sidecar.SidecarTitlePanel;
import veldaren.sidecar.SidecarWindow;

import jtable.export.PageExporter;

import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerPage;

/**
 * The scanner builder's side window, pinned beside a scanner page's window: it starts on the
 * list of templates and saved scans; a template opens its editor (universe, then fields), a saved
 * scan its details. What the editor makes shows in the page's grids.
 */
@SuppressWarnings("serial")
public class FilterSidecarWindow extends SidecarWindow {

	private final SidecarScannerPage page;
	private final List stack = new ArrayList();
	private SidecarScannerTemplate template;
	private SidecarScannerZippyType section;

	public FilterSidecarWindow(JFrame owner) {
		this(owner, null);
	}

	public FilterSidecarWindow(SidecarScannerPage page) {
		this(page.getWindow(), page);
	}

	private FilterSidecarWindow(JFrame owner, SidecarScannerPage page) {
		super(owner, new SidecarPositioner(owner));
		this.page = page;
		push(new SidecarScannerPanel(this));
	}

	public SidecarScannerTemplate getTemplate() {
		return template;
	}

	public SidecarScannerZippyType getSection() {
		return section;
	}

	/** The template's editor shows, on the section, and the window opens beside its owner. */
	public void applyTemplate(SidecarScannerTemplate template, SidecarScannerZippyType section) {
		this.template = template;
		this.section = section;
		if (template != null) {
			setTitle(template.getName() == null ? "Scanner" : template.getName());
			showPanel(new SidecarPanel(this, template, section));
		}
		updatePosition();
		setVisible(true);
		pack();
	}

	/** The frame of the scanner page the window is pinned to. */
	public JFrame getFrame() {
		return getOwnerFrame();
	}

	public Window getWindow() {
		return getOwnerFrame();
	}

	public SidecarScannerPage getPage() {
		return page;
	}

	/** What switches the shown page: the window itself. */
	public FilterSidecarWindow getSwitcher() {
		return this;
	}

	public FilterSidecarWindow getPanelStack() {
		return this;
	}

	public FilterSidecarWindow getPopupController() {
		return this;
	}

	public FilterSidecarWindow getActionExecutor() {
		return this;
	}

	public SidecarTitlePanel getCurrentPanel() {
		return getContentPanel().getCurrentPanel();
	}

	/** Shows the panel in place of the shown one (which is dropped unless it is the list). */
	public void showPanel(SidecarTitlePanel panel) {
		if (stack.size() > 1 && stack.get(stack.size() - 1) != panel) {
			stack.remove(stack.size() - 1);
		}
		push(panel);
	}

	/** Shows the panel over the shown one, which comes back when it goes; the page builds itself first. */
	public void push(SidecarTitlePanel panel) {
		stack.remove(panel);
		stack.add(panel);
		if (panel instanceof ScannerSidebarPanel) {
			((ScannerSidebarPanel) panel).refresh();
		}
		getContentPanel().setCurrentPanel(panel);
		if (panel instanceof ScannerSidebarPanel) {
			Component target = ((ScannerSidebarPanel) panel).getFocusTarget();
			if (target != null) target.requestFocusInWindow();
		}
		pack();
	}

	/** Goes back to the list of templates, leaving the shown page. */
	public void hidePopup() {
		if (stack.size() <= 1) return;
		SidecarTitlePanel root = (SidecarTitlePanel) stack.get(0);
		stack.clear();
		push(root);
	}

	/** The shown page is built afresh. */
	public void refresh() {
		SidecarTitlePanel panel = getCurrentPanel();
		if (panel instanceof ScannerSidebarPanel) {
			((ScannerSidebarPanel) panel).refresh();
		}
		pack();
	}

	/** Writes the tables of the window to a file the user picks. */
	public void execute(Window window, PageExporter exporter) {
		exporter.export(window);
	}

	/** The saved template's content becomes the page's. */
	public void setContent(SidecarScannerContent content) {
		showContent(content);
	}

	/** The page's grids show the content (the scans of the template being edited). */
	public void showContent(SidecarScannerContent content) {
		if (page != null && content != null && content != SidecarScannerContent.EMPTY) {
			page.setContent(content);
		}
	}
}
