// Stand-in for Minecraft's client player: the health, absorption and food values that the host gives it.
package net.minecraft.client.player;

import net.minecraft.world.food.FoodData;

/**
 * Values are fixed at construction, unlike Minecraft's player, whose health, absorption and food
 * change in play.
 */
public class LocalPlayer {
    private final float health;
    private final float maxHealth;
    private final float absorptionAmount;
    private final FoodData foodData;

    public LocalPlayer(float health, float maxHealth, float absorptionAmount, FoodData foodData) {
        this.health = health;
        this.maxHealth = maxHealth;
        this.absorptionAmount = absorptionAmount;
        this.foodData = foodData;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public FoodData getFoodData() {
        return foodData;
    }
}
