package scanner.filter;

import javax.swing.JComboBox;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A field chosen in three levels (sector, industry, category) from a tree of choices; its value
 * is the chosen path, the levels joined by "|".
 */
public class TripleComboField extends AbstractField
{
    private transient DefaultMutableTreeNode m_tree = new DefaultMutableTreeNode();

    public TripleComboField()
    {
    }

    public TripleComboField(String code)
    {
        super(code);
    }

    public DefaultMutableTreeNode getTree()
    {
        return m_tree;
    }

    public void setTree(DefaultMutableTreeNode tree)
    {
        m_tree = tree;
    }

    /**
     * The path chosen in the combos, the levels joined by "|"; with all set, only a full path
     * counts.
     */
    public static String valueOf(TripleComboBoxes boxes, boolean all)
    {
        StringBuilder sb = new StringBuilder();
        JComboBox[] combos = { boxes.getFirstCombo(), boxes.getSecondCombo(), boxes.getThirdCombo() };
        for (int i = 0; i < combos.length; i++)
        {
            if (combos[i].getSelectedIndex() <= 0)
            {
                if (all)
                    return null;
                break;
            }
            if (sb.length() > 0)
                sb.append('|');
            sb.append(combos[i].getSelectedItem());
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
