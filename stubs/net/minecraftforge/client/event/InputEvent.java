// Stand-in for Forge 47, not its code: keyboard input.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Key here carries no key code or action, unlike Forge's key event.
 */
public class InputEvent extends Event {

    /** A key went down. */
    public static class Key extends InputEvent {
    }
}
