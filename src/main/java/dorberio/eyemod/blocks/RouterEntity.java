/*
 * Holds a router's queue of Message objects and moves them on during the server tick. On about 2
 * ticks in 10, the head message is handed to the EyeDevice stack whose "user" tag matches its
 * receiver. If no player in any server world holds or carries such a stack, the message goes to
 * the back of the queue. Queue size then drives the overload explosion and the SMOKE and FIRE
 * properties. The list is saved to and loaded from NBT, and that same NBT feeds the client sync
 * data.
 */
package dorberio.eyemod.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import dorberio.eyemod.Eye;
import dorberio.eyemod.items.EyeDevice;
import dorberio.eyemod.util.Message;

public class RouterEntity extends class_2586 {
    /**
     * Order matters: index 0 is the next message tried, failed deliveries are appended, and the
     * overload trim never removes the last 50 entries.
     */
    public List<Message> messages = new ArrayList<>();
    public RouterEntity(class_2338 pos, class_2680 state) {
        super(Eye.ROUTER_ENTITY, pos, state);
    }

    /**
     * Appends without limit; growth is bounded only by the overload check in tick.
     */
    public void storeMessage(Message message) {
        messages.add(message);
    }


    static void tick(class_1937 world, class_2338 pos, class_2680 state, RouterEntity routerEntity) {
        // Delivery, explosions and state changes run only on the server world.
        if(!world.field_9236) {
            if (world.field_9229.nextInt(10) <= 1) {
                if (world.method_8479(pos) || routerEntity.messages.size() > 0) {
                    if (!routerEntity.messages.isEmpty()) {
                        // The head is removed before the phone lookup; re-adding it on failure
                        // rotates it to the back, so one unreachable receiver does not block the
                        // messages behind it.
                        Message msg = routerEntity.messages.get(0);
                        System.out.println(msg.getSender());
                        routerEntity.messages.remove(0);
                        class_1799 phone = getPhone(world, msg.getReciever());
                        if(phone != null) msg.sendTo(phone);
                        else {
                            routerEntity.messages.add(msg);
                        }
                    }
                }
            }
            // overloaded router explodes and drops part of its queue
            if (routerEntity.messages.size() > 100) {
                // The explosion is centred just above the block, with power 2 and fire enabled.
                world.method_8537(null, pos.method_10263() + 0.5F, pos.method_10264() + 1.1F, pos.method_10260() + 0.5F, 2.0F, true, class_1927.class_4179.field_18685);
                world.method_8501(pos, state.method_11657(Router.ON, false));
                // Makes up to 40 removals, each at a random index below size - 50, while more than
                // 50 messages remain. For example, 101 messages lose 40 and leave 61; the last 50
                // positions are never chosen.
                for(int i = 0; i < 40; i++) {
                    if(routerEntity.messages.size() > 50) routerEntity.messages.remove(world.field_9229.nextInt(routerEntity.messages.size() - 50));
                }
            }
            // Marks the block entity changed so that the altered queue is saved.
            routerEntity.method_5431();
            // Re-reads the state from the world so that an ON change made during an explosion is
            // not overwritten by the older state passed in.
            checkData(world, pos, world.method_8320(pos), routerEntity);
        }
    }

    private static void checkData(class_1937 world, class_2338 pos, class_2680 state, RouterEntity routerEntity) {
        // Thresholds: an empty queue clears both flags, 1 to 80 messages show smoke only, and more
        // than 80 add fire.
        if(routerEntity.messages.size() <= 0) {
            world.method_8501(pos, state.method_11657(Router.SMOKE, false).method_11657(Router.FIRE, false));
        } else if(routerEntity.messages.size() <= 80) {
            world.method_8501(pos, state.method_11657(Router.SMOKE, true).method_11657(Router.FIRE, false));
        } else {
            world.method_8501(pos, state.method_11657(Router.SMOKE, true).method_11657(Router.FIRE, true));
        }
    }

    private static class_1799 getPhone(class_1937 world, String name) {
        // Searches every world on the server and checks each player's hands before the main
        // inventory. The first stack whose "user" string equals name is returned, or null if none
        // matches.
        for(class_1937 serverWorld : world.method_8503().method_3738()) {
            for(class_1657 player : serverWorld.method_18456()) {
                class_1268 hand = null;
                if(player.method_5998(class_1268.field_5808).method_7909() instanceof EyeDevice) hand = class_1268.field_5808;
                else if(player.method_5998(class_1268.field_5810).method_7909() instanceof EyeDevice) hand = class_1268.field_5810;
                if(hand != null && player.method_5998(hand).method_7948().method_10558("user").equals(name)) {
                    return player.method_5998(hand);
                }
                // Offhand stacks are only checked by the hand test above; this loop covers the
                // main inventory list.
                for(class_1799 stack : player.method_31548().field_7547) {
                    if(stack.method_7909() instanceof EyeDevice && stack.method_7948().method_10558("user").equals(name)) return stack;
                }
            }
        }
        return null;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Type 10 selects a list of compound tags; each message's NBT is appended, and the list is
        // put back under the same key.
        class_2499 list = nbt.method_10554("messages", 10);
        for (int i = 0; i < messages.size(); i++) {
            list.add(messages.get(i).getNbt());
        }

        nbt.method_10566("messages", list);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Uses the same key and compound type as saving, so a save and load round trip keeps the
        // queue order.
        class_2499 list = nbt.method_10554("messages", 10);
        messages.clear();
        for (int i = 0; i < list.size(); i++) {
            // Entries replace the current list in stored order.
            messages.add(Message.getMessage(list.method_10602(i)));
        }
    }

    @Override
    public class_2487 method_16887() {
        // Sends the full saved NBT, messages included, with the chunk data.
        return method_38244();
    }

    @Override
    public class_2596 method_38235() {
        // Builds the update packet from the same NBT, so clients receive the queue contents.
        return class_2622.method_38585(this);
    }
}
