package jclient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The bulletins beside the main window's toolbar: the latest bulletin, all of them in the tool tip.
 * It blinks while its bulletin window blinks; a click marks the bulletins seen.
 */
public class BulletinContentPanel extends JPanel {
	private static final Color BLINK = new Color(255, 220, 120);

	private final BulletinHolder holder;
	private final JLabel text = new JLabel(" ");
	private final Timer timer = new Timer(500, e -> refresh());
	private boolean lit;

	public BulletinContentPanel() {
		this(null, null, null);
	}

	public BulletinContentPanel(ToolbarPanel a0, BulletinHolder a1, Object a2) {
		super(new BorderLayout());
		holder = a1;
		setOpaque(false);
		text.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 8, 0, 8));
		add(text, BorderLayout.CENTER);
		if (holder == null)
			return;
		ClientApplication.getInstance().register(BulletinHolder.class, holder);
		BulletinWindow.subscribe();
		text.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				BulletinWindow window = BulletinHolder.getWindow(holder);
				if (window != null) {
					window.setActive(false);
					new BulletinBlinkTask(holder).run();
					refresh();
				}
			}
		});
	}

	public void addNotify() {
		super.addNotify();
		if (holder != null)
			timer.start();
	}

	public void removeNotify() {
		super.removeNotify();
		timer.stop();
	}

	/** Shows the latest bulletin and, while the window blinks, lights up every other time. */
	public <R> R refresh() {
		BulletinWindow window = BulletinHolder.getWindow(holder);
		if (window == null)
			return null;
		List<String> bulletins = window.getBulletins();
		if (!bulletins.isEmpty()) {
			text.setText("Bulletins (" + bulletins.size() + "): " + bulletins.get(bulletins.size() - 1));
			text.setToolTipText(String.join(" | ", bulletins));
		}
		lit = window.isBlinking() && !lit;
		setOpaque(lit);
		setBackground(BLINK);
		repaint();
		return null;
	}
}
