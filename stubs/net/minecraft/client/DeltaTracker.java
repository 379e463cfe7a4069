// Stand-in for Minecraft's frame timing: only passed through to HUD elements.
package net.minecraft.client;

public final class DeltaTracker {
}
