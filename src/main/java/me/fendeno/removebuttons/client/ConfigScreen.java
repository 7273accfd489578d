/*
 * Builds a settings screen with two tabs of checkboxes, one for main-menu buttons and one for
 * pause-menu buttons. Each checkbox writes its value straight into a field of the shared
 * ModConfig.INSTANCE as soon as it is toggled. Only the Done button calls save before returning to
 * the parent screen; closing by other means returns without saving, though the in-memory fields
 * keep their changes. init builds the tab bar and the footer, then repositionElements fits the tab
 * area between the bottom of the tab bar and the top of the footer.
 */
package me.fendeno.removebuttons.client;

import me.fendeno.removebuttons.ModConfig;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.tabs.GridLayoutTab;
import net.minecraft.client.gui.components.tabs.MenuTabBar;
import net.minecraft.client.gui.components.tabs.TabManager;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen
{
    /**
     * Screen to go back to, used by both the Done button and onClose.
     */
    private final Screen parent;
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
    /**
     * The manager calls these callbacks to add the selected tab's widgets to the screen and remove
     * the previous tab's, so only the active tab's checkboxes are live.
     */
    private final TabManager tabManager = new TabManager(x -> this.addRenderableWidget(x), x -> this.removeWidget(x));
    /**
     * Stays null until init runs, which is why repositionElements checks it.
     */
    private MenuTabBar tabNavigationBar;

    public ConfigScreen(Screen parent)
    {
        super(Component.literal("RemoveButtons Config"));
        this.parent = parent;
    }

    @Override
    protected void init()
    {
        // The tabs are constructed here, so their checkboxes take the config values current at the
        // time init runs.
        this.tabNavigationBar = MenuTabBar.builder(tabManager, this.width)
                .addTabs(new MainMenuTab(font), new PauseMenuTab(font))
                .build();
        this.addRenderableWidget(this.tabNavigationBar);

        LinearLayout footer = this.layout.addToFooter(LinearLayout.horizontal().spacing(8));
        // The Done button is the only path that persists the toggled values to storage.
        footer.addChild(Button.builder(Component.translatable("gui.done"), btn -> {
            ModConfig.INSTANCE.save();
            this.minecraft.setScreenAndShow(this.parent);
        }).width(200).build());

        // Widgets placed in the footer layout are not yet on the screen; this adds them and puts
        // them in tab-order group 1, separate from the tab widgets.
        this.layout.visitWidgets(button -> {
            button.setTabOrderGroup(1);
            this.addRenderableWidget(button);
        });

        // Opens on the first tab (Main Menu); the false flag suppresses the click sound.
        this.tabNavigationBar.selectTab(0, false);
        // This must run after the bar exists, because the tab area is computed from the bar's
        // bottom edge.
        this.repositionElements();
    }

    @Override
    protected void repositionElements()
    {
        // Can be reached before init has assigned the bar; in that case nothing is laid out.
        if (this.tabNavigationBar != null) {
            this.tabNavigationBar.arrangeElements(this.width);
            int tabBarBottom = this.tabNavigationBar.getRectangle().bottom();
            // The tab area fills the gap between the tab bar and the footer. For example, with
            // height 300, a bar bottom of 24 and a footer of 33, the area starts at y 24 and is
            // 243 tall.
            ScreenRectangle screenRectangle = new ScreenRectangle(0, tabBarBottom, this.width, this.height - this.layout.getFooterHeight() - tabBarBottom);
            this.tabManager.setTabArea(screenRectangle);
            // Making the header as tall as the tab bar keeps the layout's footer and contents from
            // overlapping it.
            this.layout.setHeaderHeight(tabBarBottom);
            this.layout.arrangeElements();
        }
    }

    @Override
    public void onClose()
    {
        // This path does not call save, so changes stay in memory only.
        this.minecraft.setScreenAndShow(this.parent);
    }

    /**
     * Nine checkboxes in a two-column grid, filled left to right: they form five rows, and the
     * last row holds one box.
     */
    public static class MainMenuTab extends GridLayoutTab
    {
        public MainMenuTab(Font font)
        {
            super(Component.literal("Main Menu"));
            GridLayout.RowHelper rowHelper = this.layout.createRowHelper(2);
            // Padding is 4 pixels horizontally and 8 pixels vertically around each cell.
            rowHelper.defaultCellSetting().padding(4, 8);

            ModConfig config = ModConfig.INSTANCE;
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Friends"), font).selected(config.hideMainMenuFriends).onValueChange((box, val) -> config.hideMainMenuFriends = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Singleplayer"), font).selected(config.hideMainMenuSingleplayer).onValueChange((box, val) -> config.hideMainMenuSingleplayer = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Multiplayer"), font).selected(config.hideMainMenuMultiplayer).onValueChange((box, val) -> config.hideMainMenuMultiplayer = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Realms"), font).selected(config.hideMainMenuRealms).onValueChange((box, val) -> config.hideMainMenuRealms = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Options"), font).selected(config.hideMainMenuOptions).onValueChange((box, val) -> config.hideMainMenuOptions = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Quit"), font).selected(config.hideMainMenuQuit).onValueChange((box, val) -> config.hideMainMenuQuit = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Accessibility"), font).selected(config.hideMainMenuAccessibility).onValueChange((box, val) -> config.hideMainMenuAccessibility = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Language"), font).selected(config.hideMainMenuLanguage).onValueChange((box, val) -> config.hideMainMenuLanguage = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Mod Menu"), font).selected(config.hideMainMenuModMenu).onValueChange((box, val) -> config.hideMainMenuModMenu = val).build());
        }
    }

    /**
     * Eleven checkboxes in the same two-column grid make six rows, and the last row holds one box.
     */
    public static class PauseMenuTab extends GridLayoutTab
    {
        public PauseMenuTab(Font font)
        {
            super(Component.literal("Pause Menu"));
            GridLayout.RowHelper rowHelper = this.layout.createRowHelper(2);
            rowHelper.defaultCellSetting().padding(4, 8);

            ModConfig config = ModConfig.INSTANCE;
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Friends"), font).selected(config.hidePauseMenuFriends).onValueChange((box, val) -> config.hidePauseMenuFriends = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Return To Game"), font).selected(config.hidePauseMenuReturnToGame).onValueChange((box, val) -> config.hidePauseMenuReturnToGame = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Advancements"), font).selected(config.hidePauseMenuAdvancements).onValueChange((box, val) -> config.hidePauseMenuAdvancements = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Statistics"), font).selected(config.hidePauseMenuStats).onValueChange((box, val) -> config.hidePauseMenuStats = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Send Feedback"), font).selected(config.hidePauseMenuSendFeedback).onValueChange((box, val) -> config.hidePauseMenuSendFeedback = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Report Bugs"), font).selected(config.hidePauseMenuReportBugs).onValueChange((box, val) -> config.hidePauseMenuReportBugs = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Open to LAN"), font).selected(config.hidePauseMenuShareToLan).onValueChange((box, val) -> config.hidePauseMenuShareToLan = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Disconnect"), font).selected(config.hidePauseMenuDisconnect).onValueChange((box, val) -> config.hidePauseMenuDisconnect = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Options"), font).selected(config.hidePauseMenuOptions).onValueChange((box, val) -> config.hidePauseMenuOptions = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Mod Menu"), font).selected(config.hidePauseMenuModMenu).onValueChange((box, val) -> config.hidePauseMenuModMenu = val).build());
            rowHelper.addChild(Checkbox.builder(Component.literal("Hide Report Players"), font).selected(config.hidePauseMenuReportPlayers).onValueChange((box, val) -> config.hidePauseMenuReportPlayers = val).build());
        }
    }
}
