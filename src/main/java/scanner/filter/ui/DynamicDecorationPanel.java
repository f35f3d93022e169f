package scanner.filter.ui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.Icons;

import scanner.permission.PermissionChecker;
import scanner.permission.PermissionEvent;

/**
 * The unit after a filter's value and the mark its permission checker asks for; the mark follows
 * the permission events.
 */
public class DynamicDecorationPanel extends JPanel
{
    private final PermissionChecker checker;
    private final JLabel mark = new JLabel(Icons.getIcon(2));

    public DynamicDecorationPanel(String suffix, PermissionChecker checker)
    {
        super(new FlowLayout(FlowLayout.LEADING, 2, 0));
        this.checker = checker;
        setOpaque(false);
        if (suffix != null && suffix.length() > 0)
            add(new JLabel(suffix));
        add(mark);
        update((PermissionEvent) null);
    }

    public void update(PermissionEvent event)
    {
        mark.setVisible(checker.getDecorationSettings().decoration() || (event != null && checker.getDecorationSettings().dynamicDecoration(event)));
        revalidate();
        repaint();
    }
}
