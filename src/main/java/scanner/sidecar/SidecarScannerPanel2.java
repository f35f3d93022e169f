/*
 * Builds a header row (title, settings button, popup menu) above a one-row grid holding one
 * SidecarScannerPanel per scanner content. update releases the previous panels through
 * clearTabables, resolves one column layout shared by all new panels, and rebuilds the grid and
 * title. onContentChanged either adjusts layouts of the existing panels in place or falls back to
 * a full update. The tabables list and the active table are the shared state: setActiveTable
 * records the table and clears selections elsewhere, and publishSelection sends the active table's
 * selected rows to the window group. clearTabables expects the event dispatch thread.
 */
package scanner.sidecar;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.GridCellPanel;
import jclient.OrderRow;

import jcolumn.Layout;

import pelbetec.HotkeyPopupMenu;
import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.FinishFiltersTask;
import pelbetec.selection.SelectionBuilder;

import belvalio.ScannerContent;

import jtable.layout.LayoutScope;

import veldaren.sidecar.HeaderButton;

import jutils.ColorUtils;
import jutils.Logger;

import trader.action.ActionMenuItem;
import trader.common.tag.DateTimeTags;
import trader.qx.CustomRootPaneUI;
import trader.qx.QuoteMatrixConfig;
import trader.tab.SelectionChange;

import feature.group.WindowGroupManager;

/**
 * Holds one SidecarScannerPanel per configured scanner, laid out in a single row.
 */
@SuppressWarnings("serial")
class SidecarScannerPanel2 extends JPanel
{
	/**
	 * Passed to each child panel, the edit action and the popup adapter, and supplies the group
	 * and source keys used by publishSelection.
	 */
	final SidecarScannerTab frame;
	/**
	 * Supplies the sidecar owner and tabable context for child panels, and is handed to listeners
	 * through the static getOwner.
	 */
	private final SidecarScannerTab owner;
	
	/**
	 * Raw list of SidecarScannerPanel instances, one per scanner content; every use casts its
	 * elements, and getTabables hands out this live list.
	 */
	private final List tabables = new ArrayList();
    /**
     * Table last passed to setActiveTable; while null, publishSelection does nothing and getPage
     * returns null.
     */
    private SidecarScannerTable table;

	private JPanel contentPanel = new JPanel();
	private JPanel headerPanel = new JPanel();
	private JLabel titleLabel = new JLabel();
	/**
	 * Opens the template editor through ButtonActionListener; update hides it whenever the content
	 * is empty.
	 */
	private HeaderButton settingsButton = new HeaderButton(DateTimeTags.SETTINGS.getText(), new ButtonActionListener(this));
	
	/**
	 * One listener instance is added to every child table and removed in clearTabables, so both
	 * must use this same reference.
	 */
	private final FocusAdapter focusListener = new TableFocusListener(this);
    /**
     * Default layout, fetched on first use by getDefaultLayout and reused afterwards.
     */
    private transient Layout cachedLayout;
	
	SidecarScannerPanel2(SidecarScannerTab frame, SidecarScannerTab owner, SidecarScannerContent content, boolean subscribe)
	{
		this.frame = frame;
		this.owner = owner;
		
		setBackground(CustomRootPaneUI.BACKGROUND);

		titleLabel.setFont(QuoteMatrixConfig.headerFont(titleLabel.getFont()));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
		titleLabel.setForeground(ColorUtils.HEADER_FOREGROUND);
		
		setLayout(new BorderLayout());
		contentPanel.setOpaque(false);

		headerPanel.setOpaque(false);
		headerPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 1));
		headerPanel.setLayout(new BorderLayout(0, 0));
		headerPanel.add(titleLabel, BorderLayout.BEFORE_LINE_BEGINS);
		headerPanel.add(settingsButton, BorderLayout.AFTER_LINE_ENDS);

		HotkeyPopupMenu menu = new HotkeyPopupMenu();
		menu.setThemeKey("Classic");
		menu.add(new ActionMenuItem(null, new EditSidecarScannerAction(frame)));
		headerPanel.addMouseListener(new PopupMenuMouseAdapter(this, frame, menu));
		settingsButton.setFont(QuoteMatrixConfig.headerFont(settingsButton.getFont()));

		add(headerPanel, BorderLayout.NORTH);
		add(contentPanel, BorderLayout.CENTER);
		
		// Builds the child panels right away; subscribe is passed on as the activate flag of each
		// panel.
		update(content, subscribe);
	}
	
	public List getTabables()
	{
		return tabables;
	}	
	
	/**
	 * Joins the scanner names with " / ", e.g. names A and B give "A / B"; no contents give an
	 * empty string.
	 */
	private String buildTitle(SidecarScannerContent content)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (ScannerContent c : content.getContents())
		{
			if (first == false)
				sb.append(" / ");
			first = false;
			sb.append(c.getName().toString());
		}
		return sb.toString();
	}	
	
	private void update(SidecarScannerContent content, boolean activate)
	{
        // Existing panels are always released first, so empty content leaves the grid empty and
        // the title blank.
        clearTabables();
        if (!content.isEmpty())
        {
        	Layout layout;
        	// One row with a column per content, e.g. three scanners give a 1x3 grid.
        	contentPanel.setLayout(new GridLayout(1, content.getContents().size()));
            // A layout id of -1 means none is configured, so the cached default layout is used.
            if(content.getLayoutId() != -1)
            {
                layout = SidecarScannerTab.getMainSettings().getUserSettings().getScannerSettings().getLayoutStore().findLayout(content.getLayoutId(), content.getLayoutKey());
            }
            else
            {
                layout = getDefaultLayout();
            }
            // LED column settings go into the shared layout before any panel is built, so every
            // panel gets them.
            LayoutUtil.applyLedColumns(content.getColumnSettings(), layout);

            for (ScannerContent oneContent: content.getContents())
        	{
        		// Every panel receives the same layout object.
        		SidecarScannerPanel panel = new SidecarScannerPanel(frame, owner.getSidecarOwner(), oneContent, activate, layout);
        		tabables.add(panel);
        		contentPanel.add(panel.getContentComponent());
        		panel.getTable().addFocusListener(focusListener);
            }
        	titleLabel.setText(buildTitle(content));
        }
        settingsButton.setVisible(!content.isEmpty());
        // The grid changed children, so it must be laid out and painted again.
        revalidate();
        repaint();
	}

    private Layout getDefaultLayout()
    {
        if(cachedLayout == null)
        {
            cachedLayout = SidecarScannerTab.getSidecarSettings().getUserSettings().getScannerSettings().getLayoutStore().getDefaultLayout();
        }
        return cachedLayout;
    }

    private void clearTabables()
	{
    	// Off the event dispatch thread an error is logged, but clearing still goes ahead.
    	if (!SwingUtilities.isEventDispatchThread())
    		Logger.err(new Exception("applying tabables not in awt thread"));
    	
        contentPanel.removeAll();

		if (tabables != null)
		{
			for (Object tabableObject : tabables)
			{
				SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
		        tabable.getTable().removeFocusListener(focusListener);
		        // Each panel is released with the owner's tabable context before the list is
		        // emptied.
		        tabable.release(owner.getTabableContext());
			}
			tabables.clear();
		}
        titleLabel.setText("");
	}	
	
	/**
	 * Forwards the flag to every child panel.
	 */
	public void setActive(boolean active)
	{
		if (tabables == null) 
			return;
		for (Object tabableObject : tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
			tabable.setActive(active);
		}
	}
	
    public void reset()
    {
    	clearTabables();
    }
    
    /**
     * A layout-only change keeps the panels and updates them in place; any other change rebuilds
     * everything through update without activating the new panels.
     */
    public void onContentChanged(SidecarScannerContent content, ContentChange customSettings)
    {
        if(customSettings.isLayoutChangeOnly())
        {
            for (Object tabableObject : tabables)
            {
                SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
                SidecarScannerTabable sidecarTabable = (SidecarScannerTabable) tabable.getTabable();
                // A stored layout is looked up only when an id is set; otherwise each table keeps
                // its current layout.
                if(content.getLayoutId() != -1)
                {
                    Layout layout = SidecarScannerTab.getSettingsBundle().getUserSettings().getScannerSettings().getLayoutStore().findLayout(content.getLayoutId(), content.getLayoutKey());
                    // Reference comparison: the table's layout is replaced only when it is a
                    // different object.
                    if(tabable.getTable().columnLayout() != layout)
                    {
                        tabable.getTable().columnLayout(layout);
                    }
                }
                // If the column layout still differs from the content's column settings, a global
                // layout request is made whose listener reapplies the LED columns once the layout
                // changes.
                boolean layoutApplied = LayoutUtil.isLayoutMatching(content.getColumnSettings(), sidecarTabable.getColumnLayout());
                if(!layoutApplied)
                {
                    SidecarScannerTab.getGlobalSettings().getLayoutSupport().getLayoutManager().requestLayout(LayoutScope.GLOBAL, sidecarTabable, new LayoutChangeListener(this, content, sidecarTabable));
                    sidecarTabable.refreshColumns();
                }
                // Every panel is refreshed and repainted, even when nothing about its layout
                // changed.
                sidecarTabable.refresh();
                sidecarTabable.getView().repaint();
            }
        }
        else
        {
            update(content, false);
        }
    }

    /**
     * Forwards the window event to each child panel in list order.
     */
    public void handleWindowEvent(WindowEvent e)
	{
		if(tabables == null) 
			return;
		for (Object tabableObject : tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
			tabable.onWindowEvent(e);
		}
	}

	/**
	 * Records the new active table and clears the selection of every other child table, so only
	 * the active panel keeps its selection.
	 */
	private void setActiveTable(SidecarScannerTable newTable)
	{
		table = newTable;
		
		if(tabables == null) 
			return;
		for (Object tabableObject : tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
            if(tabable.getTable() != table)
            {
                tabable.getTable().clearSelection();
            }
		}
	}

	/**
	 * Returns null as soon as any panel has no selected text, and otherwise the first panel's
	 * text; an empty list also gives null because the loop never assigns.
	 */
	String getSelectionText()
	{
		if(tabables == null) 
			return DateTimeTags.EMPTY_SELECTION.getText();
		
		String selection = null;
		for (Object tabableObject : tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
			String text = tabable.getSelectedText();
			// every tabable must have a selection, otherwise there is none
			if (!Logger.isNotEmpty(text))
				return null;
			if (Logger.isEmpty(selection))
				selection = tabable.getSelectedText();
		}
		return selection;
	}
	
	/**
	 * Finds the child panel owning the active table, builds filter tasks from its selected rows,
	 * and passes them with the frame's group and source keys to the window group manager; nothing
	 * is published when no table is active or no panel matches.
	 */
	void publishSelection(SelectionChange selection)
	{
		if(table == null) 
			return;
		
		for (Object tabableObject: tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;	
			
			if(table.tabable() == tabable)
			{
				OrderRow[] rows = table.getSelectedRowObjects();

				// A null or empty row selection ends the search without publishing.
				if(rows == null || rows.length <= 0)
					break;

				CompleteFiltersTask[] ctx = SelectionBuilder.build(rows, tabable.getSelectionProvider(), table);
				
				FinishFiltersTask selectionEvent = new FinishFiltersTask(ctx, frame.getSelectionProvider().getGroupKey(), frame.getSelectionProvider().getSourceKey());
				
                WindowGroupManager.getInstance().onGroupSelected(selectionEvent);
				
				break;
			}
		}
	}
	
	/**
	 * Page of the active table, or null before any table has been activated.
	 */
	GridCellPanel getPage()
	{
		return table == null ? null : table.page();
	}
	
	/**
	 * Marks each child panel as selected or not.
	 */
	void setTabablesEnabled(boolean isSelected)
	{
		if (tabables == null)
			return;
		for (Object tabableObject: tabables)
		{
			SidecarScannerPanel tabable = (SidecarScannerPanel) tabableObject;
			tabable.setSelected(isSelected);
		}
	}

	/**
	 * Static accessors let listeners in this package reach the owner and the active-table logic.
	 */
	static SidecarScannerTab getOwner(SidecarScannerPanel2 panel)
	{
		return panel.owner;
	}

	static void setActiveTable(SidecarScannerPanel2 panel, SidecarScannerTable newTable)
	{
		panel.setActiveTable(newTable);
	}
}
