package feature.greekportfolio;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

import ji18n.Language;

/**
 * Tells whether the greek portfolio follows its quotes; while it runs it takes the latest quotes
 * every second.
 */
class LiveIndicator extends JLabel
{
	private final Timer timer;
	private boolean running;

	LiveIndicator(final Runnable update)
	{
		timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				update.run();
			}
		});
		stop(false);
	}

	void start()
	{
		running = true;
		setText(Language.get("Live"));
		setForeground(new Color(0, 128, 0));
		timer.start();
	}

	/** Stops; with dim the label shows the portfolio as paused, else it is left blank. */
	void stop(final boolean dim)
	{
		running = false;
		timer.stop();
		setText(dim ? Language.get("Paused") : "");
		setForeground(Color.GRAY);
	}

	boolean isRunning()
	{
		return running;
	}
}
