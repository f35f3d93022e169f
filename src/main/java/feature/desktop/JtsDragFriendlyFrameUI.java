/*
 * UI delegate for a DragFriendlyInternalFrame. It puts a BladeHolderPanel in the north pane and
 * hands insets and content hit tests to the frame itself. Default dragging is off. The
 * TranslatedMouseListener is created on the first request and reused after that. installBlade
 * moves the blade panel from an owner's root pane UI into the holder, so createNorthPane must have
 * run before it.
 */
package feature.desktop;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.event.MouseInputListener;

import veldaren.plaf.BladePanel;
import veldaren.plaf.BladeRootPaneUI;
import veldaren.plaf.JtsInternalFrameUI;
import veldaren.plaf.blade.BladeAware;

public class JtsDragFriendlyFrameUI
  extends JtsInternalFrameUI
{
  private MouseInputListener m_translatedListener;
  private BladeHolderPanel m_bladeHolder;
  
  public BladeHolderPanel getBladeHolder()
  {
    return this.m_bladeHolder;
  }
  
  @Override
  protected boolean usesDefaultDrag()
  {
    return false;
  }
  
  @Override
  public Insets getResizeInsets()
  {
    return ((DragFriendlyInternalFrame)this.frame).getResizeInsets();
  }
  
  @Override
  public Insets getOuterInsets()
  {
    return ((DragFriendlyInternalFrame)this.frame).getOuterInsets();
  }
  
  public JtsDragFriendlyFrameUI(DragFriendlyInternalFrame internalFrame)
  {
    super(internalFrame);
  }
  
  @Override
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
  }
  
  @Override
  protected JComponent createNorthPane(JInternalFrame w)
  {
    // The holder is stored so that installBlade and bladeHolderOf can reach it, and each call
    // replaces it with a new panel.
    this.m_bladeHolder = new BladeHolderPanel(new BorderLayout(0, 1));
    return this.m_bladeHolder;
  }
  
  public MouseInputListener getTranslatedListener()
  {
    MouseInputListener listener = this.m_translatedListener;
    if (!FrameOwner.shortCircuit)
    {
      if (listener == null) {
        this.m_translatedListener = new TranslatedMouseListener(this);
      }
      listener = this.m_translatedListener;
    }
    return listener;
  }
  
  @Override
  public boolean isContentHit(Point point)
  {
    return ((DragFriendlyInternalFrame)this.frame).isContentHit(point);
  }
  
  public void installBlade(FrameOwner owner)
  {
    JRootPane rootPane = owner.getRootPane();
    BladeRootPaneUI ui = (BladeRootPaneUI)rootPane.getUI();
    BladePanel m_bladePanel = ui.getBladePanel();
    // The blade panel is cleared and bound to this frame's root pane before it joins the holder.
    // It then takes the owner's menu bar, and the owner's UI updates the blade.
    m_bladePanel.clear();
    m_bladePanel.setRootPane(frame.getRootPane());
    this.m_bladeHolder.add(m_bladePanel, "Center");
    m_bladePanel.setMenuBar(rootPane.getJMenuBar());
    ui.updateBlade();
    // onBladeInstalled is called only for owners that implement BladeAware, and only after the
    // blade is fully set up.
    if (FrameOwner.shortCircuit || (owner instanceof BladeAware))
    {
      ((BladeAware)owner).onBladeInstalled();
    }
  }
  
  static BladeHolderPanel bladeHolderOf(JtsDragFriendlyFrameUI ui)
  {
    return ui.m_bladeHolder;
  }
}
