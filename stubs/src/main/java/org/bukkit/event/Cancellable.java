// Stand-in for the server's cancellable event mark.
package org.bukkit.event;

public interface Cancellable {
}
