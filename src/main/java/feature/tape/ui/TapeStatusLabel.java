/*
 * Chooses a status message for the tape panel from its controller's state and shows or hides it
 * accordingly. Showing a message also refreshes the columns of the panel's models and fires a data
 * change. The panel's accessors supply the controller, ancestor window and models this label
 * reads.
 */
package feature.tape.ui;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

import com.ib.chart.timesales.TapeMode;

import feature.group.GroupWindow;

import jclient.ErrorCodes;
import jclient.MessageLabel;

import trader.common.tag.DateTimeTags;
import trader.common.ui.MessageHolder;
import trader.common.ui.StatusTexts;

/**
 * Label shown on the panel.
 */
class TapeStatusLabel extends MessageHolder {

    final TapeTimeSalesPanel panel;

    public TapeStatusLabel(TapeTimeSalesPanel thisHolder, MessageLabel content) {
        super(content);
        panel = thisHolder;
        // Left-aligned in box layouts, with 10 pixels of empty space on the right.
        content.setAlignmentX(0.0F);
        content.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
    }
    
    /**
     * Sets necessary text on this label.
     */
    public void refreshStatusText() {
        // Once the panel is ready, the current message is left as it is.
        if (TapeTimeSalesPanel.isReady(panel))
            return;
        ErrorCodes activePair = TapeTimeSalesPanel.getContext(panel).getController().getActiveContract();
        // Checked in order: the default-contract notice; for an empty contract, the group text
        // when the panel sits inside a GroupWindow; otherwise the waiting notice when the display
        // mode is not DEFAULT and the tape is not paused. If no case sets the text, the message is
        // hidden.
        String text = null;
        if (TapeTimeSalesPanel.getContext(panel).getController().isDefaultContract())
            text = DateTimeTags.DEFAULT_CONTRACT_NOTICE.text();
        else if (ErrorCodes.isEmpty(activePair)) {
            GroupWindow p = (GroupWindow)SwingUtilities.getAncestorOfClass(GroupWindow.class, panel);
            if (p != null)
                text = StatusTexts.INSTANCE.groupText(TapeTimeSalesPanel.getContext(panel).getDescriptor(), p);
        } else if (TapeTimeSalesPanel.getContext(panel).getController().getDisplayMode() != TapeMode.DEFAULT 
                && !TapeTimeSalesPanel.getContext(panel).getController().isPaused())
            text = DateTimeTags.WAITING_NOTICE.text();
        if (text == null)
            hideMessage();
        else {
            getLabel().setMessage(text);
            showMessage();
        }
    }

    /**
     * Also refreshes the panel's table models.
     */
    @Override
    public void showMessage() {
        super.showMessage();
        // The data model may be null and is then skipped; the table model is refreshed in every
        // case.
        if (TapeTimeSalesPanel.getDataModel(panel) != null) {
            TapeTimeSalesPanel.getDataModel(panel).refreshColumns();
            TapeTimeSalesPanel.getDataModel(panel).fireTableDataChanged();
        }
        TapeTimeSalesPanel.getTableModel(panel).refreshColumns();
        TapeTimeSalesPanel.getTableModel(panel).fireTableDataChanged();
    }

}
