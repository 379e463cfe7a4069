// Stand-in for Minecraft's chat screen: a screen under which the HUD is not dimmed.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public ChatScreen() {
        super(Component.literal("Chat"));
    }
}
