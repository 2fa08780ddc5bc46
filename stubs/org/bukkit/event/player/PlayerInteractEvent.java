// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

public class PlayerInteractEvent {
}
