package belvalio;



import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stored state of one window: name, id, bounds, group, flags and the contents it shows.
 */
public class WindowConfiguration {

	private final String name;
	private final String id;
	private String type;
	private String slotId;
	private WindowGroup group = WindowGroup.GROUP_NONE;
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean open;
	private boolean persistent;
	private boolean restorable = true;
	private boolean locked;
	private boolean hibernation;
	private boolean loading;
	private boolean prototype;
	private boolean profiling;
	private final List<AbstractContent> contents = new ArrayList<AbstractContent>();
	private final Map<String, Object> namedContents = new HashMap<String, Object>();
	private final Set<Window> profiledFrames = new LinkedHashSet<Window>();

	public WindowConfiguration(String name, String id) {
		this.name = name;
		this.id = id;
	}

	/**
	 * The bounds moved and shrunk as needed to lie on the screen.
	 */
	public static Rectangle fitBounds(int x, int y, int w, int h) {
		if (GraphicsEnvironment.isHeadless()) {
			return new Rectangle(x, y, w, h);
		}
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		int width = Math.min(w, screen.width);
		int height = Math.min(h, screen.height);
		int left = Math.max(screen.x, Math.min(x, screen.x + screen.width - width));
		int top = Math.max(screen.y, Math.min(y, screen.y + screen.height - height));
		return new Rectangle(left, top, width, height);
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSlotId() {
		return slotId;
	}

	public WindowGroup getGroup() {
		return group;
	}

	public void setGroup(WindowGroup group) {
		this.group = group != null ? group : WindowGroup.GROUP_NONE;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Rectangle getBounds() {
		return new Rectangle(x, y, width, height);
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public boolean isRestorable() {
		return restorable;
	}

	public void setRestorable(boolean restorable) {
		this.restorable = restorable;
	}

	public boolean shouldRestore() {
		return restorable && open;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isHibernation() {
		return hibernation;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setPrototype(boolean prototype) {
		this.prototype = prototype;
	}

	/**
	 * Clears the state of a previous session: the window is not loading. A window saved open stays
	 * open, so its restorer opens it again.
	 */
	public void reset() {
		List<Runnable> waiting;
		synchronized (this) {
			loading = false;
			waiting = new ArrayList<Runnable>(loadedCallbacks);
			loadedCallbacks.clear();
		}
		for (Runnable callback : waiting) {
			callback.run();
		}
	}

	public int getContentCount() {
		return contents.size();
	}

	public AbstractContent getContentAt(int index) {
		return contents.get(index);
	}

	public AbstractContent getContent(int index) {
		return index < contents.size() ? contents.get(index) : null;
	}

	/**
	 * The first content of the given class; a content class made without arguments is added the
	 * first time it is asked for. Null when there is none and none can be made.
	 */
	public AbstractContent getContent(Class contentClass) {
		for (AbstractContent content : contents) {
			if (contentClass.isInstance(content)) {
				return content;
			}
		}
		if (AbstractContent.class.isAssignableFrom(contentClass)) {
			try {
				AbstractContent content = (AbstractContent) contentClass.getDeclaredConstructor().newInstance();
				contents.add(content);
				return content;
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}
		return null;
	}

	/** The extra content of a window shown with this one is saved with it. */
	public void addExtraContentProvider(IExtraContentProvider provider) {
		AbstractContent content = provider == null ? null : provider.asContentProvider().getContent();
		if (content != null && !contents.contains(content)) {
			contents.add(content);
		}
	}

	public void addContent(AbstractContent content) {
		contents.add(content);
	}

	public Object getNamedContent(String key) {
		return namedContents.get(key);
	}

	public void setNamedContent(String key, Object content) {
		namedContents.put(key, content);
	}

	/** The contents kept under a name; those that are text are saved with the layout. */
	public Map<String, Object> getNamedContents() {
		return namedContents;
	}

	public void setProfiling(boolean profiling) {
		this.profiling = profiling;
	}

	public synchronized void registerProfiling(Window frame) {
		profiledFrames.add(frame);
	}

	public synchronized void startProfiling(Window frame) {
		profiledFrames.add(frame);
		profiling = true;
	}

	public synchronized void stopProfiling(Window frame) {
		profiledFrames.remove(frame);
		profiling = !profiledFrames.isEmpty();
	}

	@Override
	public String toString() {
		return "WindowConfiguration[" + name + "," + id + "]";
	}

	private final List<Runnable> loadedCallbacks = new ArrayList<Runnable>();

	/** Runs the callback once the content is loaded: at once when the configuration is not loading. */
	public void whenLoaded(Object owner, Object callback) {
		if (!(callback instanceof Runnable)) {
			return;
		}
		synchronized (this) {
			if (loading) {
				loadedCallbacks.add((Runnable) callback);
				return;
			}
		}
		((Runnable) callback).run();
	}

	public Object findContent(Class contentClass) {
		return getContent(contentClass);
	}

	private boolean contentSaved;

	/** Marks the configuration kept, with its content when asked. */
	public synchronized void save(boolean includeContent) {
		persistent = true;
		contentSaved = includeContent;
	}

	public synchronized boolean isContentSaved() {
		return contentSaved;
	}
}
