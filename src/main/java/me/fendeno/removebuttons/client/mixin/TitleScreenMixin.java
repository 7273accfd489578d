/*
 * Runs after the title screen's init to drop the widgets that ModConfig flags select, then re-lays
 * out what is left. Widgets are matched by class (FriendsButton) or by the translation key of
 * their message. Widgets whose class is outside Minecraft, this mod and ModMenu are skipped in
 * both passes. Removal happens first, so the layout pass only sees surviving children: big buttons
 * go in a centred 200 px column, Options and Quit share the final row, and the small buttons
 * either flank that row or get a row of their own.
 */
package me.fendeno.removebuttons.client.mixin;

import com.mojang.realmsclient.gui.screens.RealmsNotificationsScreen;

import java.util.ArrayList;
import java.util.List;

import me.fendeno.removebuttons.ModConfig;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that hooks into TitleScreen to remove main menu buttons according to
 * {@link ModConfig} and re-lay out the remaining ones.
 */
@Mixin(value = TitleScreen.class, priority = 10000)
public abstract class TitleScreenMixin extends Screen {

    /**
     * Shadowed so the hook can clear it; the target field is declared nullable.
     */
    @Shadow private @Nullable RealmsNotificationsScreen realmsNotificationsScreen;

    /**
     * Exists only because the mixin extends Screen; the mixin class itself is never instantiated,
     * so this body never runs.
     */
    protected TitleScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        // The config is read on every init, so a changed flag takes effect the next time the
        // screen is initialised.
        ModConfig config = ModConfig.INSTANCE;

        // ==================== Hiding Realms also drops the notifications overlay ====================
        if (config.hideMainMenuRealms) {
            // Clearing this field drops the Realms notifications overlay along with the Realms
            // button.
            this.realmsNotificationsScreen = null;
        }

        // ==================== Remove + hide individual buttons ====================
        List<GuiEventListener> toRemove = new ArrayList<>();
        // Matches are only collected here; removing inside this loop would change the children
        // list while it is being iterated.
        for (GuiEventListener child : this.children()) {
            if (child instanceof AbstractWidget widget) {
                // Foreign widgets are never removed, even when their key matches a hidden vanilla
                // key.
                if (isExternalModWidget(widget)) continue;
                // The Friends button is matched by class rather than by translation key.
                if (widget instanceof FriendsButton && config.hideMainMenuFriends) {
                    toRemove.add(widget);
                    continue;
                }
                Component msg = widget.getMessage();
                // Only widgets whose label is a translation key can be matched; literal-text
                // labels fall through untouched.
                if (msg != null && msg.getContents() instanceof TranslatableContents translatable) {
                    String key = translatable.getKey();
                    if (key != null) {
                        if (config.hideMainMenuSingleplayer && key.equals("menu.singleplayer")) {
                            toRemove.add(widget);
                            continue;
                        }
                        if (config.hideMainMenuMultiplayer && key.equals("menu.multiplayer")) {
                            toRemove.add(widget);
                            continue;
                        }
                        if (config.hideMainMenuRealms && key.equals("menu.online")) {
                            toRemove.add(widget);
                            continue;
                        }
                        if (config.hideMainMenuOptions && key.equals("menu.options")) {
                            toRemove.add(widget);
                            continue;
                        }
                        if (config.hideMainMenuQuit && key.equals("menu.quit")) {
                            toRemove.add(widget);
                            continue;
                        }
                        // Either of two keys identifies the accessibility button.
                        if (config.hideMainMenuAccessibility && (key.equals("options.accessibility") || key.equals("narrator.button.accessibility"))) {
                            toRemove.add(widget);
                            continue;
                        }
                        if (config.hideMainMenuLanguage && key.equals("options.language")) {
                            toRemove.add(widget);
                            continue;
                        }
                        // This single key covers both ModMenu's wide button and its icon button,
                        // so both are hidden together.
                        if (config.hideMainMenuModMenu && key.equals("modmenu.title")) {
                            toRemove.add(widget);
                            continue;
                        }
                    }
                }
            }
        }
        // Deferred removal, applied after the scan has finished.
        for (GuiEventListener widget : toRemove) {
            this.removeWidget(widget);
        }

        // ==================== Reposition remaining buttons + small buttons ====================
        // Collect all widgets and their classifications
        AbstractWidget singleplayer = null;
        AbstractWidget multiplayer = null;
        AbstractWidget realms = null;
        AbstractWidget options = null;
        AbstractWidget quit = null;
        List<AbstractWidget> smallButtons = new ArrayList<>();
        AbstractWidget modMenuBig = null;

        // Second pass over the survivors only. If two widgets share a key, the later one
        // overwrites the earlier slot, and only that one is repositioned.
        for (GuiEventListener child : this.children()) {
            if (!(child instanceof AbstractWidget widget)) continue;
            if (isExternalModWidget(widget)) continue;

            // Friends button is always a small button
            if (widget instanceof FriendsButton) {
                smallButtons.add(widget);
                continue;
            }

            Component msg = widget.getMessage();
            if (msg == null || !(msg.getContents() instanceof TranslatableContents translatable)) continue;
            String key = translatable.getKey();
            if (key == null) continue;

            if (key.equals("menu.singleplayer")) {
                singleplayer = widget;
            } else if (key.equals("menu.multiplayer")) {
                multiplayer = widget;
            } else if (key.equals("menu.online")) {
                realms = widget;
            } else if (key.equals("menu.options")) {
                options = widget;
            } else if (key.equals("menu.quit")) {
                quit = widget;
            } else if (key.equals("options.language")) {
                smallButtons.add(widget);
            } else if (key.equals("options.accessibility") || key.equals("narrator.button.accessibility")) {
                smallButtons.add(widget);
            } else if (key.equals("modmenu.title")) {
                // ModMenu can render as both a big button and a small icon button.
                if (widget.getWidth() < 50) {
                    smallButtons.add(widget);
                } else {
                    modMenuBig = widget;
                }
            }
        }

        // Stack the big buttons starting at y = height/4 + 48, one row every 24 px.
        int y = this.height / 4 + 48;

        // Singleplayer (width 200)
        if (singleplayer != null) {
            // width / 2 - 100 centres a 200 px button. For example, width 854 gives x 327, and
            // height 480 puts this first row at y 480 / 4 + 48 = 168.
            singleplayer.setPosition(this.width / 2 - 100, y);
            singleplayer.setWidth(200);
            y += 24;
        }
        if (multiplayer != null) {
            multiplayer.setPosition(this.width / 2 - 100, y);
            multiplayer.setWidth(200);
            y += 24;
        }
        if (realms != null) {
            realms.setPosition(this.width / 2 - 100, y);
            realms.setWidth(200);
            y += 24;
        }

        // ModMenu big button
        if (modMenuBig != null) {
            modMenuBig.setPosition(this.width / 2 - 100, y);
            modMenuBig.setWidth(200);
            y += 24;
        }

        // Options + Quit row (98 each) or single button (200)
        AbstractWidget lastRowLeft = null;
        AbstractWidget lastRowRight = null;
        // Two 98 px buttons plus a 4 px gap span exactly the 200 px column, so Quit starts at
        // width / 2 + 2.
        if (options != null && quit != null) {
            options.setPosition(this.width / 2 - 100, y);
            options.setWidth(98);
            quit.setPosition(this.width / 2 + 2, y);
            quit.setWidth(98);
            lastRowLeft = options;
            lastRowRight = quit;
        } else if (options != null) {
            options.setPosition(this.width / 2 - 100, y);
            options.setWidth(200);
            lastRowLeft = options;
        } else if (quit != null) {
            quit.setPosition(this.width / 2 - 100, y);
            quit.setWidth(200);
            lastRowLeft = quit;
        }

        // Small buttons (accessibility, language, modMenu small, friends)
        // One or two go beside the last row; more get a row of their own.
        int numSmall = smallButtons.size();
        if (numSmall > 0) {
            // Beside-the-row placement needs an Options or Quit row to attach to. Without one,
            // even a single small button gets its own row.
            if (numSmall <= 2 && lastRowLeft != null) {
                // First small button left of the row, second one right of it.
                if (numSmall == 1) {
                    // Places the button's left edge 24 px left of the column.
                    smallButtons.get(0).setPosition(this.width / 2 - 100 - 24, lastRowLeft.getY());
                } else {
                    smallButtons.get(0).setPosition(this.width / 2 - 100 - 24, lastRowLeft.getY());
                    // The second button starts 4 px past the column's right edge.
                    smallButtons.get(1).setPosition(this.width / 2 + 100 + 4, lastRowLeft.getY());
                }
                y += 24;
            } else {
                // Place small buttons in a dedicated row, moving options/quit one row down.
                int smallRowY = y;
                // The small row takes the slot the Options/Quit row had, and that row moves down
                // 24 px. Only positions change here; the widths set earlier are kept.
                y += 24;
                if (options != null && quit != null) {
                    options.setPosition(this.width / 2 - 100, y);
                    quit.setPosition(this.width / 2 + 2, y);
                } else if (options != null) {
                    options.setPosition(this.width / 2 - 100, y);
                } else if (quit != null) {
                    quit.setPosition(this.width / 2 - 100, y);
                }

                for (int i = 0; i < numSmall; i++) {
                    AbstractWidget w = smallButtons.get(i);
                    // The index is shifted by one because the helper expects 1-based positions.
                    // The fixed 20 px width assumes every small button is that wide.
                    int x = getHorizontalPosition(i + 1, numSmall, 20);
                    w.setPosition(x, smallRowY);
                }
                y += 24;
            }
        } else if (lastRowLeft != null) {
            y += 24;
        }
    }

    /**
     * Positions buttons horizontally centered with a 4 px gap between them.
     *
     * @param currentButton the 1-based index of the current button
     * @param numberOfButtons total number of buttons in the row
     * @param buttonWidth width of each button
     * @return the x position for the button
     */
    private int getHorizontalPosition(int currentButton, int numberOfButtons, int buttonWidth) {
        // For example, 3 buttons of 20 px give a total of 3 * 20 + 2 * 4 = 68. With width 854 the
        // first x is 427 - 34 = 393, and the second is 393 + 24 = 417.
        int totalWidth = numberOfButtons * buttonWidth + (numberOfButtons - 1) * 4;
        return this.width / 2 - totalWidth / 2 + (currentButton - 1) * (buttonWidth + 4);
    }

    // ==================== Helpers ====================

    // Widgets from other mods (besides ModMenu) are left untouched.
    private static boolean isExternalModWidget(AbstractWidget widget) {
        // The check uses the runtime class name, so a subclass declared in another package counts
        // as external even if it extends a vanilla button.
        String className = widget.getClass().getName();
        if (className.startsWith("net.minecraft.")) return false;
        if (className.startsWith("me.fendeno.removebuttons.")) return false;
        if (className.startsWith("com.terraformersmc.modmenu.")) return false;
        return true;
    }
}
