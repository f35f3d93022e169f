/*
 * Builds the group settings view. The top has a spinner for the most accounts used in aggregated
 * PnL and a performance note. The profile selector sits in the center, and a delete section is
 * added at the bottom only when Group.mode is 0 and allocations are enabled. refresh loads the
 * group data into the selector and copies the stored limit into the spinner. saveSettings writes
 * the spinner value back to the allocation settings. onGroupDeleted keeps the current profile
 * selection across a reset of the selector.
 */
package jfa.groups;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import jfa.allocations.AllocationFlags;

import jfa.profiles.ProfileAdapter;

import ji18n.Language;

import veldaren.HelpIcon;
import veldaren.NumberSpinner;
import veldaren.html.HtmlPaneFactory;

import trader.cm.ProfileRecord;

import trader.common.Colors;

import trader.common.tag.DateTimeTags;
import trader.common.tag.TagButton;

/** Panel for the group settings, the profiles of a group and the deletion of groups. */
final class GroupSettingsPanel extends JPanel
{
	final GroupController controller;
	private final ProfileAdapter profileAdapter;
	
	private final NumberSpinner maxAccountsSpinner;
	
	private ProfileRecord selectedProfile;

	GroupSettingsPanel(GroupController controller)
	{
		super(new BorderLayout( 5, 15));
		
		this.controller = controller;
		this.maxAccountsSpinner = new NumberSpinner( 0, Integer.MAX_VALUE, 12);
		this.profileAdapter = new GroupProfileAdapter(this);
		
		// Runs last because the layout adds both the spinner and the profile adapter, so both
		// fields must already be set.
		buildLayout();
	}
	
	private void buildLayout()
	{
		JPanel allPanel, p;
		
		p = new JPanel();
		p.setLayout( new BoxLayout( p, BoxLayout.LINE_AXIS));
		p.add( new JLabel( Language.get( "Max_accounts_for_aggregated_PnL")));
		p.add( Box.createHorizontalStrut( 10));
		p.add( this.maxAccountsSpinner);
		p.add( Box.createHorizontalGlue());
		// The first row is kept in note because p is reused for the second row.
		JPanel note = p;
		
		p = new JPanel();
		p.setLayout( new BoxLayout( p, BoxLayout.LINE_AXIS));
		p.add( new JLabel( Language.get( "Performance_note")));
		p.add( Box.createHorizontalStrut( 10));
		// The second row has only a label and glue, with no input control.
		p.add( Box.createHorizontalGlue());
		
		allPanel = new JPanel();
		allPanel.setBorder( BorderFactory.createEmptyBorder( 10, 5, 5, 5));
		allPanel.setLayout( new BoxLayout( allPanel, BoxLayout.PAGE_AXIS));
		allPanel.add(note);
		allPanel.add(p);

		add( allPanel, BorderLayout.NORTH);
		add( this.profileAdapter, BorderLayout.CENTER);
		// If either condition fails, the SOUTH region stays empty and no delete button exists.
		if (Group.mode == 0 && AllocationFlags.isEnabled())
		{
			JComponent delete = createDeleteSection();
			add( delete, BorderLayout.SOUTH);
		}
	}

	private JComponent createDeleteSection()
	{
		JButton deleteButton;
		JPanel panel, wrapper;
		
		panel = new JPanel();
		deleteButton = new TagButton( "Delete");
		deleteButton.addActionListener( new DeleteGroupListener( this, panel, deleteButton));
		// The button is enabled only when the model's group list contains "$FA_MIN_GROUP$". This
		// is checked once, when the section is built.
		deleteButton.setEnabled( GroupController.getGroupModel( this.controller).getData().getGroups().contains( "$FA_MIN_GROUP$"));
		panel.setLayout( new BoxLayout( panel, BoxLayout.LINE_AXIS));
		panel.setBorder( Colors.createFramedBorder( DateTimeTags.DELETE_TITLE.text()));
		panel.add( createHelpRow( deleteButton));
		panel.add( Box.createHorizontalStrut( 10));
		panel.add( deleteButton);
		
		wrapper = new JPanel();
		wrapper.setLayout( new BoxLayout( wrapper, BoxLayout.LINE_AXIS));
		wrapper.add( panel);
		// The empty border adds 5 pixels above and 15 below the framed section.
		wrapper.setBorder( BorderFactory.createEmptyBorder( 5, 0, 15, 0));
		
		return wrapper;
	}
	
	private JPanel createHelpRow( JButton deleteButton)
	{
		JPanel p;
		JTextPane help;
		HelpIcon helpIcon;
		
		// Links in the help text go to a HelpLinkListener, which is given this panel and the
		// delete button.
		help = HtmlPaneFactory.getInstance().createPane( DateTimeTags.DELETE_HELP.text(), new HelpLinkListener( this, deleteButton));
		help.setOpaque(false);
		helpIcon = HelpIcon.create( DateTimeTags.DELETE_NOTE.text());
		helpIcon.setOpaque(false);
		
		p = new JPanel();
		// The FlowLayout has zero gaps, so the 10-pixel strut alone spaces the help text from the
		// icon.
		p.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0));
		p.add(help);
		p.add( Box.createHorizontalStrut( 10));
		p.add(helpIcon);
		
		return p;
	}
	
	/** Loads the current data into the profile list and the spinner. */
	void refresh()
	{
		// The selector is reloaded from the current group data before the spinner is updated from
		// the settings.
		this.profileAdapter.load( GroupController.getGroupModel( this.controller).getData());
		int maxAccounts = GroupController.getFaController( this.controller).getSettings().getAllocationSettings().getMaxAccountsForAggregatedPnl();
		this.maxAccountsSpinner.setNumber( maxAccounts);
	}
	
	/** Stores the spinner value in the settings. */
	public void saveSettings()
	{
		GroupController.getFaController( this.controller).getSettings().getAllocationSettings().setMaxAccountsForAggregatedPnl( this.maxAccountsSpinner.getNumber());
	}
	
	/** On group delete resets the profile panel and restores the selected profile. */
	void onGroupDeleted( GroupController controller)
	{
		this.selectedProfile = GroupController.getGroupModel( this.controller).getProfileSelection().getProfile();
		this.profileAdapter.reset();
		// The selection is read before reset and written back afterwards, so the profile chosen
		// before the delete stays selected.
		GroupController.getGroupModel( this.controller).getProfileSelection().setProfile( this.selectedProfile);
	}
}
