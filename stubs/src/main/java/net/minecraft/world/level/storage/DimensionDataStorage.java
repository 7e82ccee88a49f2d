// Stand-in for Minecraft's DimensionDataStorage: one SavedData per name for a level, read from and
// written to <name>.json in the level's data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() { };
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;

    public DimensionDataStorage(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = dataFolder.resolve(key + ".json");
            if (!Files.exists(file)) return factory.constructor().get();
            try {
                return factory.deserializer().apply(CompoundTag.parse(Files.readString(file, StandardCharsets.UTF_8)), REGISTRIES);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            Files.createDirectories(dataFolder);
            CompoundTag tag = entry.getValue().save(new CompoundTag(), REGISTRIES);
            // Writes the tag's toString text to <name>.json, while Minecraft writes compressed NBT
            // to <name>.dat with the tag nested under "data" beside a data version.
            Files.writeString(dataFolder.resolve(entry.getKey() + ".json"), tag.toString(), StandardCharsets.UTF_8);
            entry.getValue().setDirty(false);
        }
    }
}
