// Stand-in for the game's Screen (the game is not served here, and nothing is drawn): a titled list of
// widgets that takes clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<GuiEventListener> children = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	/** Opens the screen at this size: its widgets are built anew. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		clearWidgets();
		init();
	}

	protected void init() {
	}

	protected void repositionElements() {
	}

	public void onClose() {
		minecraft.setScreenAndShow(null);
	}

	public List<? extends GuiEventListener> children() {
		return children;
	}

	protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}

	protected void removeWidget(GuiEventListener widget) {
		children.remove(widget);
	}

	protected void clearWidgets() {
		children.clear();
	}

	/** The stand-in screens' own buttons, labelled by a translation key. */
	protected void addButton(String key, int x, int y, int width, Button.OnPress onPress) {
		addRenderableWidget(Button.builder(Component.translatable(key), onPress).width(width).build()).setPosition(x, y);
	}

	/** Hands a left click to the first widget that takes it. */
	public void mouseClicked(int mouseX, int mouseY) {
		for (GuiEventListener child : List.copyOf(children)) {
			if (child.mouseClicked(mouseX, mouseY)) {
				return;
			}
		}
	}

	/** How the text window shows it: the title, then a line a widget. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("== " + title);
		children.forEach(child -> text.append('\n').append(child));
		return text.toString();
	}
}
