// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MOD_DESCRIPTOR = "L" + Mod.class.getName().replace('.', '/') + ";";

    private ModLoader() {
    }

    public static Map<URL, CommentedConfig> readModsTomls() throws IOException {
        Map<URL, CommentedConfig> files = new LinkedHashMap<>();
        for (URL file : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            files.put(file, new TomlParser().parse(file));
        }
        return files;
    }

    public static void load(Path gameDir, Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        List<IEventBus> buses = new ArrayList<>();
        for (Map.Entry<URL, CommentedConfig> file : readModsTomls().entrySet()) {
            for (Config mod : file.getValue().<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                Class<?> modClass = findModClass(file.getKey().toURI(), modId);
                Language.load(modId);
                // A mod's own debug lines are shown, as in NeoForge's debug log.
                System.setProperty("org.slf4j.simpleLogger.log." + modClass.getPackageName(), "debug");
                IEventBus modBus = BusBuilder.builder().build();
                // Only an (IEventBus, ModContainer) constructor is accepted, while NeoForge also
                // allows other parameter sets, such as none or one with a Dist.
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId, gameDir));
                buses.add(modBus);
            }
        }
        // Each event goes once to every mod bus in load order; NeoForge instead posts a
        // RegisterEvent for each registry and also fires setup events that this loader never
        // posts.
        List<Event> events = new ArrayList<>(List.of(new RegisterEvent(), new RegisterPayloadHandlersEvent()));
        if (dist == Dist.CLIENT) {
            events.add(new RegisterMenuScreensEvent());
        }
        for (Event event : events) {
            buses.forEach(bus -> bus.post(event));
        }
    }

    private static Class<?> findModClass(URI modsToml, String modId) throws Exception {
        if (modsToml.getScheme().equals("jar")) {
            try (FileSystem jar = FileSystems.newFileSystem(modsToml, Map.of())) {
                return findModClass(jar.getPath("/"), modId);
            }
        }
        return findModClass(Path.of(modsToml).getParent().getParent(), modId);
    }

    private static Class<?> findModClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                // A class is a candidate only if its raw bytes contain the @Mod descriptor,
                // whereas NeoForge finds mod classes from its annotation scan data.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(MOD_DESCRIPTOR)) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> candidate = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                Mod mod = candidate.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("No @Mod class for mod " + modId + " beside " + root);
    }
}
