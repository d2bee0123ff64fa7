// Stand-in for Minecraft's MutableComponent; keys resolve through the mod's en_us.json.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private static JsonObject language;

    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * The style is dropped here.
     */
    public MutableComponent withStyle(ChatFormatting style) { return this; }

    @Override
    public String getString() {
        if (language == null) {
            // Only this mod's English file is read, unlike Minecraft's language, which merges
            // every loaded pack.
            language = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/handheldmoon/lang/en_us.json"))).getAsJsonObject();
        }
        StringBuilder out = new StringBuilder(translatable && language.has(text) ? language.get(text).getAsString() : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
