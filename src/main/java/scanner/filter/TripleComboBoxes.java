package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Three combos over a tree of choices: each offers the children of the choice above it, after
 * its prompt; choosing above resets the ones below.
 */
public class TripleComboBoxes
{
    private final DefaultMutableTreeNode tree;
    private final FilterCondition condition;
    private final String[] prompts;
    private final JComboBox[] combos = { new JComboBox(), new JComboBox(), new JComboBox() };

    public TripleComboBoxes(DefaultMutableTreeNode tree, FilterCondition condition, String[] prompts)
    {
        this.tree = tree;
        this.condition = condition;
        this.prompts = prompts;
        fill(0, tree);
        for (int i = 0; i < 2; i++)
        {
            final int level = i;
            combos[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    fill(level + 1, selectedNode(level));
                }
            });
        }
    }

    public JComboBox getFirstCombo()
    {
        return combos[0];
    }

    /** The first level's combo: choosing its prompt (index 0) resets the levels below. */
    public JComboBox getTabs()
    {
        return combos[0];
    }

    public JComboBox getSecondCombo()
    {
        return combos[1];
    }

    public JComboBox getThirdCombo()
    {
        return combos[2];
    }

    /** Chooses the levels of the path ("a|b|c"); null chooses none. */
    public void select(String path)
    {
        combos[0].setSelectedIndex(0);
        if (path == null)
            return;
        String[] levels = path.split("\\|");
        for (int i = 0; i < levels.length && i < combos.length; i++)
            combos[i].setSelectedItem(levels[i]);
    }

    private DefaultMutableTreeNode selectedNode(int level)
    {
        DefaultMutableTreeNode node = tree;
        for (int i = 0; i <= level; i++)
        {
            if (combos[i].getSelectedIndex() <= 0)
                return null;
            node = child(node, String.valueOf(combos[i].getSelectedItem()));
            if (node == null)
                return null;
        }
        return node;
    }

    private static DefaultMutableTreeNode child(DefaultMutableTreeNode node, String name)
    {
        for (Enumeration e = node.children(); e.hasMoreElements();)
        {
            DefaultMutableTreeNode c = (DefaultMutableTreeNode) e.nextElement();
            if (name.equals(String.valueOf(c.getUserObject())))
                return c;
        }
        return null;
    }

    private void fill(int level, DefaultMutableTreeNode parent)
    {
        if (level >= combos.length)
            return;
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(prompts != null && level < prompts.length ? prompts[level] : "");
        if (parent != null && (condition == null || !condition.matches()))
        {
            for (Enumeration e = parent.children(); e.hasMoreElements();)
                model.addElement(String.valueOf(((DefaultMutableTreeNode) e.nextElement()).getUserObject()));
        }
        combos[level].setModel(model);
        combos[level].setEnabled(model.getSize() > 1);
        fill(level + 1, null);
    }
}
