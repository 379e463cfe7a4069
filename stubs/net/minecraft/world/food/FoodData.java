// Stand-in for Minecraft's hunger data: the food level and saturation that the host gives it.
package net.minecraft.world.food;

public class FoodData {
    private final int foodLevel;
    private final float saturationLevel;

    public FoodData(int foodLevel, float saturationLevel) {
        this.foodLevel = foodLevel;
        this.saturationLevel = saturationLevel;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }
}
