/*
 * Allocation-method panel that adds a strict/lax margin radio pair and, for advisor clients, a
 * strict-account-check box, and moves those choices between the panel and an AllocationParams
 * object. initComponents must run before loadParams or apply, because both use the radio buttons
 * it creates. loadParams keeps the params object that apply later writes back into. When the
 * static AdvisorWintabFactory.skipChecks flag is set, the check box is never created and the
 * advisor and feature tests are bypassed.
 */
package jfa.ui;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import jalrotor.def.AllocationMethodPanel;

import jclient.ClientApplication;

import jfa.allocations.AllocationParams;

import trader.common.tag.TagCheckPanel;
import trader.common.tag.TagLabel;
import trader.common.tag.TagRadioButton;
import trader.common.tag.Tags;

import obtator.jutils.DebugFlags;

public class AdvisorMarginPanel extends AllocationMethodPanel {

    public AdvisorMarginPanel(ActionListener listener) {
        super(listener);
    }

    private TagRadioButton strictButton;
    private TagRadioButton laxButton;
    private AllocationParams params;
    private TagCheckPanel strictAccountCheckBox;
    
    @Override
    protected void initComponents() {
        final boolean _debug_ = AdvisorWintabFactory.skipChecks;

        super.initComponents();

        strictButton = new TagRadioButton("Advisor_margin_strict"); //$NON-NLS-1$
        laxButton = new TagRadioButton("Advisor_margin_lax"); //$NON-NLS-1$

        // Putting both buttons in one group makes them mutually exclusive, so apply only needs to
        // read strictButton.
        ButtonGroup alignmentGroup = new ButtonGroup();
        alignmentGroup.add(strictButton);
        alignmentGroup.add(laxButton);

        JPanel alignmentPanel = new JPanel();
        alignmentPanel.setLayout(new BoxLayout(alignmentPanel, BoxLayout.Y_AXIS));
        alignmentPanel.setAlignmentX(CENTER_ALIGNMENT);
        // An unbounded maximum size lets BoxLayout stretch the group to the full width of the
        // parent.
        alignmentPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        alignmentPanel.add(new TagLabel("Advisor_margin")); //$NON-NLS-1$
        alignmentPanel.add(strictButton);
        alignmentPanel.add(laxButton);
        alignmentPanel.add(Box.createVerticalStrut(10));

        add(Box.createVerticalStrut(10));
        add(alignmentPanel);

        // Only advisor clients get the check box; for other clients strictAccountCheckBox stays
        // null, which loadParams and apply both test for.
        boolean openCheckBox = getClient().isAdvisor();
        
        if( !_debug_ ) {
		  if(openCheckBox) {
		      strictAccountCheckBox = new TagCheckPanel(Tags.STRICT_ACCOUNT_CHECK,
		              Tags.STRICT_ACCOUNT_CHECK_HINT, true);
		      strictAccountCheckBox.setAlignmentX(RIGHT_ALIGNMENT);
		      strictAccountCheckBox.add(Box.createVerticalStrut(10));
		      add(strictAccountCheckBox);
		      
		      // When the feature does not support the strict check, the box is still shown but
		      // locked, selected and disabled, which matches apply storing true in that case.
		      openCheckBox = getClient().getFeatures().isStrictAccountCheckSupported();

		      if (!openCheckBox) {
			      strictAccountCheckBox.getCheckBox().setEnabled(false);
			      strictAccountCheckBox.getCheckBox().setSelected(true);
		      }
		  }
        }
        
        if( _debug_ ) DebugFlags.state = !DebugFlags.state;
        
    }

    public void loadParams(AllocationParams p, boolean enabled) {
        final boolean _debug_ = AdvisorWintabFactory.skipChecks;

        // Keeps the params object so that apply writes into the same instance that was loaded.
        this.params = p;
        super.setParams(p);

        strictButton.setSelected(this.params.isStrictMargin());
        this.laxButton.setSelected(
                _debug_ ? params.isStrictMargin() : !this.params.isStrictMargin());
        // The enabled flag governs only the two radio buttons; the check box keeps the enabled
        // state that initComponents gave it.
        strictButton.setEnabled(enabled);
        this.laxButton.setEnabled(enabled);

        boolean openCheckBox = getClient().isAdvisor();
        
        if(!_debug_) {
            // Non-advisor clients stop here without touching the check box, which was never
            // created for them.
            if (!openCheckBox) return;
            openCheckBox = getClient().getFeatures().isStrictAccountCheckSupported();
        }
            // initComponents creates the box only for advisor clients without skipChecks.
            if(openCheckBox && strictAccountCheckBox != null) {
		    strictAccountCheckBox.getCheckBox()
		            .setSelected(this.params.isStrictAccountCheck());
		}
    }
    
    @Override
    public boolean apply() {
       final boolean _debug_ = AdvisorWintabFactory.skipChecks;
        
        // The lax choice is implied: because the buttons are grouped, an unselected strict button
        // is stored as false.
        this.params.setStrictMargin(strictButton.isSelected());
        
        boolean openCheckBox = getClient().isAdvisor();
        if(!_debug_) {
            if(openCheckBox) {
		        final boolean setValue = getClient().getFeatures().isStrictAccountCheckSupported();
		        // The value is the box's selection when the feature is supported and the box
		        // exists. It is false when the feature is supported but the box is null, and true
		        // when the feature is unsupported; for example, an unsupported feature gives true
		        // whatever the box shows.
		        this.params.setStrictAccountCheck( !_debug_ ? ( (setValue) ? (
		                               (strictAccountCheckBox == null) ? false : strictAccountCheckBox
		                                       .getCheckBox().isSelected() ? true : false
		                           ) : true) : true );
		        
		        if( _debug_ ) params.setStrictAccountCheck(_debug_);
            }
        }
        // Without skipChecks, the result comes from the superclass apply.
        return _debug_ ? openCheckBox : super.apply();
    }

    /**
     * Every lookup goes through the application singleton, so settings and features are read fresh
     * on each call.
     */
    private static final ClientApplication getClient() {
        return ClientApplication.getInstance();
    }
}
