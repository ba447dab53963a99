// Stand-in for Minecraft's I18n: the loaded mods' assets/<modid>/lang/en_US.lang files from the
// class path; a missing key stays as it is.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class I18n {
    private static final Map<String, String> translations = new HashMap<String, String>();
    private static List<String> loadedFor;

    public static String func_135052_a(String key, Object... parameters) {
        if (!Loader.modIds().equals(loadedFor)) load(Loader.modIds());
        String value = translations.get(key);
        // A bad format throws here; Minecraft's returns a format-error text instead.
        return value == null ? key : String.format(value, parameters);
    }

    private static void load(List<String> modIds) {
        translations.clear();
        for (String modId : modIds) {
            InputStream in = I18n.class.getResourceAsStream("/assets/" + modId + "/lang/en_US.lang");
            if (in == null) continue;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    int split = line.indexOf('=');
                    if (split > 0 && !line.startsWith("#")) translations.put(line.substring(0, split), line.substring(split + 1));
                }
            } catch (IOException exception) {
                throw new IllegalStateException(exception);
            }
        }
        loadedFor = modIds;
    }
}
