// Stand-in for Minecraft's Language: the en_us translations of the loaded mods. A key that no file
// holds is shown as the key itself, as the game shows it.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Reads assets/<namespace>/lang/en_us.json from the class path, where there is one. */
    public void load(String namespace) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
