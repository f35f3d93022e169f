package feature.company.fundamentals.ui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;

import jutils.health.HealthMonitor;
import jutils.thread.Animator;

/**
 * Animation task that can gradually change the preferred sizes of
 * a list of components. This task is used to change the width of labels in the
 * Fundamentals Panel
 */
class PreferredSizeAnimator extends Animator {
    /**
     * Maps each recorded label to its preferred size at recording time. These are the full-size
     * targets and the sizes put back on a reverse run.
     */
    private HashMap originalSizes=new HashMap();
    final FundamentalsGridPanel owner;

    /**
     * Instantiates a new PreferredSizeAnimator
     *
     * @param owner the owning panel
     * @param sizeTarget the component who's label preferred sizes are being changed
     */
    public PreferredSizeAnimator(FundamentalsGridPanel owner, FundamentalsGridPanel sizeTarget) {
        super(sizeTarget);
        this.owner=owner;
    }

    void recordPreferredSize(SectionLabel label) {
        originalSizes.put(label,label.getPreferredSize());
    }

    @Override
    protected void onComplete() {
        // Nothing is restored or laid out while the application is stopping.
        if(HealthMonitor.isStopping()) {
            return;
        }
        waitForEnd();
        // A reverse run restores the recorded sizes and keeps the animator set. Only a forward run
        // clears the animator and both flags, then applies the layout.
        if(!isForward()) {
            // Put the recorded sizes back
            Iterator labels=originalSizes.keySet().iterator();
            while(labels.hasNext()) {
                SectionLabel label=(SectionLabel)labels.next();
                label.setPreferredSize((Dimension)originalSizes.get(label));
            }
            return;
        }
        FundamentalsGridPanel.setAnimator(owner,(PreferredSizeAnimator)null);
        FundamentalsGridPanel.setAnimationPending(owner,false);
        FundamentalsGridPanel.setAnimating(owner,false);
        owner.applyLayout(FundamentalsGridPanel.getLogic(owner).getLayouts().get(FundamentalsGridPanel.getLayoutKey(owner)));
    }

    /**
     * Sets the label preferred sizes to the given percentage of final value
     *
     * @param percentage percentage defines the percentage of total growth to be
     * applied to the label preferred size
     */
    @Override
    protected void applyProgress(double percentage) {
        Iterator labels=originalSizes.keySet().iterator();
        while(labels.hasNext()) {
            SectionLabel label=(SectionLabel)labels.next();
            Dimension originalSize=(Dimension)originalSizes.get(label);
            // Width scales with progress and height stays fixed. At 0.5, a label recorded 200 wide
            // becomes 100 wide.
            Dimension newSize=new Dimension((int)(
                                                     originalSize.width*percentage),
                                                    originalSize.height);
            label.setPreferredSize(newSize);
        }
        ((FundamentalsGridPanel)getTarget()).updateColumnWidths();
        ((FundamentalsGridPanel)getTarget()).updateLayout();
        ((FundamentalsGridPanel)getTarget()).revalidate();
    }

    @Override
    protected void onStop() {
        ((FundamentalsGridPanel)getTarget()).updateLayout();
        ((FundamentalsGridPanel)getTarget()).revalidate();
        // A stopped reverse run restarts the resize timer, while a stopped forward run clears the
        // animator state. Both then reapply the current layout.
        if(!isForward()) {
            owner.resizeTimer.restart();
        } else {
            FundamentalsGridPanel.setAnimator(owner,(PreferredSizeAnimator)null);
            FundamentalsGridPanel.setAnimationPending(owner,false);
            FundamentalsGridPanel.setAnimating(owner,false);
        }
        owner.applyLayout(FundamentalsGridPanel.getLogic(owner).getLayouts().get(FundamentalsGridPanel.getLayoutKey(owner)));
    }
}
