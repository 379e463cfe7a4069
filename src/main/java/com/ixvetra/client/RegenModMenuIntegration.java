package com.ixvetra.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Registers the YACL config screen with Mod Menu so it can be opened from the mod list. */
public class RegenModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The YACL builder is called each time the screen is opened, taking the mod list as
        // parent.
        return RegenYaclScreen::create;
    }
}
