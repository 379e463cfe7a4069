// Example that plays the host (Minecraft with Fabric and Mod Menu): it loads the mod's client entrypoints from
// fabric.mod.json, puts in a player, runs client ticks, draws one HUD frame, then opens the mod's config screen
// as Mod Menu does and draws one more frame, printing everything the stand-in renderer was asked to draw.
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodData;

public final class ExampleHost {

    public static void main(String[] args) {
        // Exactly six arguments are needed, in the order the usage line gives; any other count
        // exits with status 2 before anything loads.
        if (args.length != 6) {
            System.err.println("usage: health maxHealth absorption foodLevel saturation ticks");
            System.exit(2);
        }
        // The client entrypoints run before a player exists or any tick runs, so the mod's tick
        // listener and HUD elements are in place for both.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]),
                new FoodData(Integer.parseInt(args[3]), Float.parseFloat(args[4])));
        // A tick count of zero or less runs no tick.
        for (int tick = Integer.parseInt(args[5]); tick > 0; tick--) {
            minecraft.tick();
        }
        printFrame("HUD", minecraft);

        Screen modList = new Screen(Component.literal("Mods"));
        // get(0) throws if fabric.mod.json declares no modmenu entrypoint.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        minecraft.gui.setScreen(modMenu.getModConfigScreenFactory().create(modList));
        printFrame("Config screen (the HUD dims under it)", minecraft);
    }

    private static void printFrame(String heading, Minecraft minecraft) {
        GuiGraphicsExtractor context = new GuiGraphicsExtractor();
        minecraft.gui.extractRenderState(context);
        System.out.println("== " + heading);
        context.drawn().forEach(System.out::println);
    }
}
