/*
 * Rewrites outgoing player-info packets so that viewers without the bypass permission or op status
 * see other spectating players as survival players. Add entries for such players are rebuilt with
 * SURVIVAL, and their game-mode-only entries are dropped. The viewer's own entry and
 * non-spectators pass through unchanged, and a packet left with no entries is cancelled.
 */
package cfd.orangy.hide_spectator;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SpectatorTabListener extends PacketAdapter {

    public SpectatorTabListener(Plugin plugin) {
        // Only PLAYER_INFO packets sent by the server reach onPacketSending.
        super(plugin, ListenerPriority.NORMAL, PacketType.Play.Server.PLAYER_INFO);
    }

    @Override
    public void onPacketSending(PacketEvent event) {
        Player viewer = event.getPlayer();
        if (viewer.hasPermission("hide_spectator.bypass") || viewer.isOp()) return;

        PacketContainer packet = event.getPacket();

        Set<EnumWrappers.PlayerInfoAction> actions = packet.getPlayerInfoActions().read(0);
        boolean hasAdd = actions.contains(EnumWrappers.PlayerInfoAction.ADD_PLAYER);
        boolean hasGameModeUpdate = actions.contains(EnumWrappers.PlayerInfoAction.UPDATE_GAME_MODE);
        // Packets carrying neither ADD_PLAYER nor UPDATE_GAME_MODE, such as latency-only updates,
        // are left as sent.
        if (!hasAdd && !hasGameModeUpdate) return;

        List<PlayerInfoData> original = packet.getPlayerInfoDataLists().read(0);
        List<PlayerInfoData> rewritten = new ArrayList<>(original.size());
        boolean changed = false;

        for (PlayerInfoData data : original) {
            UUID uuid = data.getProfile().getUUID();
            Player target = Bukkit.getPlayer(uuid);
            // Entries whose UUID matches no online player have a null target and are kept as sent.
            boolean isSpectatingSomeoneElse = target != null
                    && target.getGameMode() == GameMode.SPECTATOR
                    && !uuid.equals(viewer.getUniqueId());

            if (!isSpectatingSomeoneElse) {
                rewritten.add(data);
                continue;
            }
            // Other spectators are listed as survival players; their game mode updates are dropped
            if (hasAdd) {
                rewritten.add(new PlayerInfoData(
                        data.getProfileId(), data.getLatency(), data.isListed(),
                        EnumWrappers.NativeGameMode.SURVIVAL,
                        data.getProfile(), data.getDisplayName(), data.getRemoteChatSessionData()));
                changed = true;
            } else {
                // Without ADD_PLAYER this entry only updates a spectator's game mode, so it is
                // left out of the rewritten list entirely. For example, a packet holding two such
                // updates ends up with an empty list.
                changed = true;
            }
        }

        if (!changed) return;

        // An empty result means every entry was dropped, so the whole packet is cancelled rather
        // than rewritten.
        if (rewritten.isEmpty()) {
            event.setCancelled(true);
        } else {
            packet.getPlayerInfoDataLists().write(0, rewritten);
        }
    }
}
