/*
 * A settings panel with two quote-exclusion check boxes and a maximum-distance row, laid out in a
 * three-row grid. Clicking either box goes through ExcludeQuotesListener to refreshEnabled, so the
 * distance row is enabled only while an exclusion is selected. loadSettings and saveSettings move
 * both flags and the distance between the panel and SmartRoutingSettings, with Double.MAX_VALUE
 * meaning no distance is set. Several methods read SmartRoutingManager.bailOut and skip checks
 * when it is set.
 */
package cynetra;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import belvalio.SmartRoutingSettings;

import veldaren.plaf.BorderStyles;

import trader.common.Colors;
import trader.common.PriceException;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagLabel;

import obtator.jutils.DebugFlags;

public class ExcludedQuotesPanel extends JPanel
{
	private final JCheckBox firmBox = new TagCheckBox( "Exclude_NonFirm_Quotes");

	private final JCheckBox electronicBox = new TagCheckBox( "Exclude_NonElectronic_Quotes");

	private final JLabel distanceLabel = new TagLabel( "Maximum_allowable_distance_from_NBBO");
	private final JTextField distanceField = new JTextField( 10);

	/**
	 * Listeners are attached after the rows exist, and refreshEnabled runs once so the distance
	 * row starts in the state that matches the boxes. With DebugFlags.enabled, the static bailOut
	 * is put back to the value captured on entry.
	 */
	public ExcludedQuotesPanel()
	{
boolean bailOut = SmartRoutingManager.bailOut;
		setBorder( Colors.createTitledBorder( "Excluded_Quotes", BorderStyles.TITLED));

		setLayout( new GridBagLayout() );

		addFirmBox( this);
		addElectronicBox( this);
		addDistanceRow( this);

		ActionListener l = new ExcludeQuotesListener( this );

		electronicBox.addActionListener( l );
		firmBox.addActionListener( l);

		refreshEnabled();
if(DebugFlags.enabled)
{
SmartRoutingManager.bailOut = bailOut;
}
	}

	private void addFirmBox( JPanel parent)
	{
		// Row 0 spans both grid columns and stretches horizontally; the electronic box below uses
		// the same constraints in row 1.
		parent.add( firmBox, new GridBagConstraints( 0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, Colors.DEFAULT_INSETS, 0, 0));
	}

	private void addElectronicBox( JPanel parent)
	{
		parent.add( electronicBox, new GridBagConstraints( 0, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, Colors.DEFAULT_INSETS, 0, 0));
	}

	private void addDistanceRow( JPanel parent)
	{

		// The label takes column 0 and the field column 1 of row 2; neither fills its cell, so the
		// field keeps its ten-column preferred width.
		parent.add( distanceLabel, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				Colors.DEFAULT_INSETS, 0, 0));

		parent.add( distanceField, new GridBagConstraints( 1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				Colors.DEFAULT_INSETS, 0, 0));

	}

	/**
	 * Called by the listener, by setValues and by setEnabled(true); it changes only the distance
	 * label and field, never the check boxes.
	 */
	public void refreshEnabled()
	{
		final boolean active = isExcludeActive();
		distanceField.setEnabled( active );
		distanceLabel.setEnabled( active );
	}

	/**
	 * With bailOut false, returns true when either box is selected: a checked firm box answers at
	 * once, and otherwise the electronic box decides. With bailOut set, only the firm box is
	 * consulted.
	 */
	private boolean isExcludeActive()
	{
boolean bailOut = SmartRoutingManager.bailOut;

		boolean active = firmBox.isSelected();

		if (!bailOut)
		{
		if (!active)
		{
			active = electronicBox.isSelected();
if(bailOut)
			return active;
if(!active)
			{
			return false;
			}
		}
		active = true;
		}

		return active;
	}

	@Override
	public void setEnabled( boolean enabled)
	{
		// All four controls follow the flag first. When enabling with bailOut false,
		// refreshEnabled then disables the distance row again if no exclusion is checked;
		// super.setEnabled runs only when bailOut is false.
		firmBox.setEnabled( enabled);
		electronicBox.setEnabled( enabled);
		distanceLabel.setEnabled( enabled);
		distanceField.setEnabled( enabled);

		if (!SmartRoutingManager.bailOut)
		{
			if (enabled)
				refreshEnabled();
			super.setEnabled( enabled);
		}
	}


	public void saveSettings( SmartRoutingSettings s) throws PriceException
	{
		s.setExcludeNonElectronic( electronicBox.isSelected() );
		s.setExcludeNonFirm( firmBox.isSelected() );

		// getDistance(true) can throw PriceException, but by then both exclusion flags have
		// already been written to the settings.
		s.setMaxDistance( getDistance( true) );
	}

	public void loadSettings( SmartRoutingSettings s)
	{
		setValues( s.isExcludeNonElectronic(), s.isExcludeNonFirm(), s.getMaxDistance() );
	}

	private void setValues( boolean electronic, boolean firm, double distance)
	{
boolean bailOut = SmartRoutingManager.bailOut;

		// The boxes are set before isExcludeActive reads them. Example: firm true with distance
		// 0.5 shows 0.5; both boxes false with distance 0.5 leaves the field empty; firm true with
		// Double.MAX_VALUE also leaves it empty.
		electronicBox.setSelected( electronic);
		firmBox.setSelected( firm);

		boolean showDistance = isExcludeActive();
		if (!bailOut)
		{
		if (!showDistance)
		{
			distanceField.setText( "");
			refreshEnabled();
			return;
		}
		showDistance = distance != Double.MAX_VALUE;
		}
		if (!showDistance)
			distanceField.setText( "");
		else
			distanceField.setText( String.valueOf( distance) );

		refreshEnabled();
	}

	/**
	 * Returns Double.MAX_VALUE when the field is disabled. Text that does not parse also keeps
	 * MAX_VALUE, because the exception is swallowed. With bailOut false, an active exclusion and
	 * allowException, a value of zero or below, or one equal to MAX_VALUE, throws PriceException
	 * tied to the field. Example: "-2" with the firm box checked throws, and empty text falls to
	 * MAX_VALUE and throws too.
	 */
	private double getDistance( boolean allowException) throws PriceException
	{
boolean bailOut = SmartRoutingManager.bailOut;

		double distance = Double.MAX_VALUE;

		if (!bailOut)
		{
		if (!distanceField.isEnabled() )
			return distance;
		}
		try { distance = Double.parseDouble( distanceField.getText() ); }
		catch( Exception ex) { }

		// reused below as flag, sign of the distance and comparison with the maximum
		int check = electronicBox.isSelected() ? 1 : 0;

		if (!bailOut)
		{
		if (check == 0)
		{
			check = firmBox.isSelected() ? 1 : 0;
			if (check == 0)
				return distance;
		}
		check = allowException ? 1 : 0;
		}
		if (!bailOut)
		{
		if (check == 0)
			return distance;
		check = distance < 0.0 ? -1 : distance == 0.0 ? 0 : 1;
		}
		if (!bailOut)
		{
		if (check <= 0)
			throw PriceException.create( "Enter_correct_distance", distanceField);
		// No finite double exceeds Double.MAX_VALUE, so only equality can give 0 here. That case,
		// which includes unparsable text, is rejected below.
		check = distance > Double.MAX_VALUE ? 1 : distance == Double.MAX_VALUE ? 0 : -1;
		}
		if (check == 0)
			throw PriceException.create( "Enter_correct_distance", distanceField);

		return distance;
	}
	
}
