package jclient;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import trader.common.WindowDescriptor;

/**
 * A top-level window that shows one content of the program under a title; closing it tells the
 * descriptor.
 */
@SuppressWarnings("serial")
public class ContentWindow extends JFrame {

	private final WindowDescriptor descriptor;

	public ContentWindow(ClientApplication app, WindowDescriptor descriptor, String title) {
		super(title);
		this.descriptor = descriptor;
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(descriptor.getContent(), BorderLayout.CENTER);
		pack();
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				ContentWindow.this.descriptor.closed();
			}
		});
	}

	public WindowDescriptor getDescriptor() {
		return descriptor;
	}
}
