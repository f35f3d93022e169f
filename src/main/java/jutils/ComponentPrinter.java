/*
 * Prints one component on a single page: the static entry wraps the component, shows the page
 * setup and print dialogs, and the print callback scales the component to fit the chosen page.
 * Failures go to showError, which always logs them and, for one NullPointerException case on a 1.5
 * runtime, first shows a localized error panel.
 */
package jutils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import ji18n.Language;

public class ComponentPrinter implements Printable {
	private final Component component;
	
	public static void print2( Component comp) {
		new ComponentPrinter( comp).doPrint();
	}
	
	private ComponentPrinter( Component clicker) {
		this.component = clicker;
	}

	private void doPrint() {
		try {
			PrinterJob myPrintJob = PrinterJob.getPrinterJob();
			PageFormat pf = myPrintJob.defaultPage();
			PageFormat newpf = myPrintJob.pageDialog( pf);
			/*  place the result to a new PageFormat object */
			if ( newpf == pf)
				return; /* Cancel/CloseBox */
			// Binds this printable to the format the user chose before the print dialog opens.
			myPrintJob.setPrintable( this, newpf);
			if ( myPrintJob.printDialog() ) {
				myPrintJob.print();
			}
		}
		catch ( Throwable e) {
			// Every throwable, printer errors included, is reported with the component as the
			// parent for any dialog.
			showError( e, component);
		}
	}

	public static final void showError(Throwable e, Component parent) {
		if ( "java.lang.NullPointerException".equals(e.getClass().getName()) ) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			// Only traces that pass through the native Windows event handler get the dialog.
			if ( sw.toString().contains( "sun.awt.windows.WComponentPeer.nativeHandleEvent") ) {
				String jversion = System.getProperty("java.version");
				if ( jversion.startsWith("1.5") ) {
					String msg = "Printing_not_supported_jre_1_5";
					JOptionPane.showMessageDialog( parent
											  , createErrorPanel( msg)
											  , Language.getString("Printing_error")
											  , JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		// Logging runs in every case, after the modal dialog closes when one was shown.
		Contract2.logError( e);
	}

	private static JPanel createErrorPanel( String msg) {
		String version = System.getProperty("java.version");
		String version2 = obtator.trader.common.build.BuildInfo.getInstance().getVersion();
		// The message key is formatted with the runtime version and the application build version
		// as its two arguments.
		msg = obtator.ji18n.Messages.format( msg, new String[]{ version, version2});

		JComponent htmlComponent = obtator.veldaren.html.HtmlFactory.getInstance().createComponent( msg, new LinkHandler());
		htmlComponent.setBackground( null);
		JPanel res = new JPanel( new BorderLayout() );
		res.add( htmlComponent, BorderLayout.CENTER);
		return res;
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		if (true)
			return printScaled(g, pageFormat, pageIndex);
		else
			return paintPage(g, pageFormat, pageIndex);
	}

	private int paintPage(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		if (pageIndex > 0)
			return Printable.NO_SUCH_PAGE;
		Graphics2D g2d = (Graphics2D)g;
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		disableDoubleBuffering(component);
		component.paint(g2d);
		enableDoubleBuffering(component);
		return Printable.PAGE_EXISTS;
	}

	private int printScaled(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		if (pageIndex > 0)
			return Printable.NO_SUCH_PAGE;
		Graphics2D g2d = (Graphics2D)g;
		g2d.translate(pageFormat.getImageableX() + 5, pageFormat.getImageableY() + 18);
		AffineTransform aft = new AffineTransform();
		aft.translate(0, 0);
		double wf = pageFormat.getImageableWidth() / component.getWidth();
		double hf = pageFormat.getImageableHeight() / component.getHeight();
		// Taking the smaller factor keeps the aspect ratio and fits both sides; for example a 468
		// by 648 imageable area and a 936 by 400 component give factors 0.5 and 1.62, so the ratio
		// is 0.5.
		double ratio = Math.min(wf, hf);
		g2d.scale(ratio, ratio);
		// Double buffering is off while printing so the component draws straight onto the printer
		// graphics, and is switched back on afterwards.
		disableDoubleBuffering(component);
		component.print(g2d);
		enableDoubleBuffering(component);
		return Printable.PAGE_EXISTS;
	}

	private static void disableDoubleBuffering(Component c) {
		RepaintManager current = RepaintManager.currentManager(c);
		current.setDoubleBufferingEnabled(false);
	}

	private static void enableDoubleBuffering(Component c) {
		RepaintManager current = RepaintManager.currentManager(c);
		current.setDoubleBufferingEnabled(true);
	}
}
