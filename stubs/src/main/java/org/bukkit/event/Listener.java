// Stand-in for the server's event listener mark.
package org.bukkit.event;

public interface Listener {
}
