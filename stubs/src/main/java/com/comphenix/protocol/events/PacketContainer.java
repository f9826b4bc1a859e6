// Stand-in for ProtocolLib's packet, which needs a server to load.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerInfoAction;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import java.util.List;
import java.util.Set;

/**
 * Unlike ProtocolLib's packet, this one has no packet type and holds only two fields.
 */
public class PacketContainer {

    private final StructureModifier<Set<PlayerInfoAction>> actions = new StructureModifier<>();
    private final StructureModifier<List<PlayerInfoData>> entries = new StructureModifier<>();

    public StructureModifier<Set<PlayerInfoAction>> getPlayerInfoActions() {
        return actions;
    }

    public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
        return entries;
    }
}
