/*
 * Registers the client-side receivers for two Eye channels. CLOSE_DEVICE closes the current screen
 * only when it is a GuiMod. OPEN_DEVICE reads a hand, an int array and a compound, then shows a
 * GuiMod around a GuiDevice built from them. Both hand their screen change to client.execute.
 */
package dorberio.eyemod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_2487;

import dorberio.eyemod.gui.GuiDevice;
import dorberio.eyemod.gui.GuiMod;

public class EyeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(Eye.CLOSE_DEVICE, (client, handler, buf, sender) -> client.execute(() -> {
            if (client.field_1755 instanceof GuiMod) client.field_1755.method_25419();
        }));
        ClientPlayNetworking.registerGlobalReceiver(Eye.OPEN_DEVICE, (client, handler, buf, sender) -> {
            // 1 selects field_5810 and any other value field_5808, the same mapping the server
            // uses for NBT_SET.
            class_1268 hand = buf.readInt() == 1 ? class_1268.field_5810 : class_1268.field_5808;
            int[] disabled = buf.method_10787();
            class_2487 prices = buf.method_10798();
            client.execute(() -> client.method_1507(new GuiMod(new GuiDevice(hand, disabled, prices))));
        });
    }
}
