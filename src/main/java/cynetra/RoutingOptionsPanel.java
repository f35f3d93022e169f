/*
 * Builds the routing-options section: an HTML info text with a logo, the electronic and firm quote
 * options, optional primary and secondary route tables, and a distance option. Which tables appear
 * depends on ClientApplication.showsPrimaryRoutes and FilterConfigPanel.showsSecondaryRoutes.
 * loadSettings and saveSettings use the same checks, so only the tables that are shown are read
 * from or written to SmartRoutingSettings. Each table is backed by its own RoutingTableModel, and
 * static helpers let the column, editor and link classes reach the client and the panel
 * background.
 */
package cynetra;

import feature.selector.SelectorConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import jfix.FilterConfigPanel;

import belvalio.SmartRoutingSettings;

import veldaren.plaf.BorderStyles;

import trader.common.Colors;
import trader.common.Resources;
import trader.common.tag.DateTimeTags;
import trader.common.tag.FeatureTag;
import trader.common.tag.OptionTag;
import trader.common.tag.TagLabel;

import obtator.veldaren.ColumnLayout;
import obtator.jutils.DebugFlags;

public class RoutingOptionsPanel extends JPanel
{
	private final FeatureTag firmTag = new FeatureTag( SelectorConstants.FIRM_QUOTES_FEATURE,
			DateTimeTags.FIRM_QUOTES, false);
    
	private final FeatureTag electronicTag = new FeatureTag( SelectorConstants.ELECTRONIC_QUOTES_FEATURE,
			DateTimeTags.ELECTRONIC_QUOTES, false);
	
	/**
	 * secondModel backs the secondary-routes table and firstModel the primary-routes table.
	 */
	private final RoutingTableModel secondModel = new RoutingTableModel();
	private final RoutingTableModel firstModel = new RoutingTableModel();

	private ClientApplication getClient() {return ClientApplication.getInstance();}
	
	private final OptionTag distanceTag = new OptionTag( DateTimeTags.DISTANCE,
			DateTimeTags.DISTANCE_TOOLTIP, false);

	public RoutingOptionsPanel()
	{
boolean bailOut = SmartRoutingManager.bailOut;

		final JTextPane moreText = new InfoTextPane( this);
		moreText.setEditable( false);
		moreText.setContentType( "text/html");
		moreText.setBackground( Colors.getInfoBackground()); 
		// the label foreground color as hex RGB, passed to the HTML text
		final Color labelColor = new JLabel().getForeground(); 
		// Masking with 0xffffff drops the alpha byte, and toHexString omits leading zeros, so pure
		// blue becomes ff instead of 0000ff.
		String labelColorHex = Integer.toHexString( labelColor.getRGB() & 0xffffff);
		moreText.setText( DateTimeTags.ROUTING_INFO.format( new String[]
		{labelColorHex, labelColorHex, labelColorHex} ));
		moreText.addHyperlinkListener( new HyperlinkHandler(this));
		
		final JPanel infoPanel = new JPanel( new BorderLayout( 10, 0));
		infoPanel.add( moreText, BorderLayout.CENTER);
		
        infoPanel.add( Colors.wrap( new JLabel( Resources.ROUTING_LOGO.getIcon())), BorderLayout.EAST);
		infoPanel.setAlignmentX( 0f);
		
		final JPanel panel = Colors.createBoxPanel( 3);
		panel.setAlignmentX( 0f);
		
		panel.add( infoPanel);
		panel.add( Colors.createSpacer());
		electronicTag.setAlignmentX( 0f);
		panel.add( electronicTag);
		panel.add( Colors.createSpacer());
		firmTag.setAlignmentX( 0f);
		panel.add( firmTag);
		
		final JPanel panel2 = new JPanel( new ColumnLayout( 1, true, 5, 5));
		
		final FilterConfigPanel config = getClient().getFilterConfig();
		
		// With bailOut false, needDistance is reused step by step. It first says whether the
		// primary table is shown, then the secondary table, then whether panel2 got any child, and
		// last the primary check again, which decides the distance option. With bailOut set, all
		// steps are skipped and showPrimary alone decides the distance option.
		final boolean showPrimary = getClient().showsPrimaryRoutes();
		boolean needDistance = showPrimary;
		if (!bailOut)
		{
		if (needDistance )
		{
			panel2.add( new TagLabel( DateTimeTags.PRIMARY_ROUTES) );
			panel2.add( Colors.createScrollPane( firstModel.table));
		}
		
		needDistance = config.showsSecondaryRoutes();
		}
		if (!bailOut)
		{
		if (needDistance )
		{
			panel2.add( Colors.createSpacer());
			panel2.add( new TagLabel( DateTimeTags.SECONDARY_ROUTES) );
			panel2.add( Colors.createScrollPane( secondModel.table));
		}
		
		// When no table was added, neither the spacer nor panel2 is added to the main panel.
		needDistance = panel2.getComponentCount() > 0;
		}
		if (!bailOut)
		{
		if (needDistance)
		{
			panel.add( Colors.createSpacer());
			panel2.setAlignmentX( 0f);
			panel.add( panel2);
		}
		
		needDistance = showPrimary;
		}
		if (needDistance)
		{
			panel.add( Colors.createSeparator());
			distanceTag.setAlignmentX( 0f);
			panel.add( distanceTag);
		}


		setBorder( Colors.createTitledBorder( "Routing_options", BorderStyles.TITLED));
		
		// FlowLayout with zero gaps keeps the inner panel at its preferred size instead of
		// stretching it to the border.
		setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0));
		add( panel);
		// With bailOut set, building the panel also flips the global DebugFlags.enabled.
		if(bailOut)
			DebugFlags.enabled = !DebugFlags.enabled; 
	}
	


	public void saveSettings( SmartRoutingSettings s)
	{
		s.setFirmOption( firmTag.getValue() );
        s.setElectronicOption( electronicTag.getValue() );
        
		// With bailOut false, the distance and primary table are saved only when primary routes
		// are shown, and the secondary table only when the filter config shows secondary routes.
		// With bailOut set, the primary block is skipped and the secondary table is saved whenever
		// primary routes are shown.
		boolean cg = getClient().showsPrimaryRoutes();
		if (!SmartRoutingManager.bailOut)
		{
		if ( cg)
		{
			s.setDistanceOption( distanceTag.getValue() );
			s.setPrimaryDefault( firstModel.defaultName);
			s.setPrimaryDisplayed( firstModel.getDisplayedRoutes() );
		}
		cg = getClient().getFilterConfig().showsSecondaryRoutes();
		}
		if(cg)
		{
			s.setSecondaryDefault( secondModel.defaultName);
			s.setSecondaryDisplayed( secondModel.getDisplayedRoutes() );
		}
        
	}

	public void loadSettings( SmartRoutingSettings s)
	{
boolean bailOut = SmartRoutingManager.bailOut;
		
		// Feature flags decide whether each quote option is visible, but both values are loaded
		// either way.
		electronicTag.setVisible( getClient().getFeatures().isEnabled( SelectorConstants.ELECTRONIC_QUOTES_FEATURE) );
		firmTag.setVisible( getClient().getFeatures().isEnabled( SelectorConstants.FIRM_QUOTES_FEATURE) );
		
		firmTag.setValue( s.getFirmOption() );
		electronicTag.setValue( s.getElectronicOption() );
		boolean cg = getClient().showsPrimaryRoutes();
		if (!bailOut)
		{
		if ( cg)
		{
			// Each model is rebuilt from the filter config's routes plus the saved default name
			// and displayed list, under the same show checks that saveSettings uses.
			firstModel.load( getClient().getFilterConfig().getPrimaryRoutes(),
				s.getPrimaryDefault(), s.getPrimaryDisplayed().getItems());
		}
		cg = getClient().getFilterConfig().showsSecondaryRoutes();
		}
		if (cg)
		{
			secondModel.load( getClient().getFilterConfig().getSecondaryRoutes(),
				s.getSecondaryDefault(), s.getSecondaryDisplayed().getItems());
		}
	}

	
	/**
	 * Walks up from comp to the nearest RoutingOptionsPanel and takes its background. With bailOut
	 * false and no such ancestor, the default background is returned.
	 */
	private static Color getBackgroundColor( Component comp)
	{
boolean bailOut = SmartRoutingManager.bailOut;
		Container cont = SwingUtilities.getAncestorOfClass( RoutingOptionsPanel.class, comp);
		if (!bailOut)
		{
			if (cont == null)
			{
				return Colors.getDefaultBackground();
			}
		}
		return cont.getBackground();
	}

	/**
	 * Package-level bridges through which the column, editor and hyperlink classes reach the
	 * client and the background lookup.
	 */
	static ClientApplication getClient( RoutingOptionsPanel o) {return o.getClient();}
	static Color getBackground( Component comp) {return getBackgroundColor( comp);}

}
