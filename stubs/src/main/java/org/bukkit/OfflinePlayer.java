// Stand-in for the server's offline player.
package org.bukkit;

public interface OfflinePlayer {
}
