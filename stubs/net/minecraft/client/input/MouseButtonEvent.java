// Stand-in for Minecraft's mouse button event: cursor position in GUI pixels and the button (0 = left).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
