// Working replacement for YACL's generated config screen: a row per option, a button per button option, and
// Save Changes, which applies the changed pending values and then runs the save function.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private static final int TOP = 20;
    private static final int ROW_HEIGHT = 12;
    private static final int LEFT = 20;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int CATEGORY_COLOR = 0xFFFFFF55;

    public final YetAnotherConfigLib config;
    private final Screen parent;

    public ConfigScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
        forEachRow((y, entry) -> {
            if (entry instanceof Option<?> option) {
                option.loadPendingValue();
            }
        });
    }

    /** Every category and option in order, with the top y of its row. */
    private void forEachRow(BiConsumer<Integer, Object> row) {
        // Lays out every category in one list, whereas YACL shows each category on its own tab.
        int y = TOP;
        for (ConfigCategory category : config.categories()) {
            row.accept(y, category);
            y += ROW_HEIGHT;
            for (Object entry : category.options()) {
                row.accept(y, entry);
                y += ROW_HEIGHT;
            }
        }
    }

    @Override
    protected void init() {
        forEachRow((y, entry) -> {
            if (entry instanceof ButtonOption button) {
                addRenderableWidget(Button.builder(button.text(), b -> button.action().accept(this, button))
                        .bounds(width / 2, y, 100, ROW_HEIGHT).build());
            }
        });
        addRenderableWidget(Button.builder(Component.literal("Save Changes"), b -> saveChanges())
                .bounds(width / 2 - 50, height - 28, 100, 20).build());
    }

    private void saveChanges() {
        forEachRow((y, entry) -> {
            if (entry instanceof Option<?> option) {
                option.applyValue();
            }
        });
        config.saveFunction().run();
    }

    /** Leaves without applying anything. */
    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(context, mouseX, mouseY, partialTick);
        context.centeredText(font, title, width / 2, 6, TEXT_COLOR);
        forEachRow((y, entry) -> {
            if (entry instanceof ConfigCategory category) {
                context.text(font, category.name().getString(), LEFT, y, CATEGORY_COLOR, true);
            } else if (entry instanceof Option<?> option) {
                context.text(font, option.name().getString(), LEFT + 8, y, TEXT_COLOR, true);
                context.text(font, option.formattedValue(), width / 2, y, TEXT_COLOR, true);
            } else if (entry instanceof ButtonOption button) {
                context.text(font, button.name().getString(), LEFT + 8, y, TEXT_COLOR, true);
            }
        });
    }
}
