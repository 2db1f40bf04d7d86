// Stand-in for Forge (host), not its code: view settings of this frame.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
    private final float partialTicks;

    /**
     * Carries only partial ticks; Forge's event also carries the renderer and the camera info.
     */
    public EntityViewRenderEvent(float partialTicks) { this.partialTicks = partialTicks; }

    public static class FogColors extends EntityViewRenderEvent {
        private float red;
        private float green;
        private float blue;

        public FogColors(float partialTicks, float red, float green, float blue) {
            super(partialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() { return red; }

        public float getGreen() { return green; }

        public float getBlue() { return blue; }

        public void setRed(float red) { this.red = red; }

        public void setGreen(float green) { this.green = green; }

        public void setBlue(float blue) { this.blue = blue; }
    }
}
