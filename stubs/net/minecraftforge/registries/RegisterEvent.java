// Stand-in for Forge 47, not its code: the registry phase, when DeferredRegisters fill their registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge posts one per registry.
 */
public class RegisterEvent extends Event {
}
