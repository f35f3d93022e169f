/*
 * Non-modal dialog for the advisor validation facade with two possible sections. A model balance
 * panel goes in the center. For group or profile errors, a warning panel goes on top with the
 * invalid names, a repair button and a startup-check option. Each section is added through
 * addAndShow, which packs the dialog and shows it if it is hidden. Closing disposes the dialog,
 * which releases the balance panel and clears the facade's tab panel. skipChecks bypasses the
 * error tests, and showModelBalance then builds no panel and reuses whatever checkModel holds.
 */
package jfa.ui;

import feature.models.checkbalance.ModelBalancePanel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jclient.ClientApplication;
import jclient.ManagedFrame;

import veldaren.BaseDialog;
import veldaren.ComponentRow;

import jutils.Logger;

import trader.common.Colors;
import trader.common.WindowType;
import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagLabel;
import trader.common.tag.Tags;

import obtator.jclient.ManagedWindow;
import obtator.veldaren.effect.FocusEffect;

class ModelBalanceDialog extends BaseDialog implements ManagedWindow {

    private ModelBalancePanel checkModel;
    private JPanel warningPanel;
    /**
     * The facade that opened the dialog; its error flags gate both sections, and its tab panel is
     * cleared on dispose.
     */
    private final AdvisorValidationFacade owner;

    public ModelBalanceDialog(AdvisorValidationFacade facade) {
        super(
                ClientApplication.getInstance(),
                "ModelBalance",
                ManagedFrame.getCurrent(),
                Tags.ADVISOR_VALIDATION.getText(),
                false,
                WindowType.DEFAULT);

        this.owner = facade;
        // DISPOSE_ON_CLOSE routes window closing through the dispose override below.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ((JComponent) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Detaches the balance panel's listeners, drops it and clears the facade's tab panel before
     * disposing. A later showModelBalance can then build a new panel.
     */
    @Override
    public void dispose() {
       final boolean _debug_ = AdvisorWintabFactory.skipChecks;
       if( !_debug_ ) {
          if( this.checkModel != null ) 
             this.checkModel.detachListeners();
          
          this.checkModel = null;
          AdvisorValidationFacade.setTabPanel(this.owner, null);
       }
       super.dispose();
    }
    
    public void showModelBalance(){
       final boolean _debug_ = AdvisorWintabFactory.skipChecks;

       // Nothing is shown unless the facade reports a model error.
       if( !_debug_ ) { if(!owner.hasModelError()) return; }
       
       if( !_debug_ ) {
          // An existing panel means the section is already in the dialog, so a second call adds
          // nothing.
          if(this.checkModel != null) return;
            
            this.checkModel = new feature.models.checkbalance.ModelBalanceWindow().build().getPanel();
       }
       this.addAndShow(this.checkModel,BorderLayout.CENTER);
    }

    public void showWarning() {
       final boolean _debug_ = AdvisorWintabFactory.skipChecks;
       
      if(!_debug_) { if(!owner.hasGroupError()) return; }

      // The warning section is built once; later calls return without refreshing the text, even if
      // the invalid names have changed.
      if (this.warningPanel == null) {
            JTextArea textArea = new JTextArea(AdvisorValidationFacade.getSelection(owner).summarize(), 2, 1);
            textArea.setEditable(false);

            TagButton btnCorrect = new TagButton("Remove_Invalid_Accounts"); //$NON-NLS-1$
            btnCorrect.addActionListener(new CloseWindowListener((ValidationDetailsWindow) this));

            JCheckBox cbShowOnStartup = new TagCheckBox(
                    "Check_for_group_and_profile_at_startup");//$NON-NLS-1$
            // The box starts from the saved startup-check setting, and StartupCheckListener
            // handles later changes.
            cbShowOnStartup.setSelected(getAdvisorConfig().isCheckProfileAndGroupAtStartup());
            // Removing the shared focus listener keeps that focus effect off this check box.
            cbShowOnStartup.removeFocusListener(FocusEffect.getFocusListener());

            cbShowOnStartup.addItemListener(new StartupCheckListener(this));

            warningPanel = new JPanel(new BorderLayout(4, 4));
            warningPanel.add(new TagLabel("Group_Or_Profile_Not_Valid"), BorderLayout.NORTH); //$NON-NLS-1$
            warningPanel.add(new JScrollPane(textArea), BorderLayout.CENTER);
            warningPanel.add(Colors.createVerticalPanel((Component) btnCorrect), BorderLayout.EAST);
            warningPanel.add(new ComponentRow(new Object[]{cbShowOnStartup}), BorderLayout.SOUTH);

            addAndShow(warningPanel, BorderLayout.NORTH);
        }
    }

   private static AdvisorValidationConfig getAdvisorConfig() {
      return ClientApplication.getInstance().getSettingsManager().getTraderSettings().getAdvisorValidationConfig();
   }

   /**
    * Adds the section and repacks on every call, but only places, registers and shows the dialog
    * when it is not yet visible; with skipChecks it calls setVisible on each call.
    */
   private void addAndShow(Component panel, Object constraints) {
      this.getContentPane().add(panel, constraints);
      this.pack();
      if (!AdvisorWintabFactory.skipChecks) {
         if (isVisible()) return;
         Logger.placeRelativeTo(this, ManagedFrame.getCurrent());
         ManagedFrame.register(this);
      }
      this.setVisible(true);
   }

   static AdvisorValidationFacade getOwner(ModelBalanceDialog dialog) {
      return dialog.owner;
   }

   static JPanel getWarningPanel(ModelBalanceDialog dialog) {
      return dialog.warningPanel;
   }

   static AdvisorValidationConfig getConfig() {
      return getAdvisorConfig();
   }
}
