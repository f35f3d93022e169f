package jclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import feature.mdbuttons.ButtonStateListener;
import jutils.HistogramObserver;
import solleza.settings.TimePeriod;

/**
 * The price histogram of one contract: a bar per price, highest price on top, as long as the
 * number of trades counted at that price against the most counted one. The contract's streamed
 * last prices feed it while the panel is shown.
 */
public class PriceHistogramPanel extends JPanel {
	private static final int ROW = 16;

	private final ClientApplication app;
	private final ErrorCodes contract;
	private final PriceHistogram histogram;
	private final HistogramObserver observer = new HistogramObserver() {
		public <R> R update(SnapshotEvent event) {
			repaint();
			return null;
		}
	};

	public PriceHistogramPanel(ClientApplication app, ErrorCodes contract) {
		this.app = app;
		this.contract = contract;
		histogram = new PriceHistogram(contract, TimePeriod.DEFAULT, true, null, ButtonStateListener.DEFAULT);
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(320, 300));
	}

	public PriceHistogram getHistogram() {
		return histogram;
	}

	/** Opens the histogram of the contract in a window of its own. */
	public static JFrame openWindow(ClientApplication app, ErrorCodes contract) {
		JFrame frame = new JFrame(contract.getSymbol() + " Price Histogram");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new javax.swing.JScrollPane(new PriceHistogramPanel(app, contract)));
		frame.setSize(360, 320);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return frame;
	}

	public void addNotify() {
		super.addNotify();
		histogram.subscribe(observer);
		app.addHistogram(contract, histogram);
	}

	public void removeNotify() {
		super.removeNotify();
		app.removeHistogram(contract, histogram);
		histogram.removeObserver(observer);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		List<Double> prices = Arrays.asList(histogram.getPriceKeys());
		Collections.sort(prices, Collections.reverseOrder());
		double max = histogram.getMaxTickCount(prices);
		FontMetrics fm = g.getFontMetrics();
		int labels = fm.stringWidth("000000.00") + 8;
		int room = Math.max(0, getWidth() - labels - fm.stringWidth("000000") - 12);
		int y = 4;
		for (Double price : prices) {
			long count = histogram.getTickCount(price);
			int width = max > 0 ? (int) Math.round(room * count / max) : 0;
			g.setColor(Color.BLACK);
			g.drawString(contract.getPriceFormatter().format(price, contract, true), 4, y + fm.getAscent());
			g.setColor(new Color(70, 130, 200));
			g.fillRect(labels, y + 2, width, ROW - 4);
			g.setColor(Color.BLACK);
			g.drawString(String.valueOf(count), labels + width + 4, y + fm.getAscent());
			y += ROW;
		}
		if (y + 4 > getHeight() && getPreferredSize().height != y + 4) {
			setPreferredSize(new Dimension(getPreferredSize().width, y + 4));
			revalidate();
		}
	}
}
