/*
 * Rebuilds the pause screen's buttons once vanilla init has returned, dropping every button whose
 * hide flag is set in ModConfig.INSTANCE and packing the rest so no gaps are left. onInit first
 * sorts the current children. Widgets from outside Minecraft, this mod and Mod Menu are set aside
 * untouched. Known buttons are matched by type or translation key. Remaining buttons are sorted by
 * width into small icons or big buttons. The screen is then cleared, the title re-added, and the
 * kept buttons laid into a two-column grid in a fixed order. One or two small buttons are instead
 * placed beside the lowest wide button after layout.
 */
package me.fendeno.removebuttons.client.mixin;

import java.util.ArrayList;
import java.util.List;

import me.fendeno.removebuttons.ModConfig;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.layouts.SpacerElement;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PauseScreen.class, priority = 10000)
public abstract class PauseScreenMixin extends Screen
{
    protected PauseScreenMixin(Component title)
    {
        super(title);
    }

    /**
     * Runs at the end of init, so the vanilla widgets already exist when the scan below reads
     * children().
     */
    @Inject(method = "init", at = @At("RETURN"))
    private void onInit(CallbackInfo ci)
    {
        PauseScreen pauseScreen = (PauseScreen)(Object)this;
        // When the screen is shown without its menu, the rebuild is skipped and the screen is left
        // as built.
        if (!pauseScreen.showsPauseMenu())
        {
            return;
        }

        ModConfig config = ModConfig.INSTANCE;

        // Buttons with a fixed slot in the grid; null means the button is absent or hidden.
        AbstractWidget returnToGame = null;
        AbstractWidget advancements = null;
        AbstractWidget stats = null;
        AbstractWidget options = null;
        AbstractWidget lan = null;
        AbstractWidget disconnect = null;

        // Icon-sized buttons, later put either in a centred row or beside the lowest big button,
        // depending on how many there are.
        List<AbstractWidget> smallButtons = new ArrayList<>();
        
        // Managed big buttons that will be injected into our GridLayout
        AbstractWidget modMenuBig = null;
        List<AbstractWidget> otherBigButtons = new ArrayList<>();

        // Re-added later at their original positions, without being moved or resized.
        List<AbstractWidget> externalModWidgets = new ArrayList<>();

        for (GuiEventListener child : this.children())
        {
            // Text labels are skipped, so clearWidgets removes them; only the title is recreated
            // below.
            if (child instanceof AbstractWidget widget && !(widget instanceof StringWidget))
            {
                // This check comes before any label matching, so a foreign widget is kept even if
                // its label uses a known key.
                if (isExternalModWidget(widget))
                {
                    externalModWidgets.add(widget);
                    continue;
                }

                // The friends button is matched by its type rather than by its label.
                if (widget instanceof FriendsButton)
                {
                    if (config.hidePauseMenuFriends)
                    {
                        // A skipped widget lands in no list, so clearWidgets removes it for good;
                        // every hide flag below works the same way.
                        continue;
                    }
                    smallButtons.add(widget);
                    continue;
                }

                Component msg = widget.getMessage();
                // Only translatable labels can be matched by key; other labels fall to the width
                // rule in the last else branch.
                if (msg != null && msg.getContents() instanceof TranslatableContents translatable)
                {
                    String key = translatable.getKey();
                    if (key != null)
                    {
                        if (key.equals("menu.returnToGame"))
                        {
                            if (config.hidePauseMenuReturnToGame)
                            {
                                continue;
                            }
                            returnToGame = widget;
                        }
                        else if (key.equals("gui.advancements") || key.equals("menu.advancements"))
                        {
                            // Two keys are accepted for the same button here, and likewise for
                            // stats, LAN and disconnect below.
                            if (config.hidePauseMenuAdvancements)
                            {
                                continue;
                            }
                            advancements = widget;
                        }
                        else if (key.equals("gui.stats") || key.equals("menu.stats"))
                        {
                            if (config.hidePauseMenuStats)
                            {
                                continue;
                            }
                            stats = widget;
                        }
                        else if (key.equals("menu.options"))
                        {
                            if (config.hidePauseMenuOptions)
                            {
                                continue;
                            }
                            options = widget;
                        }
                        else if (key.equals("menu.multiplayerOptions.button") || key.equals("menu.shareToLan"))
                        {
                            if (config.hidePauseMenuShareToLan)
                            {
                                continue;
                            }
                            lan = widget;
                        }
                        else if (key.equals("menu.disconnect") || key.equals("menu.returnToMenu"))
                        {
                            if (config.hidePauseMenuDisconnect)
                            {
                                continue;
                            }
                            disconnect = widget;
                        }
                        else if (key.equals("menu.reportBugs"))
                        {
                            if (config.hidePauseMenuReportBugs)
                            {
                                continue;
                            }
                            smallButtons.add(widget);
                        }
                        else if (key.equals("menu.sendFeedback"))
                        {
                            if (config.hidePauseMenuSendFeedback)
                            {
                                continue;
                            }
                            smallButtons.add(widget);
                        }
                        else if (key.equals("menu.playerReporting"))
                        {
                            if (config.hidePauseMenuReportPlayers)
                            {
                                continue;
                            }
                            smallButtons.add(widget);
                        }
                        else if (key.equals("modmenu.title"))
                        {
                            if (config.hidePauseMenuModMenu)
                            {
                                continue;
                            }
                            // Mod Menu's entry can be a narrow icon (under 50 wide), which joins
                            // the small buttons, or a wide button with its own row.
                            if (widget.getWidth() < 50)
                            {
                                smallButtons.add(widget);
                            }
                            else
                            {
                                modMenuBig = widget;
                            }
                        }
                        else if (widget.getWidth() >= 98)
                        {
                            // An unrecognised key is sorted by width: at 98 or more it counts as
                            // big and is later widened to 204, otherwise it is treated as small.
                            otherBigButtons.add(widget);
                        }
                        else
                        {
                            smallButtons.add(widget);
                        }
                    }
                    else
                    {
                        // A translatable label without a key uses the same width rule.
                        if (widget.getWidth() >= 98)
                        {
                            otherBigButtons.add(widget);
                        }
                        else
                        {
                            smallButtons.add(widget);
                        }
                    }
                }
                else
                {
                    if (widget.getWidth() >= 98)
                    {
                        otherBigButtons.add(widget);
                    }
                    else
                    {
                        smallButtons.add(widget);
                    }
                }
            }
        }

        // Clear all widgets from the screen
        this.clearWidgets();

        // Re-add title
        int textWidth = this.font.width(this.title);
        // Centres the title horizontally at y 40; with a width of 320 and a 60-wide title, x is
        // 160 - 30 = 130.
        this.addRenderableWidget(new StringWidget(this.width / 2 - textWidth / 2, 40, textWidth, 9, this.title, this.font));

        // Use GridLayout to pack buttons ONLY for present (visible) buttons
        GridLayout gridLayout = new GridLayout();
        // Padding is 4 left, 4 top, 4 right and 0 bottom, so two neighbouring cells sit 8 pixels
        // apart.
        gridLayout.defaultCellSetting().padding(4, 4, 4, 0);
        // The grid has two columns; full-width entries span both.
        GridLayout.RowHelper helper = gridLayout.createRowHelper(2);

        // Return to Game (if present)
        if (returnToGame != null)
        {
            // The 50-pixel top padding makes room for the title.
            helper.addChild(returnToGame, 2, gridLayout.newCellSettings().paddingTop(50));
        }
        else
        {
            // An empty row keeps the title's room: 46 here and the next row's 4 make 50.
            helper.addChild(SpacerElement.height(0), 2, gridLayout.newCellSettings().paddingTop(46));
        }

        // Advancements / Stats, then Options / LAN
        if (advancements != null && stats != null)
        {
            // Two 98-wide halves plus the 8-pixel gap between them equal the 204 used for
            // full-width rows, so the column edges line up.
            advancements.setWidth(98);
            stats.setWidth(98);
            helper.addChild(advancements);
            helper.addChild(stats);
        }
        else if (advancements != null)
        {
            // A lone button from the pair spans both columns at 204, so the row has no hole.
            advancements.setWidth(204);
            helper.addChild(advancements, 2);
        }
        else if (stats != null)
        {
            stats.setWidth(204);
            helper.addChild(stats, 2);
        }

        // Options and LAN follow the same rule: two halves if both are present, one full-width
        // button otherwise.
        if (options != null && lan != null)
        {
            options.setWidth(98);
            lan.setWidth(98);
            helper.addChild(options);
            helper.addChild(lan);
        }
        else if (options != null)
        {
            options.setWidth(204);
            helper.addChild(options, 2);
        }
        else if (lan != null)
        {
            lan.setWidth(204);
            helper.addChild(lan, 2);
        }

        // Mod Menu and other big buttons
        if (modMenuBig != null)
        {
            modMenuBig.setWidth(204);
            helper.addChild(modMenuBig, 2);
        }

        // Each unrecognised big button gets its own full-width row, in the order the scan met it.
        for (AbstractWidget widget : otherBigButtons)
        {
            widget.setWidth(204);
            helper.addChild(widget, 2);
        }

        // Collect icon row from small buttons
        int numSmall = smallButtons.size();
        // Three or more small buttons form a centred row with 4-pixel spacing; one or two are
        // handled after layout, and none adds nothing.
        if (numSmall > 2) {
            LinearLayout iconButtonRow = LinearLayout.horizontal().spacing(4);
            for (AbstractWidget widget : smallButtons) {
                iconButtonRow.addChild(widget);
            }
            helper.addChild(iconButtonRow, 2, gridLayout.newCellSettings().alignHorizontallyCenter());
        }
        
        // Disconnect
        if (disconnect != null)
        {
            // Disconnect always takes the last row of the grid.
            disconnect.setWidth(204);
            helper.addChild(disconnect, 2);
        }

        // Arrange and add to screen
        gridLayout.arrangeElements();
        // Centres the grid horizontally and puts a quarter of the spare height above it; with a
        // height of 240 and a 140-tall grid, the grid starts at y 25.
        FrameLayout.alignInRectangle(gridLayout, 0, 0, this.width, this.height, 0.5F, 0.25F);
        // Only widgets inside the grid are added here; when there are one or two small buttons
        // they are not in the grid and are added further down.
        gridLayout.visitWidgets(widget -> this.addRenderableWidget(widget));
 
        // External widgets are added after the grid, keeping the positions they had before the
        // clear.
        for (AbstractWidget externalWidget : externalModWidgets)
        {
            this.addRenderableWidget(externalWidget);
        }

        // One or two small buttons are placed beside the lowest big button instead of in an icon row
        if (numSmall > 0 && numSmall <= 2)
        {
            AbstractWidget targetButton = null;
            // Starting at -1 lets any widget at y 0 or lower on the screen become the target.
            int maxY = -1;
            
            // Re-scan children to find the lowest big button after layout
            for (GuiEventListener child : this.children())
            {
                // Any child at least 98 wide counts, external widgets and a wide title included;
                // on equal y the first one found is kept.
                if (child instanceof AbstractWidget widget && widget.getWidth() >= 98)
                {
                    if (widget.getY() > maxY)
                    {
                        maxY = widget.getY();
                        targetButton = widget;
                    }
                }
            }
            
            if (targetButton != null)
            {
                if (numSmall == 1)
                {
                    // Place on the same row, to the left of the target button
                    AbstractWidget small = smallButtons.get(0);
                    // 24 to the left leaves a 4-pixel gap for a 20-wide icon.
                    small.setPosition(targetButton.getX() - 24, targetButton.getY());
                    this.addRenderableWidget(small);
                }
                else
                {
                    // Place on the same row, one to the left and one to the right of the target button
                    AbstractWidget small1 = smallButtons.get(0);
                    AbstractWidget small2 = smallButtons.get(1);
                    
                    small1.setPosition(targetButton.getX() - 24, targetButton.getY());
                    // The second icon goes 4 pixels past the target's right edge.
                    small2.setPosition(targetButton.getX() + targetButton.getWidth() + 4, targetButton.getY());
                    
                    this.addRenderableWidget(small1);
                    this.addRenderableWidget(small2);
                }
            }
            else
            {
                // Fallback when there are no big buttons in the pause menu
                int smallRowY = this.height / 2;
                for (int i = 0; i < numSmall; i++)
                {
                    AbstractWidget small = smallButtons.get(i);
                    // Centres the icons at mid-height; with a width of 320 and two icons the row
                    // is 2*20 + 4 = 44 wide, so the icons start at x 138 and 162.
                    small.setPosition(this.width / 2 - (numSmall * 20 + (numSmall - 1) * 4) / 2 + i * 24, smallRowY);
                    this.addRenderableWidget(small);
                }
            }
        }
    }

    /**
     * Returns true for any widget whose runtime class lies outside the three package prefixes
     * below. A subclass declared elsewhere therefore counts as external even if it extends a
     * vanilla widget.
     */
    private static boolean isExternalModWidget(AbstractWidget widget)
    {
        String className = widget.getClass().getName();

        if (className.startsWith("net.minecraft."))
        {
            return false;
        }

        if (className.startsWith("me.fendeno.removebuttons."))
        {
            return false;
        }

        if (className.startsWith("com.terraformersmc.modmenu."))
        {
            return false;
        }

        return true;
    }
}
