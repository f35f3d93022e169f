package feature.company.fundamentals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Offers the sections that a working list does not hold yet (the default ones only where they are
 * shown); Add puts the checked ones at its end.
 */
public class SectionsDialog extends JDialog {
    private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
    private final List<SectionConfig> offered = new ArrayList<SectionConfig>();

    public SectionsDialog(final Component parent, ActiveSections available, final ActiveSections active, boolean showDefaults) {
        super(SwingUtilities.getWindowAncestor(parent), "Add Sections");
        JPanel list = new JPanel();
        list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
        for (SectionConfig section : available) {
            if (active.find(section.getName()) != null || section.isDefault() && !showDefaults)
                continue;
            JCheckBox box = new JCheckBox(section.getName());
            boxes.add(box);
            offered.add(section);
            list.add(box);
        }
        JButton add = new JButton("Add");
        add.addActionListener(e -> {
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isSelected())
                    active.add(offered.get(i).copy());
            }
            if (parent instanceof javax.swing.JComponent)
                ((javax.swing.JComponent) parent).firePropertyChange("sections", false, true);
            dispose();
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(add);
        buttons.add(cancel);
        getContentPane().add(list, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public List<JCheckBox> getBoxes() {
        return boxes;
    }
}
