// Stand-in for Forge 47, not its code: an event posted on a bus.
package net.minecraftforge.eventbus.api;

/**
 * No cancel or result, unlike Forge.
 */
public class Event {
}
