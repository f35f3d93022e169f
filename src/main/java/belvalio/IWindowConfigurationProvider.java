package belvalio;

import javax.swing.JButton;
import jclient.ManagedFrame;

public interface IWindowConfigurationProvider {
	default <R> R getState() {
		return null;
	}

	default boolean isSavable() {
		return false;
	}

	default boolean isLocked() {
		return false;
	}

	default boolean isStateRestorable() {
		return false;
	}

	default void setStateRestorable(boolean value) {
	}

	default <R> R firePropertyChange(String a0, Object a1, Object a2) {
		return null;
	}

	default void addNotify() {
	}

	default void removeNotify() {
	}

	default <R> R addComponentListener(Object a0) {
		return null;
	}

	default <R> R addWindowListener(Object a0) {
		return null;
	}

	default <R> R addWindowStateListener(Object a0) {
		return null;
	}

	default <R> R removeComponentListener(Object a0) {
		return null;
	}

	default <R> R removeWindowListener(Object a0) {
		return null;
	}

	default <R> R removeWindowStateListener(Object a0) {
		return null;
	}

	default <R> R styleButton(JButton a0) {
		return null;
	}

	default void hide() {
	}

	default <R> R setName(String a0) {
		return null;
	}

	default <R> R getClass() {
		return null;
	}

	default boolean isProfilingExcluded() {
		return false;
	}

	default <R> R getExtendedState() {
		return null;
	}

	default void setExtendedState(int state) {
	}

	default <R> R getBounds() {
		return null;
	}

	default <R> R removeListener(Object a0) {
		return null;
	}

	default <R> R addListener(Object a0) {
		return null;
	}

	default boolean isVisible() {
		return false;
	}

	default void setBounds(int x, int y, int width, int height) {
	}

	default boolean isToFrontBlocked() {
		return false;
	}

	default void setVisible(boolean b) {
	}

	default void toFront() {
	}

	default boolean isInitialized() {
		return false;
	}

	default void dispose() {
	}

	default <R> R get(String a0, String a1) {
		return null;
	}

	default <R> R getSaved(WindowConfiguration a0) {
		return null;
	}

	default <R> R setVisible(ManagedFrame a0, boolean a1) {
		return null;
	}

	default <R> R toFront(ManagedFrame a0) {
		return null;
	}
}
