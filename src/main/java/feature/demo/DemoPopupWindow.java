/*
 * Undecorated popup window sized to its popup's image. It has a close button at the top right and
 * two buttons at the bottom right: a dismiss button with the LATER tag text, and a popup-labelled
 * button that opens its URL. Both constructors store the popup before calling buildLayout, which
 * reads it for the size, the label and the extra spacing. All three actions dispose the window.
 * The static accessors let those actions reach the popup and the client.
 */
package feature.demo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;

import veldaren.BaseDialog;
import veldaren.FinishFiltersTask;

import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

public class DemoPopupWindow extends BaseDialog
{
    private static ClientApplication getClient()
    {
        return ClientApplication.getInstance();
    }

    private final DemoPopup popup;

    public DemoPopupWindow(Dialog dialog, DemoPopup popup)
    {
        super(dialog, "", false);

        this.popup = popup;

        buildLayout();
    }

    public DemoPopupWindow(Frame frame, DemoPopup popup)
    {
        super(frame, "", false);

        this.popup = popup;

        buildLayout();
    }

    /**
     * The content pane and every panel below are made non-opaque, so none of them paints its own
     * background, and the window has no frame.
     */
    private void buildLayout()
    {
        ((JComponent) getContentPane()).setOpaque(false);
        setUndecorated(true);

        // Requires a non-null image. The explicit preferred size makes the final pack size the
        // window to exactly the image's width and height.
        setPreferredSize(new Dimension(popup.getImage().getWidth(null), popup.getImage().getHeight(null)));

        Box closeBox = new Box(BoxLayout.X_AXIS);
        // A top inset of 8 and a right inset of 5 keep the close button off the corner; the glue
        // added before it pushes it to the right edge.
        closeBox.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 5));
        closeBox.setOpaque(false);
        closeBox.setAlignmentY(JPanel.TOP_ALIGNMENT);

        PopupIconButton closeButton = new PopupIconButton(this, new CloseAction(this), obtator.trader.common.CommonActions.CLOSE);

        closeBox.add(Box.createHorizontalGlue());
        closeBox.add(closeButton);

        JPanel mainPanel = new JPanel();
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel buttonPane = new JPanel();
        buttonPane.setOpaque(false);
        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        buttonPane.setBorder(new EmptyBorder(0, 0, 10, 5));

        // Like the close button, dismissing only disposes the window.
        PopupButton dismissButton = new PopupButton(this, new DismissAction(this), DateTimeTags.LATER.getText());

        PopupButton btn2 = new PopupButton(this, new ButtonUrlAction(this), popup.buttonText().getText());

        buttonPane.add(dismissButton);
        buttonPane.add(btn2);

        // Only for this announcement popup, a 50-pixel strut after the URL button shifts both
        // right-aligned buttons leftwards.
        if (popup == DemoPopup.IBISV_TRADING_ANNOUNCEMENT)
        {
            Component comp = Box.createHorizontalStrut(50);
            ((JComponent) comp).setOpaque(false);
            buttonPane.add(comp);
        }

        mainPanel.add(buttonPane);

        FinishFiltersTask osTask = new FinishFiltersTask();
        osTask.add(dismissButton);
        osTask.add(btn2);

        osTask.apply();

        JPanel globalPanel = new JPanel();
        globalPanel.setOpaque(false);
        globalPanel.setLayout(new BorderLayout());

        globalPanel.add(closeBox, BorderLayout.NORTH);
        // The close box goes on top and the buttons at the bottom; the centre stays empty.
        globalPanel.add(mainPanel, BorderLayout.SOUTH);

        add(globalPanel);

        pack();

        DebugFlags.setup(this);
    }

    /**
     * Swing requests the root pane while the dialog is being constructed, so PopupRootPane
     * receives this window before the popup field is assigned.
     */
    @Override
    protected JRootPane createRootPane()
    {
        return new PopupRootPane(this);
    }

    static DemoPopup getPopup(DemoPopupWindow window)
    {
        return window.popup;
    }

    static ClientApplication popupClient()
    {
        return getClient();
    }

}
