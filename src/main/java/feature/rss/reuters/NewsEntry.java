package feature.rss.reuters;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Date;

import jclient.ClientApplication;

import feature.rss.ContractSetFactory;
import feature.rss.Headline;
import feature.rss.newswire.NewsSource;

/**
 * One entry of a news tick: version (int), id (UTF; empty for an empty entry), then source code
 * (UTF), title (UTF), time (long millis), flags (int), and from version 7 a payload (int length,
 * bytes). A short or broken entry throws UncheckedIOException.
 */
public class NewsEntry {

	private int version;
	private String id = "";
	private NewsSource source;
	private String title;
	private long time;
	private int flags;
	private byte[] payload;

	public NewsEntry(DataInputStream in) {
		try {
			version = in.readInt();
			id = in.readUTF();
			if (id.length() == 0) {
				return;
			}
			String code = in.readUTF();
			source = ClientApplication.getInstance().getServices().getNewsSources().lookup(code);
			title = in.readUTF();
			time = in.readLong();
			flags = in.readInt();
			if (version >= 7) {
				payload = new byte[in.readInt()];
				in.readFully(payload);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean isEmpty() {
		return id.length() == 0;
	}

	public int getVersion() {
		return version;
	}

	public String getId() {
		return id;
	}

	public NewsSource getSource() {
		return source;
	}

	public byte[] getPayload() {
		return payload;
	}

	/**
	 * Null for a temporary entry whose time has passed.
	 */
	public Headline toHeadline() {
		Headline headline = new Headline(id, title, "", "", new Date(time), time, flags, source);
		if (headline.isTemporary() && headline.hasExpiry() && ContractSetFactory.isExpired(headline)) {
			return null;
		}
		return headline;
	}
}
