// The host's part, and no more: loads the mod in the stand-in host, builds a network with a grid block and a
// drive holding one disk per argument (type:stored/capacity, as in item:950/1000), opens the grid through
// the menu opener and prints the screen that opens; on the warning screen it presses Ignore and prints again.
import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.StorageNetworkNode;
import com.refinedmods.refinedstorage.api.network.node.GraphNetworkComponent;
import com.refinedmods.refinedstorage.common.Platform;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.grid.GridBlockEntity;
import com.refinedmods.refinedstorage.common.storage.DiskStorage;

import java.nio.file.Path;

import net.galtatec.rs_storage_warnings.client.StorageWarningScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class OpenGrid {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"), Dist.CLIENT);
        ServerPlayer player = new MinecraftServer().login("Player");

        StorageNetworkNode drive = new StorageNetworkNode(args.length);
        for (int i = 0; i < args.length; i++) {
            String[] disk = args[i].split("[:/]");
            drive.setDisk(i, new DiskStorage(RefinedStorageApi.INSTANCE.getStorageTypeRegistry()
                    .get(Identifier.fromNamespaceAndPath("refinedstorage", disk[0])).orElseThrow(),
                    Long.parseLong(disk[1]), Long.parseLong(disk[2])));
        }
        Network network = new Network();
        network.getComponent(GraphNetworkComponent.class).addContainer(() -> drive);

        Platform.INSTANCE.getMenuOpener().openMenu(player, new GridBlockEntity(network));
        Minecraft client = Minecraft.getInstance();
        System.out.println("== " + client.screen.getClass().getSimpleName());
        client.frame().forEach(System.out::println);
        if (client.screen instanceof StorageWarningScreen warning) {
            warning.children().get(0).onPress();
            System.out.println("== Ignore pressed: " + client.screen.getClass().getSimpleName());
            client.frame().forEach(System.out::println);
        }
    }
}
