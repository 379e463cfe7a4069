/*
 * Builds the config screen over the single shared config instance, with one category per HUD. Each
 * category offers visibility, display mode, colour, scale, a position-editor button and a reset
 * button. Every option binding reads and writes the config object's fields directly, and saving
 * the screen writes the whole config to disk. Helper methods build the per-HUD controls so both
 * categories get identical options, each bound to its own HudSettings.
 */
package com.ixvetra.client;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds the YACL-powered in-game config screen for the two HUD elements:
 * the regen-timer HUD and the health HUD, each with independent visibility,
 * text colour, text scale, and position.
 */
public final class RegenYaclScreen {

    private RegenYaclScreen() {
    }

    /**
     * The parent is the screen shown again when the config screen closes; the config is fetched
     * first so every lambda below captures the loaded instance.
     */
    public static Screen create(Screen parent) {
        // Both categories bind to this one object, which is also what the HUD renderers read each
        // frame, so applied changes show up on the HUD immediately.
        RegenConfig config = RegenConfig.get();

        // --- Regen Timer (HUD #1) category ---
        ConfigCategory regenCategory = ConfigCategory.createBuilder()
                .name(Component.literal("Regen Timer"))
                .option(showHudOption(config.regenHud))
                .option(Option.<RegenConfig.DisplayMode>createBuilder()
                        .name(Component.literal("Show"))
                        .binding(RegenConfig.DisplayMode.BOTH,
                                () -> config.displayMode,
                                v -> config.displayMode = v)
                        .controller(opt -> EnumControllerBuilder.create(opt)
                                .enumClass(RegenConfig.DisplayMode.class))
                        .build())
                .option(colorOption(config.regenHud))
                .option(textScaleOption(config.regenHud))
                .option(positionButton(config.regenHud,
                        () -> RegenHudRenderer.currentText(config),
                        config.healthHud, HealthHudRenderer::currentText))
                .option(resetPositionButton(config, config.regenHud,
                        RegenConfig.REGEN_HUD_DEFAULT_X, RegenConfig.REGEN_HUD_DEFAULT_Y))
                .build();

        // --- Health display (HUD #2) category ---
        ConfigCategory healthCategory = ConfigCategory.createBuilder()
                .name(Component.literal("Health Display"))
                .option(showHudOption(config.healthHud))
                .option(Option.<RegenConfig.HealthDisplayMode>createBuilder()
                        .name(Component.literal("Show"))
                        .binding(RegenConfig.HealthDisplayMode.FRACTION,
                                () -> config.healthDisplayMode,
                                v -> config.healthDisplayMode = v)
                        .controller(opt -> EnumControllerBuilder.create(opt)
                                .enumClass(RegenConfig.HealthDisplayMode.class))
                        .build())
                .option(colorOption(config.healthHud))
                .option(textScaleOption(config.healthHud))
                .option(positionButton(config.healthHud,
                        HealthHudRenderer::currentText,
                        config.regenHud, () -> RegenHudRenderer.currentText(config)))
                .option(resetPositionButton(config, config.healthHud,
                        RegenConfig.HEALTH_HUD_DEFAULT_X, RegenConfig.HEALTH_HUD_DEFAULT_Y))
                .build();

        // Save writes the whole config, including positions changed through the editor or reset
        // buttons.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Regen Timer"))
                .category(regenCategory)
                .category(healthCategory)
                .save(config::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * The default of true matches the initial enabled value. The tick box decides whether the
     * renderer draws the element at all.
     */
    private static Option<Boolean> showHudOption(HudSettings settings) {
        return Option.<Boolean>createBuilder()
                .name(Component.literal("Show HUD"))
                .binding(true, () -> settings.enabled, v -> settings.enabled = v)
                .controller(TickBoxControllerBuilder::create)
                .build();
    }

    /**
     * Colours round-trip as ARGB ints. Building the Color with alpha enabled keeps the top byte,
     * and getRGB returns the packed ARGB value, so a chosen alpha reaches textColor. The default
     * is opaque white.
     */
    private static Option<Color> colorOption(HudSettings settings) {
        return Option.<Color>createBuilder()
                .name(Component.literal("Text Color"))
                .binding(new Color(0xFFFFFFFF, true),
                        () -> new Color(settings.textColor, true),
                        v -> settings.textColor = v.getRGB())
                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                .build();
    }

    /**
     * The slider limits scale to 0.5 to 3.0 in 0.05 steps, shown as, for example, "1.25x". Only
     * exactly 1.0 takes the renderer's unscaled drawing path.
     */
    private static Option<Float> textScaleOption(HudSettings settings) {
        return Option.<Float>createBuilder()
                .name(Component.literal("Text Size"))
                .binding(1.0f, () -> settings.textScale, v -> settings.textScale = v)
                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.5f, 3.0f)
                        .step(0.05f)
                        .valueFormatter(v -> Component.literal(String.format("%.2fx", v))))
                .build();
    }

    /**
     * Opens the drag editor with the config screen as its parent, so Done returns there. The
     * editor changes the given settings and draws the other HUD's current text as a snap target.
     * The two categories pass the pair in opposite order.
     */
    private static ButtonOption positionButton(HudSettings settings, Supplier<String> textSupplier,
                                               HudSettings other, Supplier<String> otherTextSupplier) {
        return ButtonOption.createBuilder()
                .name(Component.literal("Position"))
                .text(Component.literal("Edit Position"))
                .action((yaclScreen, buttonOption) -> Minecraft.getInstance().gui.setScreen(
                        new RegenPositionScreen(yaclScreen, settings, textSupplier, other, otherTextSupplier)))
                .build();
    }

    /**
     * Puts the anchors back at top-left and the fractions at the given defaults. It then saves
     * immediately, because this edit is made directly on the settings rather than through an
     * option binding.
     */
    private static ButtonOption resetPositionButton(RegenConfig config, HudSettings settings,
                                                    double defaultX, double defaultY) {
        return ButtonOption.createBuilder()
                .name(Component.literal("Reset Position"))
                .text(Component.literal("Reset"))
                .action((yaclScreen, buttonOption) -> {
                    settings.resetPosition(defaultX, defaultY);
                    config.save();
                })
                .build();
    }
}
