package feature.error;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jutils.Logger;

/**
 * The error report window: the screens are captured when it opens; Save asks for a file and
 * writes the diagnostics bundle (logs, settings and the screen capture) there.
 */
public class ErrorDialog extends JDialog {

	private final ScreenCapturer capturer;
	private File saved;

	public ErrorDialog() {
		this(null);
	}

	public ErrorDialog(Object owner) {
		super(owner instanceof Window ? (Window) owner : null, "Error Report");
		capturer = new ScreenCapturer();
		JLabel text = new JLabel("Save the logs, settings and a screen capture to a file.");
		text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		JButton save = new JButton("Save...");
		save.addActionListener(e -> pickAndSave());
		JButton close = new JButton("Close");
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(save);
		buttons.add(close);
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Asks for the file and saves the report there; a failure is shown to the user. */
	void pickAndSave() {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("error-report.zip"));
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		try {
			File target = save(chooser.getSelectedFile());
			JOptionPane.showMessageDialog(this, "Error report saved to " + target);
			dispose();
		} catch (Exception ex) {
			Logger.logError("Error report not saved", ex);
			JOptionPane.showMessageDialog(this, "Error report not saved: " + ex.getMessage(), getTitle(),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Writes the screen captures and the bundle into the given file. */
	public File save(File target) throws Exception {
		File dir = Files.createTempDirectory("errorreport").toFile();
		File[] shots = new File[capturer.getScreenCount()];
		OutputStream[] out = new OutputStream[shots.length];
		for (int i = 0; i < shots.length; i++) {
			shots[i] = new File(dir, DiagnosticsBundle.SCREENSHOT_NAME + (i + 1) + DiagnosticsBundle.JPG_EXTENSION);
			out[i] = new BufferedOutputStream(new FileOutputStream(shots[i]));
		}
		capturer.dumpScreens(out, false);
		saved = DiagnosticsBundle.saveReport(shots, target);
		dir.delete();
		return saved;
	}

	public File getSaved() {
		return saved;
	}
}
