package feature.rss.research;

import javax.swing.JComponent;

/**
 * A task on a component: performs its work, then lays out and repaints the component.
 */
public abstract class ComponentTask implements Runnable {

    private final JComponent component;

    protected ComponentTask(JComponent component) {
        this.component = component;
    }

    public JComponent getComponent() {
        return component;
    }

    public void run() {
        perform();
        component.revalidate();
        component.repaint();
    }

    protected abstract void perform();
}
